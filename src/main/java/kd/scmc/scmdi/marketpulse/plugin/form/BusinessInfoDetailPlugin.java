/*
 * Builds a read-only business-information page for one partner company. When new data is created,
 * it reads partner info from the show parameters and loads the company's data through
 * CompanyInfosService. It then fills the header fields, a per-type risk-count entry and one entry
 * grid per risk type, and draws a pie chart of the risk counts. Grids with no rows are hidden, and
 * the others get their row count in the title. Detail operations open the matching risk detail
 * form for the focused row. History names are kept in the page cache at load and handed to the tip
 * form later.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.chart.PieChart;
import kd.bos.form.chart.PieSeries;
import kd.bos.form.chart.Position;
import kd.bos.form.chart.XAlign;
import kd.bos.form.chart.YAlign;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.AfterShowTipsEvent;
import kd.bos.form.control.events.BeforeShowTipsEvent;
import kd.bos.form.control.events.TipsListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.service.CompanyInfosService;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyAbnormalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyChattelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyIllegalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPledgeInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPunishInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanySimpleCancelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyAbnormalItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyChattelInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyHistoryNameInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyIllegalInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPledgeInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPunishInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanySimpleCancelInfoItem;

import org.apache.commons.collections.CollectionUtils;

/**
 * Serves as both the form plugin and the tips listener for the history-name label. It has no
 * instance fields, so anything that must last between events is kept in the data model or the page
 * cache.
 */
public class BusinessInfoDetailPlugin extends AbstractFormPlugin implements TipsListener {

    /**
     * Entity field and control keys. Each *_ENTRYENTITY key is a risk grid, each *_ID key is the
     * hidden per-row id field in that grid, and each SCMDI_* key is the detail form opened by
     * goToView for that grid.
     */
    public static final String COMPANYNAME = "companyname";
    public static final String ABNORMAL_ENTRYENTITY = "abnormal_entryentity";
    public static final String COMPANY_ID = "company_id";
    public static final String ABNORMAL_ID = "abnormal_id";
    public static final String SCMDI_ABNORMAL_DETAIL = "scmdi_abnormal_detail";
    public static final String CHATTEL_ENTRYENTITY = "chattel_entryentity";
    public static final String SCMDI_CHATTEL_DETAIL = "scmdi_chattel_detail";
    public static final String CHATTEL_ID = "chattel_id";
    public static final String ILLEGAL_ENTRYENTITY = "illegal_entryentity";
    public static final String ILLEGAL_ID = "illegal_id";
    public static final String SCMDI_ILLEGAL_DETAIL = "scmdi_illegal_detail";
    public static final String PLEDGE_ENTRYENTITY = "pledge_entryentity";
    public static final String PLEDGE_ID = "pledge_id";
    public static final String SCMDI_PLEDGE_DETAIL = "scmdi_pledge_detail";
    public static final String PUNISH_ENTRYNETITY = "punish_entrynetity";
    public static final String PUNISH_ID = "punish_id";
    public static final String SCMDI_PUNISH_DETAIL = "scmdi_punish_detail";
    public static final String SIMPLE_CANCEL_ENTRYENTITY = "simple_cancel_entryentity";
    public static final String SIMPLE_CANCEL_ID = "simple_cancel_id";
    public static final String SCMDI_SIMPLE_CANCEL_DETAI = "scmdi_simple_cancel_detai";

    /**
     * Registers this plugin on the historyname label, so that beforeShowTips runs when that
     * label's tip is requested.
     */
    @Override
    public void registerListener(EventObject e) {
        super.registerListener(e);
        Label label = this.getControl("historyname");
        label.addTipsListener(this);
    }

