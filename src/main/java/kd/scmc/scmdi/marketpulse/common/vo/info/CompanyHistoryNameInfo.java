/*
 * Record of a company's former names, labelled with a fixed literal rather than an enum data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyHistoryNameInfoItem;

public class CompanyHistoryNameInfo extends BaseInfo<CompanyHistoryNameInfoItem> {
    @Override
    public String getDataType(){
        return "曾用名";
    }
}
