/*
 * Fetches the former names recorded for the partner's company id on the shared pool. It stores
 * them through setHistoryNameInfo rather than addRiskInfo, so they stay apart from the risk
 * results.
 */
package kd.scmc.scmdi.marketpulse.business.fetcher;

import java.util.concurrent.CompletableFuture;

import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

public class CompanyHistoryName extends BaseCompanyInfoFetcher {
    /**
     * The partner is fixed at construction, unlike the risk fetchers, which depend on
     * setPartnerInfo being called.
     */
    public CompanyHistoryName(PartnerInfo partnerInfo) {
        this.setPartnerInfo(partnerInfo);
    }

    @Override
    public CompletableFuture<Void> fetch(ApiClientParams apiClientParams, CompanyInfo companyInfo) {
        return CompletableFuture.runAsync(() ->
                companyInfo.setHistoryNameInfo(BusinessInfoServiceHelper.getCompanyHistoryName(
                        apiClientParams, this.getPartnerInfo().getCompanyId()
                )), this.getExecutorService());

    }
}
