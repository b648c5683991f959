/*
 * Drives the business list form over the sample data. It covers the first load with its filters,
 * narrowing and clearing by partner type, company name and risk, paging forward and back, the
 * prompt after a slow load, and opening a card's detail page. The last test calls
 * fixedSizeCompanyInfos directly to check how an over-long load is cut and where the next one
 * starts. Slow answers come from the daas.delay.ms property, which DaasServer reads again on every
 * request.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.MessageBoxResult;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.field.MulComboEdit;
import kd.scmc.scmdi.marketpulse.SampleHost;
import kd.scmc.scmdi.marketpulse.business.service.CompanyInfosService;
import kd.scmc.scmdi.marketpulse.common.CompanyFilterCondition;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyBusinessInfoItem;

class BusinessInfoListPluginTest {
    /**
     * These are the first ten cards when all customers and suppliers are listed. Partners with no
     * risk records are absent.
     */
    private static final List<String> FIRST_PAGE = Arrays.asList("华东精密机械有限公司", "星海科技有限公司", "星海科技有限公司",
            "北辰物流有限公司", "南岭建材有限公司", "金石化工有限公司", "云杉家具有限公司", "博远电子有限公司", "德信包装有限公司", "恒通钢铁有限公司");

    @BeforeAll
    static void startHost() throws Exception {
        SampleHost.start();
    }

    private static FormView openList() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("scmdi_businessinfo_list");
        return FormView.open(parameter);
    }

    private static List<String> cards(FormView list) {
        return list.getModel().getEntryEntity("entryentity").stream()
                .map(row -> (String) row.get("company_name")).collect(Collectors.toList());
    }

    private static int comboSize(FormView list, String key) {
        return ((MulComboEdit) list.getControl(key)).getComboItems().size();
    }

    @Test
    void theListOpensWithTheCompaniesAtRiskAndItsFiltersFilled() {
        FormView list = openList();
        assertEquals(FIRST_PAGE, cards(list));
        String riskText = (String) list.getModel().getValue("risk_details", 0);
        assertTrue(riskText.startsWith("其中：") && riskText.contains("经营异常2条") && riskText.contains("行政处罚1条"), riskText);
        // The first company, c01, has two abnormal-operation records and one penalty, so its
        // quantity is 3.
        assertEquals(3, list.getModel().getValue("qty", 0));
        CardEntry cards = (CardEntry) list.getControl("entryentity");
        // The first card's company has no former names, so its historyname child is hidden. The
        // second card's is shown.
        assertTrue(cards.getHiddenChildren(0).contains("historyname"));
        assertFalse(cards.getHiddenChildren(1).contains("historyname"));
        // The filters offer fifteen company names for the sixteen customers and suppliers, one
        // name being shared, six risk kinds and two partner types.
        assertEquals(15, comboSize(list, "company_name_filter"));
        assertEquals(6, comboSize(list, "risk_items_filter"));
        assertEquals(2, comboSize(list, "partner_type_filter"));
        assertEquals("10条/页", list.getModel().getValue("page_size"));
        // On the first page there is no way back, while more partners remain ahead.
        assertFalse(list.isEnabled("goback"));
        assertTrue(list.isEnabled("goto"));
    }

    @Test
    void theFiltersChangeWhatIsListedAndNoPartnerTypeClearsIt() {
        FormView list = openList();
        // Choosing suppliers only narrows the name filter to the eight suppliers and lists all
        // eight on one page.
        list.edit("partner_type_filter", ",供应商");
        assertEquals(8, comboSize(list, "company_name_filter"));
        assertEquals(Arrays.asList("星海科技有限公司", "博远电子有限公司", "德信包装有限公司", "恒通钢铁有限公司",
                "瑞丰纺织有限公司", "天宇化纤有限公司", "新桥汽配有限公司", "明光照明有限公司"), cards(list));
        assertEquals("供应商", list.getModel().getValue("partner_type", 0));

        list.edit("company_name_filter", ",博远电子有限公司,德信包装有限公司");
        assertEquals(Arrays.asList("博远电子有限公司", "德信包装有限公司"), cards(list));
        // Of the two chosen suppliers, only one has a penalty record, and its text names only the
        // chosen risk.
        list.edit("risk_items_filter", ",行政处罚");
        assertEquals(Arrays.asList("博远电子有限公司"), cards(list));
        assertEquals("其中：行政处罚2条", list.getModel().getValue("risk_details", 0));

        // With no partner type nothing is listed. The cards, the name choices and the chosen names
        // are cleared, and next is disabled.
        list.edit("partner_type_filter", null);
        assertTrue(cards(list).isEmpty());
        assertEquals(0, comboSize(list, "company_name_filter"));
        assertNull(list.getModel().getValue("company_name_filter"));
        assertFalse(list.isEnabled("goto"));
    }

    @Test
    void nextLoadsTheFollowingCompaniesAndBackShowsTheEarlierPageFromTheCache() {
        FormView list = openList();
        // Next shows the last four suppliers. Nothing follows, so next is disabled and back is
        // enabled.
        list.click("goto");
        assertEquals(Arrays.asList("瑞丰纺织有限公司", "天宇化纤有限公司", "新桥汽配有限公司", "明光照明有限公司"), cards(list));
        assertTrue(list.isEnabled("goback"));
        assertFalse(list.isEnabled("goto"));

        // Every service answer now waits three seconds, so coming back within two seconds shows
        // that the earlier page came from the cache. finally clears the delay for later tests.
        System.setProperty("daas.delay.ms", "3000");
        try {
            long start = System.currentTimeMillis();
            list.click("goback");
            assertTrue(System.currentTimeMillis() - start < 2000, "the earlier page was loaded again");
        } finally {
            System.clearProperty("daas.delay.ms");
        }
        assertEquals(FIRST_PAGE, cards(list));
        assertFalse(list.isEnabled("goback"));
        assertTrue(list.isEnabled("goto"));
    }

    @Test
    void pastTenSecondsThePromptOffersToGoOnFromThePartialLoad() {
        // Each answer waits 2.1 seconds, enough for the first load to pass the ten-second limit.
        // The delay is cleared before the prompt is answered, so the rest loads at full speed.
        System.setProperty("daas.delay.ms", "2100");
        FormView list;
        try {
            list = openList();
        } finally {
            System.clearProperty("daas.delay.ms");
        }
        // The prompt reports eight companies found after ten partners were searched, and those
        // eight are listed so far.
        assertTrue(list.getConfirmMessage().contains("总共获取条数：8，已查找条数：10"), list.getConfirmMessage());
        assertEquals(FIRST_PAGE.subList(0, 8), cards(list));
        // Answering yes goes on from the partial load and fills the page to ten.
        list.answer(MessageBoxResult.Yes);
        assertEquals(FIRST_PAGE, cards(list));
        assertTrue(list.isEnabled("goto"));
    }

    @Test
    void aCardsDetailOpensTheCompanysPageOnceAndThenActivatesIt() {
        FormView list = openList();
        list.selectRow("entryentity", 1);
        list.click("detail");
        FormView detail = FormView.getActive();
        assertEquals("星海科技有限公司", detail.getCaption());
        assertEquals("c02", detail.getModel().getValue("company_id"));
        int pages = FormView.getPages().size();

        // Back on the list, the other detail control brings the same page forward instead of
        // opening another, so the page count stays the same.
        list.activate();
        list.click("detail_vectorap");
        assertSame(detail, FormView.getActive());
        assertEquals(pages, FormView.getPages().size());
    }

    @Test
    void aLoadPastTenCompaniesIsCutAtTheTenthAndTheNextLoadStartsAfterIt() {
        List<PartnerInfo> partners = IntStream.range(0, 16).mapToObj(i -> new PartnerInfo("p" + i, "客户", null, null))
                .collect(Collectors.toList());
        CompanyFilterCondition condition = new CompanyFilterCondition();
        condition.setPartners(partners);
        condition.setPageSize(10);
        condition.setStartIndex(16);
        CompanyInfosService service = new CompanyInfosService(condition);
        // There are fourteen companies for sixteen partners, since p4 and p5 have none. The cut
        // keeps ten, ending at p11, so the next load starts at partner index 12.
        List<CompanyInfo> loaded = IntStream.of(0, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
                .mapToObj(i -> company("p" + i)).collect(Collectors.toList());
        assertEquals(10, service.fixedSizeCompanyInfos(loaded).size());
        assertEquals(12, service.getLastedStartIndex());

        // Exactly ten companies also end at p11 and give the same index 12. The index follows the
        // last kept company, not the start index of 16.
        List<CompanyInfo> few = new ArrayList<>(loaded.subList(0, 10));
        assertEquals(10, service.fixedSizeCompanyInfos(few).size());
        assertEquals(12, service.getLastedStartIndex());
    }

    /**
     * Builds a company with only a business item named after a partner. The name is the only link
     * between the two here, since these partners have no credit code or id.
     */
    private static CompanyInfo company(String name) {
        CompanyBusinessInfoItem item = new CompanyBusinessInfoItem();
        item.setCompanyName(name);
        CompanyBusinessInfo businessInfo = new CompanyBusinessInfo();
        businessInfo.setCompanyBusinessInfoItem(item);
        CompanyInfo companyInfo = new CompanyInfo();
        companyInfo.setBusinessInfo(businessInfo);
        return companyInfo;
    }
}
