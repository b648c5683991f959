/*
 * Risk record of abnormal-operation items. Its label comes from the COMPANY_ABNORMAL constant, so
 * it always matches that fetcher's data type.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info;

import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyAbnormalItem;

public class CompanyAbnormalInfo extends BaseInfo<CompanyAbnormalItem> {
    @Override
    public String getDataType() {
        return RiskDataFetcherEnum.COMPANY_ABNORMAL.getDataType();
    }

}
