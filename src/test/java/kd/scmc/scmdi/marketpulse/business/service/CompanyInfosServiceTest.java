/*
 * Checks CompanyInfosService and BusinessInfoServiceHelper against the sample data served by the
 * loopback DaasServer that SampleHost starts before the class. page builds a filter condition for
 * one page of ten and runs it with default client parameters. single looks up one company from a
 * name, a credit code and a company id. The tests cover which partners survive a risk filter, how
 * the business record is picked, former names and risk totals, a refused secret, unknown
 * companies, and a TLS failure turned into a retry message.
 */
package kd.scmc.scmdi.marketpulse.business.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.scmc.scmdi.marketpulse.SampleHost;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.CompanyFilterCondition;
import kd.scmc.scmdi.marketpulse.common.CompanyInfo;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;
import kd.scmc.scmdi.marketpulse.common.enums.RiskDataFetcherEnum;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;

class CompanyInfosServiceTest {
    /**
     * Every risk data type in enum order. It serves as the filter that keeps all kinds and as the
     * expected order of a company's risk infos.
     */
    private static final String[] ALL_RISKS = Arrays.stream(RiskDataFetcherEnum.values()).map(RiskDataFetcherEnum::getDataType).toArray(String[]::new);

    @BeforeAll
    static void startHost() throws Exception {
        SampleHost.start();
    }

    private static List<CompanyInfo> page(String[] riskItems, PartnerInfo... partners) {
        CompanyFilterCondition condition = new CompanyFilterCondition();
        condition.setPartners(new ArrayList<>(Arrays.asList(partners)));
        condition.setRiskItems(riskItems);
        condition.setPageSize(10);
        return new CompanyInfosService(condition).getCompanyInfos(new ApiClientParams());
    }

    private static PartnerInfo partner(String name, String creditCode, String companyId) {
        return new PartnerInfo(name, "客户", creditCode, companyId);
    }

    @Test
    void aPageKeepsTheCompaniesWithAChosenRiskInThePartnersOrder() {
        // Only the second and fourth partners have records of a chosen risk, so the page holds c02
        // then c01 in partner order. The fourth partner has no credit code and is still found.
        List<CompanyInfo> companies = page(ALL_RISKS,
                partner("青禾食品有限公司", "91370000MA1QH0005E", null),
                partner("星海科技有限公司", "91310000MA1XH0002B", null),
                partner("远航贸易有限公司", "91330000MA1YH0006F", null),
                partner("华东精密机械有限公司", null, null));
        assertEquals(Arrays.asList("c02", "c01"), companies.stream()
                .map(company -> company.getBusinessInfo().getBusinessInfoItem().getCompanyId()).collect(Collectors.toList()));
        assertEquals(Arrays.asList(ALL_RISKS), companies.get(0).getRiskInfos().stream().map(BaseInfo::getDataType).collect(Collectors.toList()));
        // The counts come from c02, which has two abnormal-operation records and one
        // serious-violation record, joined by a bar after the prefix.
        assertEquals("其中：经营异常2条 | 严重违法1条", companies.get(0).getRiskText(new String[]{"经营异常", "严重违法"}));

        // c01 has no serious-violation record, so with only that risk chosen just the other
        // partner remains.
        List<CompanyInfo> illegalOnly = page(new String[]{"严重违法"},
                partner("华东精密机械有限公司", null, null), partner("北辰物流有限公司", null, null));
        assertEquals(1, illegalOnly.size());
        assertEquals("北辰物流有限公司", illegalOnly.get(0).getBusinessInfo().getBusinessInfoItem().getCompanyName());
    }

    private static CompanyInfo single(String creditCode, String companyId) {
        return new CompanyInfosService().getSingleCompanyInfos(partner("星海科技有限公司", creditCode, companyId));
    }

    private static String chosenId(String creditCode, String companyId) {
        return single(creditCode, companyId).getBusinessInfo().getBusinessInfoItem().getCompanyId();
    }

    @Test
    void theBusinessRecordIsChosenByCompanyIdThenCreditCodeThenTheFirst() {
        // A given company id wins over a matching credit code. Without an id, the credit code
        // picks c02. With a blank code and no id, the first record found by name, c02b, is taken.
        assertEquals("c02b", chosenId("91310000MA1XH0002B", "c02b"));
        assertEquals("c02", chosenId("91310000MA1XH0002B", null));
        assertEquals("c02b", chosenId("", null));
    }

    @Test
    void oneCompanyComesWithItsFormerNamesAndEveryKindOfRisk() {
        CompanyInfo company = single("91310000MA1XH0002B", "c02");
        assertEquals(Arrays.asList("星海电子有限公司", "上海星海信息技术有限公司"), company.getHistoryNameInfo().getBaseData().stream()
                .map(item -> item.getHistoryName()).collect(Collectors.toList()));
        // There is one risk info per kind, six in all. The total of 7 is two abnormal-operation
        // records plus one of each of the other five kinds.
        assertEquals(6, company.getRiskInfos().size());
        assertEquals(7, company.getRiskTotalNumber());
    }

    @Test
    void aWrongSecretRaisesTheServicesMessageAndAnUnknownCompanyHasNoRecords() {
        ApiClientParams wrong = new ApiClientParams();
        wrong.setClientSecret("wrong");
        // The service answers with a fail status and its Chinese description, and the helper
        // throws a RuntimeException with that text as its message.
        RuntimeException refused = assertThrows(RuntimeException.class, () -> BusinessInfoServiceHelper.getCompanyAbnormal(wrong, "c01"));
        assertEquals("客户端凭据无效，请检查 client_id 与 client_secret", refused.getMessage());

        // An unknown company id or name gives an empty list of records, not an exception.
        assertTrue(BusinessInfoServiceHelper.getCompanyPunish(new ApiClientParams(), "c-none").getBaseData().isEmpty());
        assertTrue(BusinessInfoServiceHelper.getBusinessInfoByName(new ApiClientParams(), "无此企业").getBaseData().isEmpty());
    }

    @Test
    void anSslFailureOfTheServiceAsksToTryAgainLater() throws Exception {
        // 数据服务地址为 https，而替身只讲 http：握手失败（SSLException）
        Field url = BusinessInfoServiceHelper.class.getDeclaredField("DOMAIN_URL");
        // DOMAIN_URL is a static field that needs setAccessible. It is restored in finally so that
        // later tests in this JVM reach the server over plain HTTP again.
        url.setAccessible(true);
        String httpUrl = (String) url.get(null);
        url.set(null, httpUrl.replace("http:", "https:"));
        try {
            // Both the page load and the single lookup turn the handshake failure into a
            // KDBizException with the same retry message.
            assertEquals("连接超时，请稍后再试", assertThrows(KDBizException.class,
                    () -> page(ALL_RISKS, partner("星海科技有限公司", null, null))).getMessage());
            assertEquals("连接超时，请稍后再试", assertThrows(KDBizException.class, () -> single(null, null)).getMessage());
        } finally {
            url.set(null, httpUrl);
        }
    }
}
