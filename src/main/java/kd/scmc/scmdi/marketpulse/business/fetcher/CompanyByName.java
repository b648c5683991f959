/*
 * Looks up a partner's business registration data by company name on the shared pool and stores it
 * on the CompanyInfo through setBusinessInfo. It searches by the partner's name, while the other
 * fetchers use the company id.
 */
package kd.scmc.scmdi.marketpulse.business.fetcher;

import java.util.concurrent.CompletableFuture;

import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;

public class CompanyByName extends BaseCompanyInfoFetcher {

    public CompanyByName(PartnerInfo partnerInfo) {
        this.setPartnerInfo(partnerInfo);
    }

    @Override
    public CompletableFuture<Void> fetch(ApiClientParams apiClientParams, CompanyInfo companyInfo) {
        // The partner is read when the task runs, not when fetch is called.
        return CompletableFuture.runAsync(() -> {
            CompanyBusinessInfo businessInfo = getBusinessInfo(apiClientParams, this.getPartnerInfo());
            companyInfo.setBusinessInfo(businessInfo);
        }, this.getExecutorService());
    }

    private CompanyBusinessInfo getBusinessInfo(ApiClientParams apiClientParams, PartnerInfo partnerPojo) {
        // A null partner fails the task with a NullPointerException.
        return BusinessInfoServiceHelper.getBusinessInfoByName(apiClientParams, partnerPojo.getName());

    }
}
