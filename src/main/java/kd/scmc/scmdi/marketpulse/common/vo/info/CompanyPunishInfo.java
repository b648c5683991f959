/*
 * Risk record of administrative-penalty items. Its label comes from COMPANY_PUNISH, matching that
 * fetcher's data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPunishInfoItem;

public class CompanyPunishInfo extends BaseInfo<CompanyPunishInfoItem>{

    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_PUNISH.getDataType();
    }
}
