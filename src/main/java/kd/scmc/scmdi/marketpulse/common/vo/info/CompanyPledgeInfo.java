/*
 * Risk record of equity-pledge items. Its label comes from COMPANY_PLEDGE, matching that fetcher's
 * data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPledgeInfoItem;

public class CompanyPledgeInfo extends BaseInfo<CompanyPledgeInfoItem> {

    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_PLEDGE.getDataType();
    }
}
