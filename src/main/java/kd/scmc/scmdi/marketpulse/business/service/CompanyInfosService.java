/*
 * Looks up external business and risk data for a list of partners and delivers it to a form view
 * in batches of ten. getBatchCompanyInfos walks the partners of filterCondition in pageSize chunks
 * from startIndex, fetching each chunk concurrently through getCompanyInfos. It stops when ten
 * companies with risk data are gathered, the partners run out, or ten seconds pass. On timeout the
 * gathered results go into the page cache and the user is asked whether to continue, and a later
 * call resumes from that cache and the advanced startIndex. Results are trimmed to ten, and
 * startIndex is moved back to just after the partner of the tenth company.
 */
package kd.scmc.scmdi.marketpulse.business.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.net.ssl.SSLException;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.MessageBoxResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyByName;
import kd.scmc.scmdi.marketpulse.business.fetcher.CompanyHistoryName;
import kd.scmc.scmdi.marketpulse.common.CompanyFilterCondition;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * @Description query company
 */

public class CompanyInfosService {
    private static final Log LOG = LogFactory.getLog(CompanyInfosService.class);
    /**
     * Batch size: getBatchCompanyInfos stops gathering at this count and fixedSizeCompanyInfos
     * trims to it.
     */
    public  static final int COMPANY_INFOS_SIZE =10;
    /**
     * Time budget in seconds, used both by the batch loop and by a single-company lookup.
     */
    public static final int MAX_SECONDS=10;
    /**
     * Holds the partner list, startIndex, pageSize and risk items. This class advances and
     * corrects startIndex, so the same instance carries progress across calls.
     */
    private CompanyFilterCondition filterCondition;

    public CompanyFilterCondition getFilterCondition() {
        return filterCondition;
    }

    public void setCompanyFilterCondition(CompanyFilterCondition filterCondition) {
        this.filterCondition = filterCondition;
    }

    public CompanyInfosService(CompanyFilterCondition filterCondition){
        this.filterCondition=filterCondition;
    }

    /**
     * filterCondition stays null until setCompanyFilterCondition is called, and the batch methods
     * need it set.
     */
    public CompanyInfosService(){}

    /**
     * Seeds the result with cached data, so a continued load appends to it. Example with pageSize
     * 5, 12 partners and startIndex 0: chunks cover 0-4, 5-9 and 10-11, and startIndex becomes 5,
     * 10 and 12. The loop ends earlier once ten results exist.
     */
    public List<CompanyInfo> getBatchCompanyInfos(IFormView view){
        ApiClientParams apiClientParams=new ApiClientParams();
        List<CompanyInfo> companyInfosResult =initCompanyInfos(view);
        int partnerInfosSize=filterCondition.getPartners().size();
        //批量查询时，判断是否超时
        long startTime=System.currentTimeMillis();
        // Converts 10 seconds to 10000 ms so it can be compared against elapsed wall-clock time.
        long remainingTime=TimeUnit.MILLISECONDS.convert(MAX_SECONDS,TimeUnit.SECONDS);
        //剩余查询元素小于每页大小时，需要以剩余元素个数为标准进行查询
        while (filterCondition.getStartIndex()<partnerInfosSize&& companyInfosResult.size()<COMPANY_INFOS_SIZE){
            long currentTime=System.currentTimeMillis();
            // The time check happens only between chunks, so a chunk started in time runs to
            // completion even past the limit.
            if(currentTime-startTime<=remainingTime) {
                List<CompanyInfo> companyInfos = getCompanyInfos(apiClientParams);
                if(companyInfos!=null) {
                    companyInfosResult.addAll(companyInfos);
                }
                //更新查询参数
                filterCondition.setStartIndex(Math.min(filterCondition.getStartIndex() + filterCondition.getPageSize(),
                        partnerInfosSize));
            }else{
                //超时后缓存已查询数据，并提示是否继续加载
                ObjectMapper objectMapper=new ObjectMapper();
                cacheCompanyInfos(view, companyInfosResult, objectMapper);
                Map<Integer,String> buttonNames=new HashMap<>(1);
                // Gives the Yes button a custom label. The callback id isContinueLoading
                // identifies this prompt in the form's confirm callback.
                buttonNames.put(MessageBoxResult.Yes.getValue(), ResManager.loadKDString("继续加载","CompanyInfosService_0","scmc-scmdi-form"));
                // Reports the results gathered so far, and startIndex as the number of partners
                // searched.
                String msg=String.format(ResManager.loadKDString("超时提示，是否继续加载，总共获取条数：%1$s，已查找条数：%2$s。","CompanyInfosService_1","scmc-scmdi-form"),
                        companyInfosResult.size(),filterCondition.getStartIndex());
                view.showConfirm(msg,null, MessageBoxOptions.OKCancel, ConfirmTypes.Default,new ConfirmCallBackListener("isContinueLoading"),buttonNames);

                // Shows the prompt once and leaves the loop. The partial list is still trimmed and
                // returned.
                break;
            }
        }
        return fixedSizeCompanyInfos(companyInfosResult);
    }

