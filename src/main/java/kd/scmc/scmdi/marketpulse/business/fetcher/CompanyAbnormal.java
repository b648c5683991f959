/*
 * Fetches a partner's abnormal-operation records on the fetcher's executor and appends them to the
 * shared CompanyInfo as risk information.
 */
package kd.scmc.scmdi.marketpulse.business.fetcher;

import java.util.concurrent.CompletableFuture;

import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;

public class CompanyAbnormal extends BaseCompanyInfoFetcher {

    @Override
    public CompletableFuture<Void> fetch(ApiClientParams apiClientParams, CompanyInfo companyInfo) {
        // The id comes from this fetcher's own partner info, not from companyInfo, and a failing
        // lookup completes the returned future exceptionally.
        return CompletableFuture.runAsync(() ->
                companyInfo.addRiskInfo(BusinessInfoServiceHelper.getCompanyAbnormal(
                        apiClientParams, this.getPartnerInfo().getCompanyId()
                )), this.getExecutorService());

    }
}
