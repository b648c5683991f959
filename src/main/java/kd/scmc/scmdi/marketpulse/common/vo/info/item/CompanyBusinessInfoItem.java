/*
 * Binds a company's basic registration record from snake_case keys through fastjson's @JSONField
 * names. All five values, status and update time included, stay strings as received, and a key
 * absent from the JSON leaves its field null.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 工商信息
public class CompanyBusinessInfoItem {
    @JSONField(name = "company_id")
    String companyId;
    @JSONField(name = "company_name")
    String companyName;
    @JSONField(name = "credit_no")
    String creditNo;
    @JSONField(name = "company_status")
    String companyStatus;
    /**
     * update_time is not parsed into a time value, so any ordering or age check must parse it
     * first.
     */
    @JSONField(name = "update_time")
    String updateTime;

    public String getCompanyId() {
        return companyId;
    }
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
    public String getCompanyName() {
        return companyName;
    }
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getCreditNo() {
        return creditNo;
    }
    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }
    public String getCompanyStatus() {
        return companyStatus;
    }
    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
