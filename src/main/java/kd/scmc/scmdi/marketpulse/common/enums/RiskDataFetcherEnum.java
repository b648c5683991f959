/*
 * Lists the kinds of company risk data that can be fetched. Each kind carries the display data
 * type that its info class reports and a factory for the fetcher that loads it. getFetcher creates
 * a fresh fetcher bound to one partner.
 */
package kd.scmc.scmdi.marketpulse.common.enums;

import java.util.function.Supplier;

import kd.scmc.scmdi.marketpulse.business.fetcher.BaseCompanyInfoFetcher;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyAbnormal;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyChattel;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyIllegal;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyPledge;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyPunish;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanySimpleCancel;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

public enum RiskDataFetcherEnum {

    /**
     * These data-type strings are the keys that CompanyInfo matches against in getRiskText and
     * getRiskInfoByRiskType.
     */
    COMPANY_ABNORMAL("经营异常", CompanyAbnormal::new),
    COMPANY_ILLEGAL("严重违法", CompanyIllegal::new),
    COMPANY_CHATTEL("动产抵押", CompanyChattel::new),
    COMPANY_PLEDGE("股权出质", CompanyPledge::new),
    COMPANY_PUNISH("行政处罚", CompanyPunish::new),

    COMPANY_SIMPLE_CANCEL("简易注销", CompanySimpleCancel::new);

    private final Supplier<BaseCompanyInfoFetcher> baseCompanyInfoFetcherSupplier;

    /**
     * Each call constructs a new fetcher, so fetchers are never shared between callers.
     */
    public BaseCompanyInfoFetcher getBaseCompanyInfoFetcherSupplier() {
        return baseCompanyInfoFetcherSupplier.get();
    }
    /**
     * Enum constants are single JVM-wide instances, so setDataType changes the value for every
     * caller. That also changes what the matching info classes return from getDataType.
     */
    String dataType;

    RiskDataFetcherEnum(String dataType, Supplier<BaseCompanyInfoFetcher> baseCompanyInfoFetcherSupplier) {
        this.dataType = dataType;
        this.baseCompanyInfoFetcherSupplier = baseCompanyInfoFetcherSupplier;
    }


    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * The partner is set on the fetcher before it is returned, so callers receive a fetcher ready
     * for that partner.
     */
    public BaseCompanyInfoFetcher  getFetcher(PartnerInfo partnerInfo){
        BaseCompanyInfoFetcher baseCompanyInfoFetcher = getBaseCompanyInfoFetcherSupplier();
        baseCompanyInfoFetcher.setPartnerInfo(partnerInfo);
        return  baseCompanyInfoFetcher;
    }
}