    /**
     * 固定查询10家公司的信息，同时对startIndex位置纠正
     * @param companyInfos 查询到的公司信息
     * @return 公司信息
     */
    public List<CompanyInfo> fixedSizeCompanyInfos(List<CompanyInfo> companyInfos){
        // Beyond ten results, keeps the first ten as a subList view and moves startIndex back, so
        // the partners behind dropped companies are searched again. Only the pageSize partners
        // just before startIndex are scanned for a name matching the tenth company. Example:
        // pageSize 5, startIndex 15, match at offset 2 gives 15-5+2+1 = 13. With no match,
        // startIndex stays unchanged.
        if (companyInfos.size()>COMPANY_INFOS_SIZE){
            List<CompanyInfo> fixSizeCompanyInfos = companyInfos.subList(0,COMPANY_INFOS_SIZE);
            CompanyInfo companyInfo = fixSizeCompanyInfos.get(COMPANY_INFOS_SIZE-1);
            //纠正startIndex索引
            List<PartnerInfo> partnerInfos = filterCondition.getPartners().subList(getLastedStartIndex() - filterCondition.getPageSize(), getLastedStartIndex());
            OptionalInt index = IntStream.range(0, partnerInfos.size())
                    .filter(i -> partnerInfos.get(i).getName().equals(companyInfo.getBusinessInfo().getBusinessInfoItem().getCompanyName()))
                    .findFirst();
            if (index.isPresent()){
                filterCondition.setStartIndex(filterCondition.getStartIndex()-filterCondition.getPageSize()+index.getAsInt()+1);
            }
            return fixSizeCompanyInfos;
        }
        return companyInfos;
    }

    /**
     * 缓存数据
     */
    private static void cacheCompanyInfos(IFormView view, List<CompanyInfo> companyInfosResult, ObjectMapper objectMapper) {
        // Serialises the whole list to JSON under the page-cache key lastLoadingData, which
        // initCompanyInfos reads back. A failure is logged and rethrown as KDBizException.
        try {
            String partCompanyInfos = objectMapper.writeValueAsString(companyInfosResult);
            view.getPageCache().put("lastLoadingData",partCompanyInfos);
        } catch (JsonProcessingException e) {
            LOG.error(e);
            throw new KDBizException(e.getMessage());
        }
    }

