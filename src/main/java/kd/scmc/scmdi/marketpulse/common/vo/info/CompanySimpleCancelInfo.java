/*
 * Risk record of simplified-deregistration items. Its label is taken from COMPANY_SIMPLE_CANCEL,
 * so it matches that fetcher's data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanySimpleCancelInfoItem;

public class CompanySimpleCancelInfo extends BaseInfo<CompanySimpleCancelInfoItem> {

    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_SIMPLE_CANCEL.getDataType();
    }
}
