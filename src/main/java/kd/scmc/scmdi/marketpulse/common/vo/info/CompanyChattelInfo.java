/*
 * Risk record of chattel-mortgage items. Its label is taken from COMPANY_CHATTEL, so lookups by
 * that fetcher's data type find it.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyChattelInfoItem;

//动产抵押

public class CompanyChattelInfo extends BaseInfo<CompanyChattelInfoItem> {

    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_CHATTEL.getDataType();
    }

}
