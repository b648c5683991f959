/*
 * Form plugin that lists business information for partner companies in a paged card entry, driven
 * by three multi-select filters: partner type, company name and risk items. Rows are fetched in
 * batches through CompanyInfosService and written into the entry. They also accumulate in a
 * page-cached copy of the form entity, so pages already seen are served again from that copy
 * instead of being refetched. Paging state lives in the page cache as strings: the current page,
 * the highest fetched page, the next start index into the partner list and the total partner
 * count. Any property change whose value really differs resets that state through initData before
 * reloading. Detail buttons open one detail tab per company and reuse it while it is still open.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.ShowType;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.control.Button;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.MulComboEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.openapi.common.util.StringUtil;
import kd.scmc.scmdi.marketpulse.business.helper.EntityCacheHelper;
import kd.scmc.scmdi.marketpulse.business.service.CompanyInfosService;
import kd.scmc.scmdi.marketpulse.common.CompanyFilterCondition;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.enums.PartnerEnum;
import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyHistoryNameInfo;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class BusinessInfoListPlugin extends AbstractFormPlugin {

    /** 单据体标识 */
    public static final String ENTRY_ENTITY = "entryentity";
    /** 企业名称过滤器 */
    public static final String COMPANY_NAME_FILTER = "company_name_filter";
    /** 风险项过滤器 */
    public static final String RISK_ITEMS_FILTER = "risk_items_filter";
    /** 合作伙伴类型过滤器 */
    public static final String PARTNER_TYPE_FILTER = "partner_type_filter";
    /** 公司名称 */
    public static final String COMPANY_NAME = "company_name";
    /** 信用代码 */
    public static final String CREDIT_NO = "credit_no";
    /** 合作伙伴类型 */
    public static final String PARTNER_TYPE = "partner_type";
    /** 页码 */
    public static final String PAGE_NUM = "pageNum";
    /** 开始加载数据的索引 */
    public static final String START_INDEX = "startIndex";
    /** 上一页按钮标识 */
    public static final String GOBACK = "goback";
    /** 下一页按钮标识 */
    public static final String GOTO = "goto";
    /** 上一次的加载数据 */
    public static final String LAST_LOADING_DATA = "lastLoadingData";
    /** 是否继续加载 */
    public static final String IS_CONTINUE_LOADING = "isContinueLoading";
    /** 总计 */
    public static final String TOTAL_COUNT = "totalcount";
    /** 每页条数字段标识 */
    public static final String PAGE_SIZE_KEY = "page_size";

    /** 详情表单标识 */
    public static final String SCMDI_BUSINESSINFO_DETAIL = "scmdi_businessinfo_detail";
    /** 查看详情 */
    public static final String DETAIL = "detail";
    /** 历史名称 */
    public static final String HISTORYNAME = "historyname";
    /** 是否存在历史名称 */
    public static final String EXSIT_HISTORYNAME = "exsit_historyname";
    /** 企业编码 */
    public static final String COMPANY_ID = "company_id";
    /** 企业与已打开页面ID关系的缓存键 */
    public static final String PAGE_ID_RELATION = "pageIdRelation";

    /**
     * Button key handled exactly like DETAIL in click, opening or reactivating the company detail
     * tab.
     */
    public static final String DETAIL_VECTORAP = "detail_vectorap";

    /**
     * Loads the first page when the form is created. Paging state is reset before the default
     * condition is built, so that condition starts at index 0 and page 1. The total count is the
     * number of default partners, and the start index the service returns is cached so the next
     * fetch continues after the partners already consumed.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // 初始化页面数据
        this.initData();
        // 初始化默认企业的筛选条件(不做接口调用)
        CompanyFilterCondition companyFilterCondition = initCompanyFilterCondition();
        // 初始化筛选器
        initFilterControl(companyFilterCondition);
        // 设置总条数
        this.setTotalCount(companyFilterCondition.getPartners().size());
        // 根据筛选条件获取批量工商信息
        CompanyInfosService companyInfosService = new CompanyInfosService(companyFilterCondition);
        List<CompanyInfo> companyDetailInfos = companyInfosService.getBatchCompanyInfos(this.getView());
        this.setStartLoadDataIndex(companyInfosService.getLastedStartIndex());
        // 设置单据体数据装载
        this.setEntryValue(companyDetailInfos);
    }

    /**
     * 初始化表单数据
     *
     */
    public void initData() {
        // 初始化调用起始页
        this.setStartLoadDataPageNum(0);
        // 初始化上一次加载数据
        this.initLastLoadingData();
        // 初始化每页数据量
        this.setPageSizeText();
        // 初始化起始索引
        this.setStartLoadDataIndex(0);
        // 初始化当前页
        this.setPageNum(1);
        // 清空记录的单据列表
        EntityCacheHelper.savePcEntityToPageCache(this.getView(), null);
    }

    /**
     * 初始化上一次加载数据
     *
     */
    public void initLastLoadingData() {
        // Clears the last-loading-data entry by storing null under its key; this runs on each
        // reset and before each page turn.
        this.getPageCache().put(LAST_LOADING_DATA, null);
    }

    /**
     * 初始化每页条数
     *
     */
    private void setPageSizeText() {
        // Builds the localized page-size label from the card entry's rows per page, e.g. 10 rows
        // gives "10条/页".
        String pageSizeText = ResManager.loadKDString("%s条/页", "BusinessInfoListPlugin_0", "scmc-scmdi-form",
            this.getPageSize());
        this.getModel().setValue(PAGE_SIZE_KEY, pageSizeText);
    }

    /**
     * After binding, sets the previous and next button state from the paging values already held
     * in the page cache.
     */
    @Override
    public void afterBindData(EventObject e) {
        super.afterBindData(e);
        // 设置按键项是否可用
        this.setPagingKeyEnable();
    }

    /**
     * 设置按键项是否可用
     *
     */
    private void setPagingKeyEnable() {
        this.setGoBackEnable();
        this.setGoToEnable();
    }

    /**
     * 初始化合作伙伴筛选条件（默认只筛选供应商和客户）
     *
     * @return 企业信息筛选条件
     */
    public CompanyFilterCondition initCompanyFilterCondition() {
        // The default condition selects every risk data type and the combined
        // customer-and-supplier partner list, and takes page size, start index and page number
        // from the current paging state.
        String[] riskItems = Arrays.stream(RiskDataFetcherEnum.values()).map(RiskDataFetcherEnum::getDataType)
            .toArray(String[]::new);// 默认全选风险数据项
        List<PartnerInfo> customersAndSuppliers =
            PartnerEnum.CustomAndSupplier.getPartnerInfosSupplier().getPartnerInfos();
        String[] partnerTypes = PartnerEnum.CustomAndSupplier.getPartnerTypes();

        CompanyFilterCondition companyFilterCondition = new CompanyFilterCondition();
        companyFilterCondition.setRiskItems(riskItems);
        companyFilterCondition.setPartners(customersAndSuppliers);
        companyFilterCondition.setPartnerTypes(partnerTypes);
        companyFilterCondition.setPageSize(getPageSize());
        companyFilterCondition.setStartIndex(getStartLoadDataIndex());
        companyFilterCondition.setPageNum(getPageNum());
        return companyFilterCondition;
    }

    /**
     * 初始化筛选器
     *
     * @param companyFilterCondition 企业信息筛选条件
     */
    public void initFilterControl(CompanyFilterCondition companyFilterCondition) {
        // 解析出筛选字段
        List<PartnerInfo> partners = companyFilterCondition.getPartners();
        // Names can repeat across partners; buildFilterCombItems turns each distinct name into one
        // combo item.
        String[] partnerNames = partners.stream().map(PartnerInfo::getName).toArray(String[]::new);
        String[] riskItems = companyFilterCondition.getRiskItems();
        String[] partnerTypes = companyFilterCondition.getPartnerTypes();

        // 设置过滤器的条件选项
        buildFilterCombItems(partnerNames, COMPANY_NAME_FILTER);
        buildFilterCombItems(riskItems, RISK_ITEMS_FILTER);
        buildFilterCombItems(partnerTypes, PARTNER_TYPE_FILTER);
    }

    //将筛选条件装载上去
    public void buildFilterCombItems(String[] values, String filterControlKey) {
        // Fills a multi-select with one item per distinct value and preselects all of them.
        List<ComboItem> partnerComboItems = getComboItemsByNames(values);
        MulComboEdit mulComboEdit = (MulComboEdit)this.getView().getControl(filterControlKey);

        // 设置mulComboEdit的下拉选
        mulComboEdit.setComboItems(partnerComboItems);
        // 设置选中值
        StringBuilder defaultValue = new StringBuilder();
        // The selected value is built as a comma-prefixed list, e.g. items A and B give ",A,B" in
        // the set's iteration order; getMulFilterArrays drops the empty leading piece when reading
        // it back.
        partnerComboItems.stream().map(ComboItem::getValue).collect(Collectors.toList())
            .forEach(partnerComboItem -> defaultValue.append(',').append(partnerComboItem));

        // The value is set inside beginInit/endInit, then updateView pushes the new items and
        // selection to the client.
        this.getModel().beginInit();
        this.getModel().setValue(filterControlKey, defaultValue);
        this.getModel().endInit();
        this.getView().updateView(filterControlKey);
    }

    /**
     * 通过值获取下拉选
     *
     * @param names 值
     * @return 下拉选
     */
    private static List<ComboItem> getComboItemsByNames(String[] names) {
        // The HashSet removes duplicate names, so item order follows the set's iteration order,
        // not the input order; value and caption are both the name.
        return new HashSet<>(Arrays.asList(names)).stream().map(name -> {
            ComboItem comboItem = new ComboItem();
            comboItem.setValue(String.valueOf(name));
            comboItem.setCaption(new LocaleString(String.valueOf(name)));
            return comboItem;
        }).collect(Collectors.toList());
    }

    /**
     * 获取单据体每页数量
     *
     * @return 每页数量
     */
    private int getPageSize() {
        // Page size is the card entry control's configured rows per page, so both the paging math
        // and the service batch size follow the control setting.
        CardEntry entry = this.getControl(ENTRY_ENTITY);
        return entry.getPageRow();
    }

    /**
     * 消息框回调侦听
     *
     * @param messageBoxClosedEvent 消息框关闭事件
     */
    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        // Reacts only to the message box tagged isContinueLoading and only when the answer is Yes;
        // the current page is then refetched from the service and the buttons refreshed.
        if (IS_CONTINUE_LOADING.equals(callBackId) && messageBoxClosedEvent.getResult().compareTo(MessageBoxResult.Yes)
            == 0) {
            // 更新单据体数据
            this.updateEntry();
            this.setPagingKeyEnable();
        }
    }

    @Override
    public void propertyChanged(PropertyChangedArgs e) {
        super.propertyChanged(e);
        String key = e.getProperty().getName();
        // Only the first change in the change set is examined.
        ChangeData changeData = e.getChangeSet()[0];
        Object newValue = changeData.getNewValue();
        Object oldValue = changeData.getOldValue();
        // Values are compared in string form, so a change that keeps the same text, including null
        // to null, exits before any paging state is reset.
        if (StringUtil.equals(String.valueOf(newValue), String.valueOf(oldValue))) {
            return;
        }
        // 初始化页面数据
        this.initData();
        // Every change that passes the check above resets paging and the cached entity first, so a
        // filter change restarts at page 1; for other properties nothing is reloaded after that
        // reset.
        switch (key) {
            case PARTNER_TYPE_FILTER:
                // 设置加载数据索引为0
                this.setStartLoadDataIndex(0);
                // 如果选择类型为空
                if (newValue == null) {
                    // Clearing all partner types empties the company filter, the entry and the
                    // total, and returns without fetching.
                    initCompanyNameFilter();
                    return;
                }
                // Selected type codes arrive as a comma-joined string; the partners for those
                // types set the new total count and become the fully selected company-name
                // options.
                String[] partnerCodes = String.valueOf(newValue).split(",");
                List<PartnerInfo> companyPartnerInfos =
                    PartnerEnum.getByPartnerTypes(partnerCodes).getPartnerInfosSupplier().getPartnerInfos();
                // 设置总条数
                this.setTotalCount(companyPartnerInfos.size());
                String[] companyNames =
                    companyPartnerInfos.stream().map(PartnerInfo::getName).toArray(String[]::new);
                buildFilterCombItems(companyNames, COMPANY_NAME_FILTER);
                // initData has just cleared the cached entity, so page 1's start index 0 is not
                // below the empty cache size and this call goes to the service.
                this.updateEntryFromCache();
                break;
            case COMPANY_NAME_FILTER:
                // The total count becomes the number of selected company names, so the next button
                // depends on how many of them the service has consumed.
                String[] companyFilterNames = getMulFilterArrays(COMPANY_NAME_FILTER);
                this.setTotalCount(companyFilterNames.length);
                this.updateEntryFromCache();
                break;
            case RISK_ITEMS_FILTER:
                // With no company selected there is nothing to fetch, so a risk change only resets
                // paging state and leaves the entry as it is.
                if (getMulFilterArrays(COMPANY_NAME_FILTER).length == 0) {
                    return;
                }
                this.updateEntryFromCache();
                break;
            default:
                break;
        }
    }

    /**
     * The total is set to 0 before the buttons are refreshed. After initData the page is 1, the
     * highest fetched page is 0 and the start index is 0, so both next-button conditions fail and
     * next is disabled.
     */
    private void initCompanyNameFilter() {
        this.setTotalCount(0);
        setPagingKeyEnable();
        this.getModel().deleteEntryData(ENTRY_ENTITY);

        // 清空所有过滤器数据（按照类型过滤后，得到的企业列表）
        MulComboEdit mulComboEdit = (MulComboEdit)this.getView().getControl(COMPANY_NAME_FILTER);
        // 设置mulComboEdit的下拉选
        mulComboEdit.setComboItems(null);
        // 设置选中值
        this.getModel().beginInit();
        this.getModel().setValue(COMPANY_NAME_FILTER, null);
        this.getModel().endInit();
        this.getView().updateView(COMPANY_NAME_FILTER);
    }

    private void setTotalCount(int size) {
        // The count is kept as a string in the page cache; getTotalCount parses it back.
        this.getPageCache().put(TOTAL_COUNT, String.valueOf(size));
    }

    /**
     * 设置表单展现数据体
     *
     * @param companyDetailInfos 批量公司工商信息
     */
    private void setEntryValue(List<CompanyInfo> companyDetailInfos) {
        // An empty batch creates no rows and leaves the cached entity unchanged.
        if (companyDetailInfos.size() == 0) {
            return;
        }

        // 批量创建行
        this.getModel().batchCreateNewEntryRow(ENTRY_ENTITY, companyDetailInfos.size());
        CardEntry cardEntry = (CardEntry)this.getView().getControl(ENTRY_ENTITY);
        this.getModel().beginInit();
        // 填充实体数据
        String[] riskStatus = this.getMulFilterArrays(RISK_ITEMS_FILTER);
        // Row i of the entry gets the i-th company info. When its business info is missing, id,
        // name, credit code and update time stay unset and status is set to null.
        for (int i = 0; i < companyDetailInfos.size(); i++) {
            CompanyBusinessInfo businessInfo = companyDetailInfos.get(i).getBusinessInfo();
            if (businessInfo != null) {
                this.getModel().setValue(COMPANY_ID, businessInfo.getBusinessInfoItem().getCompanyId(), i);
                this.getModel().setValue(COMPANY_NAME, businessInfo.getBusinessInfoItem().getCompanyName(), i);
                this.getModel().setValue(CREDIT_NO, businessInfo.getBusinessInfoItem().getCreditNo(), i);
                Object updateTime = businessInfo.getBusinessInfoItem().getUpdateTime();
                this.getModel().setValue("update_time", updateTime, i);
            }

            this.getModel().setValue("avatar", companyDetailInfos.get(i).getAvatarPath(), i);
            this.getModel().setValue(PARTNER_TYPE, companyDetailInfos.get(i).getPartnerType(), i);
            this.getModel().setValue("company_status",
                businessInfo == null ? null : businessInfo.getBusinessInfoItem().getCompanyStatus(), i);
            CompanyHistoryNameInfo historyNameInfo = companyDetailInfos.get(i).getHistoryNameInfo();
            // The history-name link is shown only when history data exists. The flag is also
            // stored in the row so setEntryFieldVisible can restore visibility when the page is
            // served from cache.
            boolean isPresentHistoryName = historyNameInfo != null && CollectionUtils.isNotEmpty(historyNameInfo.getBaseData());
            this.getModel().setValue(EXSIT_HISTORYNAME, isPresentHistoryName, i);
            cardEntry.setChildVisible(isPresentHistoryName, i, HISTORYNAME);

            // Risk text is built from the risk items currently selected in the filter, while qty
            // holds the company's total risk count.
            this.getView().getModel().setValue("risk_details", companyDetailInfos.get(i).getRiskText(riskStatus), i);
            int riskTotalNumber = companyDetailInfos.get(i).getRiskTotalNumber();
            this.getView().getModel().setValue("qty", riskTotalNumber, i);
            this.getView().getModel().setValue("datasource", (companyDetailInfos.get(i).getDataSource()), i);
        }
        // 保存实体到PC端
        this.saveEntity();
        this.getView().getModel().endInit();

    }

    /**
     * Falls back to the live form entity when no cached copy exists. It then replaces that
     * entity's entry with the earlier pages plus the rows now on screen and writes it back to the
     * page cache.
     */
    private void saveEntity() {
        DynamicObject pcEntity =
            EntityCacheHelper.getPcEntityFromCache(this.getView(), this.getModel().getDataEntityType().getName());
        if (pcEntity == null) {
            // 如果不存在，则把该数据存入缓存
            pcEntity = this.getModel().getDataEntity();
        }
        // 拼接数据
        DynamicObjectCollection dynamicObjectCollection = pcEntity.getDynamicObjectCollection(ENTRY_ENTITY);
        List<DynamicObject> saveEntity = getCombineEntry(dynamicObjectCollection);
        pcEntity.set(ENTRY_ENTITY, saveEntity);
        EntityCacheHelper.savePcEntityToPageCache(getView(), pcEntity);
    }

    /**
     * Keeps the cached rows that come before the current page and appends the current page's rows.
     * E.g. page size 10, page 3 and 25 cached rows give endIndex min(20, 25) = 20, so rows 0–19
     * plus the new page. On page 1 endIndex is 0, so the result is just the current entry rows.
     */
    private List<DynamicObject> getCombineEntry(DynamicObjectCollection dynamicObjectCollection) {
        int endIndex = Math.min((getPageNum() - 1) * getPageSize(), dynamicObjectCollection.size());
        List<DynamicObject> combinedEntries = dynamicObjectCollection.subList(0, endIndex);
        if (combinedEntries.size() == 0) {
            combinedEntries = this.getModel().getEntryEntity(ENTRY_ENTITY);
        } else {
            combinedEntries.addAll(this.getModel().getEntryEntity(ENTRY_ENTITY));
        }
        return combinedEntries;
    }

    private Integer getTotalCount() {
        // Requires the total count to have been cached; a missing value makes Integer.valueOf
        // throw NumberFormatException.
        String totalCountStr = this.getPageCache().get(TOTAL_COUNT);
        return Integer.valueOf(totalCountStr);
    }

    /**
     * 获取pageID
     */
    private String getPageIdByCompanyId(String companyId) {
        // Returns null when no detail page is recorded for the company.
        return this.getPageIdRelation().get(companyId);
    }

    /**
     * 获取pageID关系
     *
     */
    private Map<String, String> getPageIdRelation() {
        // The company-to-page map is stored as a JSON string; a blank entry yields a new empty
        // map.
        String companyIdAndPageId = this.getView().getPageCache().get(PAGE_ID_RELATION);
        if (StringUtils.isBlank(companyIdAndPageId)) {
            return new HashMap<>(4);
        }
        return JSON.parseObject(companyIdAndPageId, Map.class);
    }

    /**
     * 缓存pageID
     *
     */
    private void cachePageIdRelation(String companyId, String pageId) {
        // 获取已经存储的pageId缓存
        Map<String, String> pageIdRelation = this.getPageIdRelation();
        // Read, update, rewrite: the whole map is reserialized, and a new page id for the same
        // company replaces the earlier one.
        pageIdRelation.put(companyId, pageId);
        // 覆盖缓存数据
        this.getPageCache().put(PAGE_ID_RELATION, JSON.toJSONString(pageIdRelation));
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Button button = (Button)evt.getSource();
        String key = button.getKey();
        switch (key) {
            case DETAIL:
            case DETAIL_VECTORAP:
                // Both detail keys act on the card entry's current row.
                int index = this.getModel().getEntryCurrentRowIndex(ENTRY_ENTITY);
                String companyId = (String)this.getModel().getValue(COMPANY_ID, index);
                String pageId = getPageIdByCompanyId(companyId);
                // 已经展示过该页面，进行激活
                if (StringUtils.isNotBlank(pageId) && this.getView().getViewNoPlugin(pageId) != null) {
                    IFormView openedView = this.getView().getViewNoPlugin(pageId);
                    openedView.activate();
                    this.getView().sendFormAction(openedView);
                    break;
                }
                // 打开新的页面
                String companyName = (String)this.getModel().getValue(COMPANY_NAME, index);
                String creditNo = (String)this.getModel().getValue(CREDIT_NO, index);
                String partnerType =
                    (String)this.getModel().getValue(PARTNER_TYPE, index);

                // The detail form receives the row's name, partner type, credit code and company
                // id as a PartnerInfo custom parameter, and opens in a new main tab titled with
                // the company name.
                FormShowParameter detailShowParameter = new FormShowParameter();
                PartnerInfo partnerInfo = new PartnerInfo(companyName,partnerType,creditNo, companyId);
                detailShowParameter.setCustomParam("partnerInfo", partnerInfo);
                detailShowParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
                detailShowParameter.setFormId(SCMDI_BUSINESSINFO_DETAIL);
                detailShowParameter.setCaption(companyName);
                this.getView().showForm(detailShowParameter);
                // 缓存pageID
                this.cachePageIdRelation(companyId, detailShowParameter.getPageId());
                break;
            // Page turns clear the last-loading-data entry, then load the page from the cached
            // entity or, when the page lies past its end, from the service.
            case GOTO:
                // 设置当前页码
                this.setPageNum(getPageNum() + 1);
                this.initLastLoadingData();
                // 更新单据体数据
                this.updateEntryFromCache();
                break;
            // The stored page can fall to 0, but getPageNum clamps reads to at least 1.
            case GOBACK:
                // 设置当前页码
                this.setPageNum(getPageNum() - 1);
                this.initLastLoadingData();
                // 更新单据体数据
                this.updateEntryFromCache();
                break;
            default:
                break;
        }
    }

    private void updateEntryFromCache() {
        // 从PC端获取当前实体
        DynamicObject entityFromCache =
            EntityCacheHelper.getPcEntityFromCache(this.getView(), this.getModel().getDataEntityType().getName());
        DynamicObjectCollection dynamicObjectCollection = entityFromCache == null ? new DynamicObjectCollection() :
            entityFromCache.getDynamicObjectCollection(ENTRY_ENTITY);
        // E.g. page size 10 with 15 cached rows: page 2 starts at 10 and shows rows 10–14, while
        // page 3 starts at 20, past the cache, so the service is called instead.
        int pageStartIndex = Math.max(0, getPageNum() - 1) * getPageSize();
        // 判断是否超出范围
        if (pageStartIndex >= dynamicObjectCollection.size()) {
            // 更新单据体数据
            this.updateEntry();
        } else {
            // 截取当前页需要的单据体数据
            int pageEndIndex = Math.min(pageStartIndex + getPageSize(), dynamicObjectCollection.size());
            List<DynamicObject> dynamicObjects = dynamicObjectCollection.subList(pageStartIndex, pageEndIndex);
            // The slice is wrapped in a new collection typed like the cached entry and parented to
            // the current form entity, then replaces the entry cache.
            DynamicObjectCollection updateDyColl = new DynamicObjectCollection(
                dynamicObjectCollection.getDynamicObjectType(), this.getModel().getDataEntity(), dynamicObjects);
            this.getModel().updateEntryCache(updateDyColl);
            // 设置企业历史名称是否可见
            setEntryFieldVisible(updateDyColl);
            this.getView().updateView(ENTRY_ENTITY);
        }
        // Buttons are refreshed after either path, since the page number, start index and highest
        // fetched page may have changed.
        this.setPagingKeyEnable();
    }

    /**
     * Visibility is not part of the row data, so rows served from cache restore the history-name
     * link from their stored flag.
     */
    private void setEntryFieldVisible(DynamicObjectCollection entryEntity) {
        CardEntry cardEntry = (CardEntry)this.getView().getControl(ENTRY_ENTITY);
        for (int i = 0; i < entryEntity.size(); i++) {
            Boolean isPresentHistoryName = entryEntity.get(i).getBoolean(EXSIT_HISTORYNAME);
            cardEntry.setChildVisible(isPresentHistoryName, i, HISTORYNAME);
        }
    }

    /**
     * 根据当前过滤器的值构建企业信息筛选条件
     *
     * @return 企业信息筛选条件
     */
    public CompanyFilterCondition getCompanyFilterCondition() {
        // Partners come from the selected types and are then narrowed to the names selected in the
        // company filter; selected names that belong to none of those types are dropped.
        String[] partnerTypes = this.getMulFilterArrays(PARTNER_TYPE_FILTER);
        String[] riskItems = this.getMulFilterArrays(RISK_ITEMS_FILTER);
        String[] names = this.getMulFilterArrays(COMPANY_NAME_FILTER);
        // 获取对应合作伙伴信息
        List<PartnerInfo> allPartnerInfos =
            PartnerEnum.getByPartnerTypes(partnerTypes).getPartnerInfosSupplier().getPartnerInfos();
        // 获取企业名称筛选器中选中的合作伙伴信息
        List<PartnerInfo> partnerInfos = allPartnerInfos.stream()
            .filter(partnerInfo -> Arrays.asList(names).contains(partnerInfo.getName())).collect(Collectors.toList());
        // 解析出筛选条件
        CompanyFilterCondition companyFilterCondition = new CompanyFilterCondition();
        companyFilterCondition.setPartnerTypes(partnerTypes);
        companyFilterCondition.setRiskItems(riskItems);
        companyFilterCondition.setPartners(partnerInfos);
        companyFilterCondition.setPageSize(this.getPageSize());
        // The start index continues from where the previous batch stopped, so each fetch moves
        // forward through the partner list.
        companyFilterCondition.setStartIndex(this.getStartLoadDataIndex());
        return companyFilterCondition;
    }

    /**
     * 获得过滤器的值
     *
     * @param fieldName 字段名称
     * @return 字段值
     */
    public String[] getMulFilterArrays(String fieldName) {
        // Null means nothing is selected and yields an empty array. Otherwise the comma-joined
        // value is split and empty pieces, such as the one before a leading comma, are removed.
        Object value = this.getModel().getValue(fieldName);
        if (value == null) {
            return new String[0];
        }
        String[] fieldNames = String.valueOf(value).split(",");
        return Arrays.stream(fieldNames).filter(name -> !"".equals(name)).toArray(String[]::new);
    }

    /**
     * 更新单据体数据。调用工商信息接口，更新全局的单据实体
     *
     */
    private void updateEntry() {
        // 删除单据体所有数据
        this.getModel().deleteEntryData(ENTRY_ENTITY);
        // 获取最新批量工商信息
        CompanyInfosService companyInfosService = new CompanyInfosService(this.getCompanyFilterCondition());
        // The fetch uses the current filter values and the cached start index.
        List<CompanyInfo> companyDetailInfos = companyInfosService.getBatchCompanyInfos(this.getView());
        // The returned start index is cached for the next batch; after filling, the current page
        // is recorded as the highest fetched page.
        this.setStartLoadDataIndex(companyInfosService.getLastedStartIndex());
        // 填充实体数据
        this.setEntryValue(companyDetailInfos);
        // 更新视图
        this.getView().updateView(ENTRY_ENTITY);
        // 设置已经加载过的页面的最大值
        this.setStartLoadDataPageNum(this.getPageNum());
    }

    /**
     * 设置已经加载过的页面的最大值
     *
     * @param pageNum 分页编码
     */
    public void setStartLoadDataPageNum(int pageNum) {
        // initData stores 0 here, while the getter returns 1 only when the key is blank.
        this.getPageCache().put("startLoadDataPage", String.valueOf(pageNum));
    }

    /**
     * 获取已经加载过的页面的最大值
     *
     * @return 分页编码
     */
    public int getStartLoadDataPageNum() {
        String startLoadDataPage = this.getPageCache().get("startLoadDataPage");
        if (StringUtils.isBlank(startLoadDataPage)) {
            return 1;
        }
        return Integer.parseInt(startLoadDataPage);
    }

    /**
     * 能否返回
     *
     */
    private void setGoBackEnable() {
        // Back is enabled only above page 1.
        this.getView().setEnable(this.getPageNum() > 1, GOBACK);
    }

    /**
     * 能否前进
     *
     */
    private void setGoToEnable() {
        // Next is enabled when a later page is already cached (current page below the highest
        // fetched page) or partners remain unfetched (start index below the total). E.g. total 25,
        // start index 20, page 2 with 2 fetched: 2 < 2 fails but 20 < 25 holds, so next stays
        // enabled.
        this.getView().setEnable(this.getPageNum() < this.getStartLoadDataPageNum() || (this.getStartLoadDataIndex()
            < getTotalCount()), GOTO);
    }

    /**
     * 获取页码
     *
     * @return 分页编码
     */
    public int getPageNum() {
        String pageNum = this.getPageCache().get(PAGE_NUM);
        if (StringUtils.isBlank(pageNum)) {
            return 1;
        }
        // A blank value gives 1, and stored values below 1 are read as 1.
        return Math.max(Integer.parseInt(pageNum), 1);
    }

    /**
     * 设置页码
     *
     * @param pageNum 分页编码
     */
    public void setPageNum(int pageNum) {
        this.getPageCache().put(PAGE_NUM, String.valueOf(pageNum));
    }

    /**
     * 设置开始加载数据的索引
     *
     * @param pageStartIndex 起始索引
     */
    public void setStartLoadDataIndex(int pageStartIndex) {
        this.getPageCache().put(START_INDEX, String.valueOf(pageStartIndex));
    }

    /**
     * 获取开始加载数据的索引
     *
     * @return 起始索引
     */
    public int getStartLoadDataIndex() {
        String startIndex = this.getPageCache().get(START_INDEX);
        if (StringUtils.isBlank(startIndex)) {
            return 0;
        }
        // A blank value gives 0, and negative values are read as 0.
        return Math.max(Integer.parseInt(startIndex), 0);
    }

    /**
     * 注册监听器
     *
     * @param e 事件对象
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        // Registers the four buttons that click handles.
        addClickListeners(DETAIL, GOBACK, GOTO,DETAIL_VECTORAP);
    }

}
