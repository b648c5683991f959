/*
 * Binds one earlier company name from the JSON key history_name through fastjson, and it stays
 * null when the key is absent.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 曾用名信息
public class CompanyHistoryNameInfoItem {
    @JSONField(name = "history_name")
    String historyName;

    public String getHistoryName() {
        return historyName;
    }
    public void setHistoryName(String historyName) {
        this.historyName = historyName;
    }
}