    /**
     * 初始化查询到的数据
     * @return 缓存中反序列化后的对象
     */
    private static  List<CompanyInfo> initCompanyInfos(IFormView view){
        // Reads the JSON saved by cacheCompanyInfos, and a blank or missing entry starts an empty
        // list. The entry is not removed here.
        String partCompanyInfos = view.getPageCache().get("lastLoadingData");
        if (StringUtils.isNotBlank(partCompanyInfos)){
            ObjectMapper objectMapper = new ObjectMapper();
            try {
                // Builds a List<CompanyInfo> type so Jackson turns elements into CompanyInfo
                // objects rather than maps.
                JavaType type = objectMapper.getTypeFactory().constructCollectionType(List.class, CompanyInfo.class);
                return objectMapper.readValue(partCompanyInfos, type);
            } catch (JsonProcessingException e) {
                throw new KDBizException(e.getMessage());
            }
        }
        return new ArrayList<>(10);
    }

    /**
     * Fetches one partner and waits at most MAX_SECONDS. Failures go through handleException,
     * which throws for SSL and timeout causes and otherwise leaves null to be returned.
     */
    public CompanyInfo getSingleCompanyInfos(PartnerInfo partnerInfo){
        ApiClientParams apiClientParams=new ApiClientParams();
        CompanyInfo companyInfo=null;
        //设置请求配置
          CompletableFuture<CompanyInfo> completableFuture=
                  getCompanyInfoCompletableFuture(apiClientParams,partnerInfo);
        try {
            companyInfo=completableFuture.get(MAX_SECONDS, TimeUnit.SECONDS);
        } catch (TimeoutException | InterruptedException | ExecutionException e) {
            handleException(e);
        }
        return companyInfo;
    }
    public  int getLastedStartIndex(){
      return filterCondition.getStartIndex();
    }

    /**
     * Starts one future per partner in the slice [startIndex, min(size, startIndex+pageSize)) so
     * lookups overlap, then collects them in order. Example: 12 partners, startIndex 10 and
     * pageSize 5 give the slice 10-11. startIndex itself is not changed here.
     */
    public List<CompanyInfo> getCompanyInfos(ApiClientParams apiClientParams){
        List<PartnerInfo> partners=this.getFilterCondition().getPartners();
        int startIndex= filterCondition.getStartIndex();
        int pageIndex=getLastedStartIndex()+filterCondition.getPageSize();
        //防止超出partners集合上限
        int endIndex=Math.min(partners.size(),pageIndex);
        List<PartnerInfo> partnerInfos=partners.subList(startIndex, endIndex);
        //设置请求配置
        List<CompletableFuture<CompanyInfo>> completableFutures=new ArrayList<>(10);
        partnerInfos.forEach((partnerInfo)->{
            CompletableFuture<CompanyInfo> completableFuture=getCompanyInfoCompletableFuture(apiClientParams,partnerInfo);
            completableFutures.add(completableFuture);
        });
        List<CompanyInfo> companyInfos=completableFutures.stream().map(companyInfoCompletableFuture -> {
            CompanyInfo companyInfo=null;
            try {
                // This get has no timeout; the batch limit is checked only between chunks. A
                // failure that handleException does not rethrow leaves null, which the filter
                // below drops.
                companyInfo=companyInfoCompletableFuture.get();
            } catch (ExecutionException | InterruptedException  e) {
                //SSL异常时提示请稍后重试
                handleException(e);
            }
            return companyInfo;
        }).filter(Objects::nonNull)
        .collect(Collectors.toList());
        // The surviving results still go through risk filtering and sorting before being returned.
        return getCleanedCompanyInfos(partners,companyInfos);
    }

    /**
     * Walks the cause chain recursively. It restores the interrupt flag for InterruptedException
     * and turns an SSL or timeout error at any depth into a user-facing KDBizException. It logs
     * the cause of an ExecutionException, and returns silently when the chain ends with no match.
     */
    private void handleException(Throwable throwable) {
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        if (throwable instanceof SSLException || throwable instanceof TimeoutException){
            String readTimeOutMessage = ResManager.loadKDString("连接超时，请稍后再试","CompanyInfosService_2",
                    "scmc-scmdi-form");
            throw new KDBizException(readTimeOutMessage);
         //cause可能为空，需判断
        }else if (throwable instanceof ExecutionException &&throwable.getCause()!=null)  {
            LOG.error("completableFutures execution exception:",throwable.getCause());
            handleException(throwable.getCause());
        }else if (throwable.getCause()!=null){
            handleException(throwable.getCause());
        }
    }