    /**
     * Entry point for loading the page. initData must run before the chart is built, because both
     * read the same CompanyInfo and initData also fills the model fields that later handlers read.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);

        //根据合作伙伴信息获取工商信息
        JSONObject jsonObject = (JSONObject) this.getView().getFormShowParameter().getCustomParam("partnerInfo");
        // The partnerInfo custom parameter arrives as a fastjson JSONObject, and TypeReference
        // converts it into a typed PartnerInfo. If the conversion yields null, nothing is loaded
        // and the form stays empty.
        PartnerInfo partnerInfo = jsonObject.toJavaObject(new TypeReference<PartnerInfo>() {
        });

        if (partnerInfo == null) {
            return;
        }

        // A single service call fetches everything the page shows: header data, history names,
        // risk infos, data source and update time.
        CompanyInfo companyInfo = new CompanyInfosService().getSingleCompanyInfos(partnerInfo);

        //初始化工商信息基础资料
        this.initData(companyInfo);

        //初始化图表信息
        buildStatisticChart(companyInfo);
    }

    /**
     * Fills the model in a fixed order: header fields, history names, company id, risk counts,
     * update info, then one grid per risk type.
     */
    private void initData(CompanyInfo companyInfo) {
        IDataModel model = this.getView().getModel();

        //工商信息
        String companyName = companyInfo.getBusinessInfo().getBusinessInfoItem().getCompanyName();
        model.setValue(COMPANYNAME, companyName);

        String partnerType = companyInfo.getPartnerType();
        model.setValue("partner_type", partnerType);

        String companyStatus = companyInfo.getBusinessInfo().getBusinessInfoItem().getCompanyStatus();
        model.setValue("company_status", companyStatus);

        //曾用名
        setHistoryName(companyInfo);

        // The company id is stored on the form because goToView passes it to every risk detail
        // form.
        model.setValue(COMPANY_ID, companyInfo.getBusinessInfo().getBusinessInfoItem().getCompanyId());

        //风险统计数量
        initRiskCountEntry(companyInfo);

        //更新信息
        this.getModel().setValue("update_time", companyInfo.getBusinessInfo().getBusinessInfoItem().getUpdateTime());
        this.getModel().setValue("datasource", companyInfo.getDataSource());

        //异常信息
        CompanyAbnormalInfo companyAbnormalInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_ABNORMAL.getDataType());
        initAbnormalEntry(model, companyAbnormalInfo);

