/*
 * Opens the business detail form for a partner passed as the partnerInfo custom parameter and
 * checks what it shows from the sample data. The checks cover the header fields, one count row per
 * risk kind, the risk grids with their titles and visibility, the pie chart, the modal record
 * forms behind each risk operation, and the former-names tips. A last case opens one record form
 * directly with an id the service does not hold.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.ShowType;
import kd.bos.form.chart.PieChart;
import kd.scmc.scmdi.marketpulse.SampleHost;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

class BusinessInfoDetailPluginTest {
    /**
     * The six risk grids, in the order of the count rows. The cases in the operation test are
     * matched to this array by index.
     */
    private static final String[] RISK_ENTRIES = {"abnormal_entryentity", "illegal_entryentity", "chattel_entryentity",
            "pledge_entryentity", "punish_entrynetity", "simple_cancel_entryentity"};

    @BeforeAll
    static void startHost() throws Exception {
        SampleHost.start();
    }

    private static FormView openDetail(String name, String creditCode, String companyId) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("scmdi_businessinfo_detail");
        parameter.setCustomParam("partnerInfo", new PartnerInfo(name, "供应商", creditCode, companyId));
        return FormView.open(parameter);
    }

    private static List<Object> column(IDataModel model, String entryKey, String field) {
        return model.getEntryEntity(entryKey).stream().map(row -> row.get(field)).collect(Collectors.toList());
    }

    @Test
    void theDetailShowsTheBusinessRecordTheRiskCountsEntriesAndChart() {
        FormView detail = openDetail("星海科技有限公司", "91310000MA1XH0002B", "c02");
        IDataModel model = detail.getModel();
        assertEquals("星海科技有限公司", model.getValue("companyname"));
        assertEquals("供应商", model.getValue("partner_type"));
        assertEquals("存续", model.getValue("company_status"));
        assertEquals("2026-11-03", model.getValue("update_time"));
        assertEquals("daas", model.getValue("datasource"));
        assertTrue(detail.isVisible("historynameflex"));
        // There is one count row per kind in a fixed order, kept even at zero, as the c01 case
        // shows.
        assertEquals(Arrays.asList("经营异常", "严重违法", "动产抵押", "股权出质", "行政处罚", "简易注销"), column(model, "risk_count_entry", "risk_type"));
        assertEquals(Arrays.asList(2, 1, 1, 1, 1, 1), column(model, "risk_count_entry", "count"));
        // Each grid title carries its record count in full-width parentheses.
        assertEquals("经营异常（2）", detail.getTitle("abnormal_entryentity"));
        assertEquals("行政处罚（1）", detail.getTitle("punish_entrynetity"));
        assertEquals(Arrays.asList("ab03", "ab04"), column(model, "abnormal_entryentity", "abnormal_id"));
        // The grid shows the penalty content on one line, while the record form opened by
        // punish_detail_op keeps its line break.
        assertEquals("罚款人民币2万元并责令改正", model.getValue("punish_content", 0));
        assertEquals("星海科技有限公司", model.getValue("simple_cancel_company_nam", 0));
        PieChart chart = (PieChart) detail.getControl("riskpie");
        // One series maps each risk label to its count, six slices in all.
        assertEquals(2, chart.getSeries().get(0).getData().get("经营异常"));
        assertEquals(6, chart.getSeries().get(0).getData().size());
    }

    @Test
    void anEntryWithNoRecordsIsHiddenAndSoAreMissingFormerNames() {
        FormView detail = openDetail("华东精密机械有限公司", "91310000MA1HD0001A", "c01");
        // c01 has only abnormal-operation and penalty records, so only the first and fifth grids
        // stay visible. It has no former names either, so the former-names area is hidden.
        assertEquals(Arrays.asList(true, false, false, false, true, false),
                Arrays.stream(RISK_ENTRIES).map(detail::isVisible).collect(Collectors.toList()));
        assertFalse(detail.isVisible("historynameflex"));
        assertEquals(Arrays.asList(2, 0, 0, 0, 1, 0), column(detail.getModel(), "risk_count_entry", "count"));
    }

    @Test
    void eachRiskOperationOpensTheChosenRecordsFormAsAModal() {
        FormView detail = openDetail("星海科技有限公司", "91310000MA1XH0002B", "c02");
        // Each case gives an operation key, the row to select in the matching grid, a caption
        // suffix, a field of the opened form and its expected value. The abnormal case selects row
        // 1, the second record.
        String[][] cases = {
                {"abnormal_detail_op", "1", "经营异常详情", "included_reason", "通过登记的住所或者经营场所无法联系"},
                {"illegal_detail_op", "0", "严重违法详情", "removed_date", "2026-01-20"},
                {"chattel_detail_op", "0", "动产抵押详情", "debt_type", "合同"},
                {"pledge_detail_op", "0", "股权出质详情", "pawnee_identify_no", "913100001000000001"},
                {"punish_detail_op", "0", "行政处罚详情", "punish_content", "罚款人民币2万元\n并责令改正"},
                {"simple_detail_op", "0", "简易注销详情", "simple_cancel_companyname", "星海科技有限公司"}};
        for (int i = 0; i < cases.length; i++) {
            detail.selectRow(RISK_ENTRIES[i], Integer.parseInt(cases[i][1]));
            detail.doOperation(cases[i][0]);
            // The operation opens the record form and it becomes the active page. Its caption
            // joins the company name and the risk kind with a hyphen.
            FormView record = FormView.getActive();
            assertEquals("星海科技有限公司-" + cases[i][2], record.getCaption());
            assertEquals(ShowType.Modal, record.getFormShowParameter().getOpenStyle().getShowType());
            assertEquals(cases[i][4], record.getModel().getValue(cases[i][3]), cases[i][0]);
        }
    }

    @Test
    void theFormerNamesLabelsTipsListTheCompanysFormerNames() {
        // Hovering the historyname label gives a form that lists the former names. They are
        // compared as sets, so their order is not checked.
        FormView names = openDetail("星海科技有限公司", "91310000MA1XH0002B", "c02").hoverTips("historyname");
        assertEquals(new HashSet<>(Arrays.asList("星海电子有限公司", "上海星海信息技术有限公司")),
                new HashSet<>(column(names.getModel(), "entryentity", "historyname")));
    }

    @Test
    void aRecordIdTheServiceDoesNotHoldLeavesTheFormEmpty() {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("scmdi_abnormal_detail");
        parameter.setCustomParam("company_id", "c02");
        parameter.setCustomParam("abnormal_id", "ab-none");
        // An id the service does not hold leaves the included date null instead of failing the
        // open.
        assertNull(FormView.open(parameter).getModel().getValue("included_date"));
    }
}
