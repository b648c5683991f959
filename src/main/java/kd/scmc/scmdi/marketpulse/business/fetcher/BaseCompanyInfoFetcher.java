/*
 * Base for asynchronous lookups that each fill one part of a CompanyInfo. Subclasses implement
 * fetch so that it runs a helper call on the shared pool and writes the result into the
 * CompanyInfo. They read the company from partnerInfo, so it must be set before the task runs.
 */
package kd.scmc.scmdi.marketpulse.business.fetcher;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

import kd.bos.threads.ThreadPools;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

public abstract class BaseCompanyInfoFetcher {
    PartnerInfo partnerInfo;

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    public void setPartnerInfo(PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    protected ExecutorService getExecutorService() {
        return executorService;
    }

    public abstract CompletableFuture<Void> fetch(ApiClientParams apiClientParams, CompanyInfo companyInfo);

    /**
     * Static, so one pool serves all fetcher instances and subclasses.
     */
    private static final ExecutorService executorService = ThreadPools.newCachedExecutorService("BusinessInfoThreadPool", Runtime.getRuntime().availableProcessors(), 20);

    /**
     * The returned future still fails when fetch fails, with the original error wrapped in a
     * RuntimeException, rather than recovering with a value.
     */
    public CompletableFuture<Void> fetchHandleEx(ApiClientParams apiClientParams, CompanyInfo companyInfo) {
        return fetch(apiClientParams, companyInfo).exceptionally(ex -> {
            throw new RuntimeException(ex);
        });
    }
}
