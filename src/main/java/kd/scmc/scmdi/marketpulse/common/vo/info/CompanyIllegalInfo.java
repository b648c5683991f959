/*
 * Risk record of serious-violation items. Its label comes from COMPANY_ILLEGAL, matching that
 * fetcher's data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyIllegalInfoItem;

public class CompanyIllegalInfo extends BaseInfo<CompanyIllegalInfoItem> {

    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_ILLEGAL.getDataType();
    }

}