    /**
     * 构造item各个风险信息抓取且为null值进行过滤的集合，并进行异步组合
     */
    private static CompletableFuture<CompanyInfo> getCompanyInfoCompletableFuture(ApiClientParams apiClientParams,PartnerInfo partnerInfo){
        // First fetches business records by name into companyInfo. If any came back, it picks the
        // matching record and fills in a missing companyId on the partner. It then runs the
        // history-name fetch and each RiskDataFetcherEnum fetcher concurrently, all writing into
        // the same companyInfo.
        CompanyInfo companyInfo=new CompanyInfo();
        companyInfo.setDataSource(DATA_SOURCE_NAME);
        companyInfo.setAvatarPath(partnerInfo.getAvatarPath());
        companyInfo.setPartnerType(partnerInfo.getPartnerType());
        return new CompanyByName(partnerInfo).fetchHandleEx(apiClientParams,companyInfo)
                .thenApplyAsync(item->{
                    //未查询到工商信息时直接返回
                    if (CollectionUtils.isEmpty(companyInfo.getBusinessInfo().getBaseData())){
                        // With no business records, no risk fetchers run, so this company holds no
                        // risk data.
                        return companyInfo;
                    }
                     //更新companyItem还有节点信息
                    setCompanyBusinessInfoItem(companyInfo.getBusinessInfo(),partnerInfo);
                    //合作伙伴未设置公司Id时，取匹配到的工商信息中的公司Id
                    if (partnerInfo.getCompanyId()==null){
                        String companyId=companyInfo.getBusinessInfo().getBusinessInfoItem()!=null?
                                companyInfo.getBusinessInfo().getBusinessInfoItem().getCompanyId():"";
                        // Writes companyId into the shared partner object, so fetchers built from
                        // partnerInfo below see it, and it stays set in the partner list. A
                        // matched record with no item yields an empty string.
                        partnerInfo.setCompanyId(companyId);
                    }
                    CompletableFuture<Void> companyHistoryNameFuture =  new CompanyHistoryName(partnerInfo)
                                .fetchHandleEx(apiClientParams,companyInfo);
                    // Fetchers that return a null future are dropped before waiting.
                    List<CompletableFuture<Void>> companyInfoFetchers = Arrays.stream(RiskDataFetcherEnum.values())
                                .map(riskDataFetcherEnum -> riskDataFetcherEnum.getFetcher(partnerInfo)
                                .fetchHandleEx(apiClientParams, companyInfo)).filter(Objects::nonNull).collect(Collectors.toList());
                    companyInfoFetchers.add(companyHistoryNameFuture);
                    // join blocks this async stage until every fetcher finishes, then yields the
                    // filled companyInfo.
                    return CompletableFuture.allOf(
                                        companyInfoFetchers.toArray(new CompletableFuture[0])
                                ).thenApplyAsync(unused -> companyInfo).join();
                });
    }

    /**
     * 根据businessInfo 设置businessInfoItem、CompanyBusinessInfoItem
     */
    private static void setCompanyBusinessInfoItem(CompanyBusinessInfo companyBusinessInfo,PartnerInfo partnerInfo){
        // Picks the business record in priority order: same companyId, then same credit code, then
        // the first record. It is called only when baseData is non-empty, so the get(0) fallback
        // always has an element.
        if (StringUtils.isNotBlank(partnerInfo.getCompanyId())){
            //原始数据以公司Id为准
            companyBusinessInfo.getBaseData().stream().filter(data -> partnerInfo.getCompanyId().equals(data.getCompanyId()))
                    .findFirst().ifPresent(companyBusinessInfo::setCompanyBusinessInfoItem);
        }
        //companyId为空时以社会信用代码为准
        if (companyBusinessInfo.getBusinessInfoItem()==null&&StringUtils.isNotBlank(partnerInfo.getSocietyCreditCode())){
            companyBusinessInfo.getBaseData().stream().filter(data->partnerInfo.getSocietyCreditCode().equals(data.getCreditNo()))
                    .findFirst().ifPresent(companyBusinessInfo::setCompanyBusinessInfoItem);
        }
        //兜底赋值
        if (companyBusinessInfo.getBusinessInfoItem()==null){
            companyBusinessInfo.setCompanyBusinessInfoItem(companyBusinessInfo.getBaseData().get(0));
        }
    }

