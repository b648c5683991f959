/*
 * Business registration record that carries one detail item besides the inherited list. Its label
 * is a fixed literal and is not among the fetcher data types.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import com.fasterxml.jackson.annotation.JsonProperty;

import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyBusinessInfoItem;

public class CompanyBusinessInfo extends BaseInfo<CompanyBusinessInfoItem> {

    /**
     * An explicit JSON name keeps this single item when the object is serialized and read back,
     * since the class has no matching getter name.
     */
    @JsonProperty("companyBusinessInfoItem")
    CompanyBusinessInfoItem companyBusinessInfoItem;

    public void setCompanyBusinessInfoItem(CompanyBusinessInfoItem companyBusinessInfoItem) {
        this.companyBusinessInfoItem = companyBusinessInfoItem;
    }

    @Override
    public String getDataType() {
        return "工商信息";
    }

    public CompanyBusinessInfoItem getBusinessInfoItem() {
        return companyBusinessInfoItem;
    }
}