        //严重违法，法人从业禁止
        CompanyIllegalInfo companyIllegalInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_ILLEGAL.getDataType());
        initIllegalEntry(companyIllegalInfo);

        //动产信息
        CompanyChattelInfo companyChattelInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_CHATTEL.getDataType());
        initChattelEntry(companyChattelInfo);

        //股权出质信息
        CompanyPledgeInfo companyPledgeInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_PLEDGE.getDataType());
        initPledgeEntry(companyPledgeInfo);

        //行政处罚信息
        CompanyPunishInfo companyPunishInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_PUNISH.getDataType());
        initPunishEntry(companyPunishInfo);

        //简易注销信息
        CompanySimpleCancelInfo companySimpleCancelInfo = companyInfo.getRiskInfoByRiskType(RiskDataFetcherEnum.COMPANY_SIMPLE_CANCEL.getDataType());
        initSimpleCancelEntry(companySimpleCancelInfo);
    }

    /**
     * Writes one row per risk info, holding the type and its item count, in the order defined by
     * RiskDataFetcherEnum. With a null or empty list the entry keeps no rows.
     */
    private void initRiskCountEntry(CompanyInfo companyInfo) {
        List<BaseInfo<?>> riskInfos = companyInfo.getRiskInfos();

        if (CollectionUtils.isEmpty(riskInfos)) {
            return;
        }
        sortRiskInfos(riskInfos);
        // The rows are created in one batch before the values are set. The loop writes to indexes
        // 0..n-1, so it relies on the entry being empty at load time.
        this.getModel().batchCreateNewEntryRow("risk_count_entry", riskInfos.size());
        // Unlike the grid init methods, these writes are wrapped in beginInit/endInit so they
        // count as initialisation rather than user edits.
        this.getModel().beginInit();
        for (int i = 0; i < riskInfos.size(); i++) {
            // The count is simply the number of items in that info. For example, an info holding
            // three items writes 3 to the row.
            int count = riskInfos.get(i).getBaseData().size();
            this.getModel().setValue("count", count, i);
            this.getModel().setValue("risk_type", riskInfos.get(i).getDataType(), i);
        }
        this.getModel().endInit();
    }

    /**
     * Sorts the list in place by the position of each info's data type in RiskDataFetcherEnum's
     * declaration order.
     */
    private static void sortRiskInfos(List<BaseInfo<?>> riskInfos) {
        if (CollectionUtils.isNotEmpty(riskInfos)) {
            riskInfos.sort((previous, last) -> {

                List<String> riskTypes = Arrays.stream(RiskDataFetcherEnum.values()).map(RiskDataFetcherEnum::getDataType).collect(Collectors.toList());
                // The comparator subtracts enum positions. For example, if one type is declared
                // 2nd (index 1) and another 5th (index 4), the result is 1-4=-3, so the first
                // sorts ahead. A type not found in the enum gets index -1 and goes before all
                // known types. The type list is rebuilt on every comparison.
                return riskTypes.indexOf(previous.getDataType()) - riskTypes.indexOf(last.getDataType());
            });
        }
    }


    /**
     * 生成风险分布图表
     *
     * @param companyInfo 风险信息
     */
    private void buildStatisticChart(CompanyInfo companyInfo) {
        //将多个异常信息转换成  类型-数量 的map
        Map<String, Integer> riskTotalCountMap = companyInfo.getRiskInfos().stream()
                .collect(Collectors.groupingBy(BaseInfo::getDataType,
                        Collectors.summingInt(risk -> risk.getBaseData().size())));

        // Each slice is the summed item count per data type, so two infos of the same type merge
        // into one slice. The grouping collector gives no order guarantee, so slice order need not
        // follow the sorted list.
        Control pieChartAp = this.getView().getControl("riskpie");
        PieChart pieChart = null;
        // If the riskpie control is missing or is not a PieChart, the chart step is skipped
        // silently.
        if (pieChartAp instanceof PieChart) {
            pieChart = (PieChart) pieChartAp;
        }

        if (pieChart == null) {
            return;
        }

        //清空旧数据
        pieChart.clearData();

        // Shows a vertical legend aligned right and vertically centred.
        pieChart.setShowLegend(true);
        pieChart.setLegendVertical(true);
        pieChart.setLegendAlign(XAlign.right, YAlign.center);

        // Tooltips are shown per slice (item) and only when the user clicks, not on hover.
        pieChart.addTooltip("trigger", "item");
        pieChart.addTooltip("triggerOn", "click");

        PieSeries series = pieChart.createSeries("");
        riskTotalCountMap.forEach((k, v) -> {
            // A type with zero items is added with a null value instead of 0.
            series.addData(k, v == 0 ? null : v, null);
        });

        kd.bos.form.chart.Label label = new kd.bos.form.chart.Label();
        label.setShow(true);
        label.setPosition(Position.right);
        // The formatter prints name, value and percentage. For example, a type with 3 of 5 total
        // items renders as "name : 3  (60%)".
        label.setFormatter("{b} : {c}  ({d}%)");

        series.setLabel(label);

        // The statistic_chart area is refreshed so the new series reaches the client.
        getView().updateView("statistic_chart");
    }

    /**
     * Collects the distinct history names into a set, so duplicates collapse and order is not
     * kept. When there are none, the historynameflex panel is hidden and nothing is cached.
     */
    private void setHistoryName(CompanyInfo companyInfo) {
        Set<String> historyNames = companyInfo.getHistoryNameInfo().getBaseData().stream()
                .map(CompanyHistoryNameInfoItem::getHistoryName)
                .collect(Collectors.toSet());
        if (CollectionUtils.isEmpty(historyNames)) {
            this.getView().setVisible(Boolean.FALSE, "historynameflex");
            return;
        }
        // Stored as a JSON array string in the page cache, because beforeShowTips runs in a later
        // request and needs the names then.
        this.getPageCache().put("historyNames", JSON.toJSONString(historyNames));
    }

    //初始化异常经营信息
    public void initAbnormalEntry(IDataModel model, CompanyAbnormalInfo companyAbnormalInfo) {
        // Fills the abnormal-operation grid, one row per item in list order. The model is passed
        // in by initData; the other grid methods get it themselves.
        List<CompanyAbnormalItem> companyAbnormalItems = companyAbnormalInfo.getBaseData();

        //更新控制器标题
        updateControlTitle(companyAbnormalItems, ABNORMAL_ENTRYENTITY);

        // The title is updated before this empty check because updateControlTitle is also what
        // hides the grid when the list is empty.
        if (CollectionUtils.isEmpty(companyAbnormalItems)) {
            return;
        }
        //向分录区域添加空数据行
        model.batchCreateNewEntryRow(ABNORMAL_ENTRYENTITY, companyAbnormalItems.size());
        //遍历所有
        for (int i = 0; i < companyAbnormalItems.size(); i++) {
            // Row i matches list item i because the rows were just created in one batch on an
            // empty entry. The row id is what goToView later passes to the detail form.
            model.setValue(ABNORMAL_ID, companyAbnormalItems.get(i).getId(), i);
            //设置列入异常名录所示界面组件的值
            String includedDate = companyAbnormalItems.get(i).getIncludedDate();
            model.setValue("abnormal_inclu_date", includedDate, i);

            model.setValue("abnormal_inclu_authority", companyAbnormalItems.get(i).getIncludedAuthority(), i);
            model.setValue("abnormal_inclu_reason", companyAbnormalItems.get(i).getIncludedReason(), i);

            //设置移除异常名录所示界面组件的值
            String removedDate = companyAbnormalItems.get(i).getRemovedDate();
            model.setValue("abnormal_remov_date", removedDate, i);

            String removedReason = companyAbnormalItems.get(i).getRemovedReason();
            model.setValue("abnormal_remov_reason", removedReason, i);

            String removedAuthority = companyAbnormalItems.get(i).getRemovedAuthority();
            model.setValue("abnormal_remov_authority", removedAuthority, i);

        }
        // The grid is refreshed once, after all rows are written, rather than once per setValue.
        this.getView().updateView(ABNORMAL_ENTRYENTITY);
    }

    /**
     * Fills the serious-illegal grid the same way as the abnormal one. Included and removed dates,
     * authorities and reasons are copied to each row unchanged, as strings.
     */
    public void initIllegalEntry(CompanyIllegalInfo companyIllegalInfo) {
        IDataModel model = this.getModel();
        List<CompanyIllegalInfoItem> baseData = companyIllegalInfo.getBaseData();

        //更新控制器标题 添加数量显示   法人从业禁止 、严重违法名单
        updateControlTitle(baseData, ILLEGAL_ENTRYENTITY);

        if (CollectionUtils.isEmpty(baseData)) {
            return;
        }
        //向分录区域添加空数据行
        this.getModel().batchCreateNewEntryRow(ILLEGAL_ENTRYENTITY, baseData.size());
        //遍历所有
        for (int i = 0; i < baseData.size(); i++) {
            //设置id
            model.setValue(ILLEGAL_ID, baseData.get(i).getId(), i);
            //设置日期
            String includedDate = baseData.get(i).getIncludedDate();
            model.setValue("illegal_inclu_date", includedDate, i);
            //设置列入机关
            String includedAuthority = baseData.get(i).getIncludedAuthority();
            model.setValue("illegal_inclu_authority", includedAuthority, i);
            //设置列入原因
            String includedReason = baseData.get(i).getIncludedReason();
            model.setValue("illegal_inclu_reason", includedReason, i);
            //设置移除日期
            String removedDate = baseData.get(i).getRemovedDate();
            model.setValue("illegal_remov_date", removedDate, i);
            //设置移除原因
            String removedReason = baseData.get(i).getRemovedReason();
            model.setValue("illegal_remov_reason", removedReason, i);
            //设置移除机关
            String removedAuthority = baseData.get(i).getRemovedAuthority();
            model.setValue("illegal_remov_authority", removedAuthority, i);
        }
        getView().updateView(ILLEGAL_ENTRYENTITY);
    }

    /**
     * Hides the grid when the list is null or empty. Otherwise it appends the row count to the
     * grid's caption.
     */
    private void updateControlTitle(List<?> baseData, String entryKey) {
        if (baseData == null || baseData.size() == 0) {
            this.getView().setVisible(Boolean.FALSE, entryKey);
            return;
        }

        Map<String, Object> text = new HashMap<>(1);
        // The base caption comes from the entry property's display name in the entity metadata, so
        // entryKey must match an entry property of this form.
        IDataEntityProperty dataEntityProperty = this.getModel().getDataEntity().getDataEntityType().getProperties().get(entryKey);
        String localeValue = dataEntityProperty.getDisplayName().getLocaleValue();

        Map<String, Object> updateTitleCommand = new HashMap<>(1);

        // The caption uses full-width parentheses and is keyed by the current request language.
        // For example, a caption "X" with 3 items becomes "X（3）".
        text.put(RequestContext.get().getLang().name(), localeValue + "（" + baseData.size() + "）");
        updateTitleCommand.put("text", text);

        // Sends the new text to the client as a control metadata update, which changes only the
        // displayed title.
        this.getView().updateControlMetadata(entryKey, updateTitleCommand);
    }

    //初始化动产信息
    private void initChattelEntry(CompanyChattelInfo companyChattelInfo) {
        // Fills the chattel-mortgage grid. The debt amount and other values are written as the
        // strings the items return, with no numeric conversion.
        IDataModel model = this.getModel();

        List<CompanyChattelInfoItem> baseData = companyChattelInfo.getBaseData();

        //更新控制器标题
        updateControlTitle(baseData, CHATTEL_ENTRYENTITY);

        if (CollectionUtils.isEmpty(baseData)) {
            return;
        }

        this.getModel().batchCreateNewEntryRow(CHATTEL_ENTRYENTITY, baseData.size());
        //遍历所有
        for (int i = 0; i < baseData.size(); i++) {
            //动产抵押登记编号
            String chattelCode = baseData.get(i).getChattelCode();
            model.setValue("chattel_code", chattelCode, i);
            //登记日期
            String chattelDate = baseData.get(i).getChattelDate();
            model.setValue("chattel_date", chattelDate, i);
            //登记机关
            String authority = baseData.get(i).getAuthority();
            model.setValue("chattel_authority", authority, i);
            //被担保债权种类
            String debType = baseData.get(i).getDebType();
            model.setValue("chattel_debt_type", debType, i);
            //被担保债权数额
            String debtAmount = baseData.get(i).getDebtAmount();
            model.setValue("chattel_debt_amount", debtAmount, i);
            //担保范围
            String guaranteeScope = baseData.get(i).getGuaranteeScope();
            model.setValue("chattel_guarantee_scope", guaranteeScope, i);
            //id
            model.setValue(CHATTEL_ID, baseData.get(i).getId(), i);
        }
        this.getView().updateView(CHATTEL_ENTRYENTITY);
    }

    /**
     * Fills the equity-pledge grid, one row per item, copying the pledgor, pawnee, status, equity
     * amount and dates.
     */
    private void initPledgeEntry(CompanyPledgeInfo companyPledgeInfo) {
        IDataModel model = this.getModel();
        List<CompanyPledgeInfoItem> baseData = companyPledgeInfo.getBaseData();

        //更新控制器标题
        updateControlTitle(baseData, PLEDGE_ENTRYENTITY);

        if (CollectionUtils.isEmpty(baseData)) {
            return;
        }

        this.getModel().batchCreateNewEntryRow(PLEDGE_ENTRYENTITY, baseData.size());
        for (int i = 0; i < baseData.size(); i++) {
            //主键id
            model.setValue(PLEDGE_ID, baseData.get(i).getId(), i);
            //公示日期
            String publicDate = baseData.get(i).getPublicDate();
            model.setValue("pledge_public_date", publicDate, i);
            //出质人
            String pledgor = baseData.get(i).getPledgor();
            model.setValue("pledge_pledgor", pledgor, i);
            //质权人
            String pawnee = baseData.get(i).getPawnee();
            model.setValue("pledge_pawnee", pawnee, i);
            //状态
            String pledgeStatus = baseData.get(i).getPledgeStatus();
            model.setValue("pledge_status", pledgeStatus, i);
            //出质股权数额
            String pledgeEquity = baseData.get(i).getPledgeEquity();
            model.setValue("pledge_equity", pledgeEquity, i);
            //股权出质设立登记日期
            String pledgeDate = baseData.get(i).getPledgeDate();
            model.setValue("pledge_date", pledgeDate, i);
        }

        this.getView().updateView(PLEDGE_ENTRYENTITY);
    }

    /**
     * Fills the administrative-penalty grid, one row per item, after updating the grid title with
     * the row count.
     */
    private void initPunishEntry(CompanyPunishInfo companyPunishInfo) {
        IDataModel model = this.getModel();
        List<CompanyPunishInfoItem> baseData = companyPunishInfo.getBaseData();
        //更新控制器标题
        updateControlTitle(baseData, PUNISH_ENTRYNETITY);

        if (CollectionUtils.isEmpty(baseData)) {
            return;
        }

        this.getModel().batchCreateNewEntryRow(PUNISH_ENTRYNETITY, baseData.size());
        for (int i = 0; i < baseData.size(); i++) {
            //id
            model.setValue(PUNISH_ID, baseData.get(i).getId(), i);
            //处罚日期
            String punishDate = baseData.get(i).getPunishDate();
            model.setValue("punish_date", punishDate, i);

            //行政处罚决定书文号
            String punishCode = baseData.get(i).getPunishCode();
            model.setValue("punish_code", punishCode, i);

            //违法行为类型
            String illegalType = baseData.get(i).getIllegalType();
            model.setValue("illegal_type", illegalType, i);
            //行政处罚内容
            String punishContent = baseData.get(i).getPunishContent();
            // Line feeds are removed from the penalty content (a regex on "\n"), so "a\nb" is
            // stored as "ab". Carriage returns are kept, and a null content stays null.
            model.setValue("punish_content", punishContent != null ? punishContent.replaceAll("\n", "") : null, i);
            //作出行政处罚决定机构名称
            String authority = baseData.get(i).getAuthority();
            model.setValue("punish_authority", authority, i);
            //公示日期
            String publicDate = baseData.get(i).getPublicDate();
            model.setValue("punish_public_date", publicDate, i);

        }
        this.getView().updateView(PUNISH_ENTRYNETITY);
    }

    /**
     * Fills the simple-cancellation grid, one row per item: title, notice start and end dates,
     * company name, credit code and registration number.
     */
    private void initSimpleCancelEntry(CompanySimpleCancelInfo companySimpleCancelInfo) {
        IDataModel model = this.getModel();
        List<CompanySimpleCancelInfoItem> baseData = companySimpleCancelInfo.getBaseData();

        //更新控制器标题
        updateControlTitle(baseData, SIMPLE_CANCEL_ENTRYENTITY);

        if (CollectionUtils.isEmpty(baseData)) {
            return;
        }

        this.getModel().batchCreateNewEntryRow(SIMPLE_CANCEL_ENTRYENTITY, baseData.size());
        for (int i = 0; i < baseData.size(); i++) {
            //主键id
            model.setValue(SIMPLE_CANCEL_ID, baseData.get(i).getId(), i);

            String simpleCancelTitle = baseData.get(i).getSimpleCancelTitle();
            model.setValue("simple_cancel_title", simpleCancelTitle, i);

            //公告期起始日
            String simpleCancelStartDate = baseData.get(i).getSimpleCancelStartDate();
            model.setValue("simple_cancel_startdate", simpleCancelStartDate, i);

            //公告期截至日
            String simpleCancelEndDate = baseData.get(i).getSimpleCancelEndDate();
            model.setValue("simple_cancel_enddate", simpleCancelEndDate, i);

            //简易注销公司名称
            String simpleCancelCompanyName = baseData.get(i).getSimpleCancelCompanyName();
            model.setValue("simple_cancel_company_nam", simpleCancelCompanyName, i);

            //简易注销公司统一信用代码
            String simpleCancelCompanyCode = baseData.get(i).getSimpleCancelCompanyCode();
            model.setValue("simplecancel_company_code", simpleCancelCompanyCode, i);

            //简易注销公司注册号
            String simpleCancelCreditNo = baseData.get(i).getSimpleCancelCreditNo();
            model.setValue("simple_cancel_credit_no", simpleCancelCreditNo, i);
        }
        this.getView().updateView(SIMPLE_CANCEL_ENTRYENTITY);
    }

    /**
     * Each detail operation key maps to a (grid, id field, detail form) triple for goToView.
     */
    @Override
    public void afterDoOperation(AfterDoOperationEventArgs eventArgs) {
        super.afterDoOperation(eventArgs);
        String operateKey = eventArgs.getOperateKey();
        //打开对应风险详情
        switch (operateKey) {
            case "abnormal_detail_op":
                goToView(ABNORMAL_ENTRYENTITY, ABNORMAL_ID, SCMDI_ABNORMAL_DETAIL);
                break;
            case "chattel_detail_op":
                goToView(CHATTEL_ENTRYENTITY, CHATTEL_ID, SCMDI_CHATTEL_DETAIL);
                break;
            case "illegal_detail_op":
                goToView(ILLEGAL_ENTRYENTITY, ILLEGAL_ID, SCMDI_ILLEGAL_DETAIL);
                break;
            case "pledge_detail_op":
                goToView(PLEDGE_ENTRYENTITY, PLEDGE_ID, SCMDI_PLEDGE_DETAIL);
                break;
            case "punish_detail_op":
                goToView(PUNISH_ENTRYNETITY, PUNISH_ID, SCMDI_PUNISH_DETAIL);
                break;
            case "simple_detail_op":
                goToView(SIMPLE_CANCEL_ENTRYENTITY, SIMPLE_CANCEL_ID, SCMDI_SIMPLE_CANCEL_DETAI);
                break;
            // Other operation keys fall through with no action.
            default:
                break;
        }
    }

    /**
     * Opens the risk detail form for the focused row of the given grid, in a modal window.
     */
    public void goToView(String entryEntity, String riskItemId, String formId) {
        FormShowParameter formShowParameter = new FormShowParameter();
        // The focused row index is read first, so the id comes from the row the user has selected.
        int index = this.getModel().getEntryCurrentRowIndex(entryEntity);
        formShowParameter.setCustomParam(COMPANY_ID, this.getModel().getValue(COMPANY_ID));
        // The row id is passed under the same key as its field name, for example abnormal_id, so
        // the detail form must read that key.
        formShowParameter.setCustomParam(riskItemId, this.getModel().getValue(riskItemId, index));
        formShowParameter.setFormId(formId);
        // The caption joins the company name and the target form's display name. For example,
        // company "A" and form name "B" give "A-B".
        String displayName = EntityMetadataCache.getDataEntityType(formId).getDisplayName().getLocaleValue();
        formShowParameter.setCaption(this.getModel().getValue(COMPANYNAME) + "-" + displayName);
        formShowParameter.getOpenStyle().setShowType(ShowType.Modal);
        this.getView().showForm(formShowParameter);
    }

    /**
     * Each time the history-name tip is about to show, a show parameter is attached that carries
     * the cached history names.
     */
    @Override
    public void beforeShowTips(BeforeShowTipsEvent event) {
        FormShowParameter showParameter = new FormShowParameter();
        // The cached value is passed on as the raw JSON string; the tip form must parse it itself.
        showParameter.setCustomParam("historyNames", this.getPageCache().get("historyNames"));
        event.setFormshowParameter(showParameter);
    }

    /**
     * Nothing is done after the tip shows; the method is here only because TipsListener declares
     * it.
     */
    @Override
    public void afterShowTips(AfterShowTipsEvent event) {
    }
}