    /**
     * 过滤掉无风险分析的数据
     * @param partnerInfos 原始数据
     * @param companyInfos 返回数据
     * @return 过滤后数据
     */
    public  List<CompanyInfo> getCleanedCompanyInfos(List<PartnerInfo> partnerInfos,List<CompanyInfo> companyInfos){
        // Keeps a company only if, for at least one requested risk item, it has a risk entry of
        // that data type with non-empty baseData. Example: requested items A and B, entries A with
        // 0 rows and B with 2 rows, so the company is kept. Survivors are then ordered.
        List<CompanyInfo> dataRemoveWithoutRisk = companyInfos.stream().filter(companyInfo -> {
            return Arrays.stream(getFilterCondition().getRiskItems()).anyMatch(riskItem ->
                    companyInfo.getRiskInfos().stream().anyMatch(riskInfo-> riskItem.equals(riskInfo.getDataType()) && riskInfo.getBaseData().size()>0));
        }).collect(Collectors.toList());
        //根据partnerInfos排序顺序进行排序
        sortCompanyInfo(partnerInfos, dataRemoveWithoutRisk);
        sortRiskInfos(dataRemoveWithoutRisk);
        return dataRemoveWithoutRisk;
    }
    private static void sortRiskInfos(List<CompanyInfo> companyInfos){
        // Ranks each data type by its position among RiskDataFetcherEnum constants. A type not
        // among them gets indexOf -1 and sorts first.
        List<String> riskTypes = Arrays.stream(RiskDataFetcherEnum.values()).map(RiskDataFetcherEnum::getDataType).collect(Collectors.toList());
        companyInfos.forEach(companyInfo -> {
            List<BaseInfo<?>> riskInfos = companyInfo.getRiskInfos();
            if (CollectionUtils.isNotEmpty(riskInfos)){
                riskInfos.sort(Comparator.comparingInt(previous ->  riskTypes.indexOf(previous.getDataType())));
            }
        });
    }
    public void sortCompanyInfo(List<PartnerInfo> partnerInfos,List<CompanyInfo> companyInfos) {
        if (CollectionUtils.isNotEmpty(partnerInfos)&&CollectionUtils.isNotEmpty(companyInfos)){
            // Sorts in place by the position of the partner whose name equals the selected
            // record's company name. With no match, indexOf(null) gives -1, so unmatched companies
            // sort ahead of matched ones.
            companyInfos.sort((previous, last) -> {
                PartnerInfo previousPartnerInfo = partnerInfos.stream().filter(item -> previous.getBusinessInfo()
                        .getBusinessInfoItem().getCompanyName()
                        .equals(item.getName())).findAny()
                        .orElse(null);
                PartnerInfo lastPartnerInfo = partnerInfos.stream().filter(item -> last.getBusinessInfo()
                        .getBusinessInfoItem().getCompanyName()
                        .equals(item.getName())).findAny()
                        .orElse(null);
                return partnerInfos.indexOf(previousPartnerInfo) - partnerInfos.indexOf(lastPartnerInfo);
            });
        }
    }


    /**
     * Data-source label set on each CompanyInfo built by getCompanyInfoCompletableFuture.
     */
    public static final String DATA_SOURCE_NAME="daas";
}
