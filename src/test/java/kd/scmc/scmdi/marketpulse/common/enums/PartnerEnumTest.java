/*
 * Checks PartnerEnum in two ways: how a set of partner type labels picks one list, and what each
 * list reads from the sample data loaded through SampleHost. The expected name arrays give the
 * order in which the lists come back.
 */
package kd.scmc.scmdi.marketpulse.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.exception.KDBizException;
import kd.scmc.scmdi.marketpulse.SampleHost;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

class PartnerEnumTest {
    /**
     * The second customer is also the first supplier, which matters for the combined list below.
     */
    private static final String[] CUSTOMERS = {"华东精密机械有限公司", "星海科技有限公司", "北辰物流有限公司", "南岭建材有限公司",
            "青禾食品有限公司", "远航贸易有限公司", "金石化工有限公司", "云杉家具有限公司"};
    private static final String[] SUPPLIERS = {"星海科技有限公司", "博远电子有限公司", "德信包装有限公司", "恒通钢铁有限公司",
            "瑞丰纺织有限公司", "天宇化纤有限公司", "新桥汽配有限公司", "明光照明有限公司"};

    @BeforeAll
    static void startHost() throws Exception {
        SampleHost.start();
    }

    @Test
    void partnerTypesChooseTheListWhateverTheirOrderAndBlanks() {
        // Blanks, repeats and the order of the labels are ignored. An unknown label, or only
        // blanks, throws KDBizException.
        assertEquals(PartnerEnum.Supplier, PartnerEnum.getByPartnerTypes(new String[]{"供应商"}));
        assertEquals(PartnerEnum.Custom, PartnerEnum.getByPartnerTypes(new String[]{"", "客户"}));
        assertEquals(PartnerEnum.CustomAndSupplier, PartnerEnum.getByPartnerTypes(new String[]{"客户", " ", "供应商", "客户"}));
        KDBizException refused = assertThrows(KDBizException.class, () -> PartnerEnum.getByPartnerTypes(new String[]{"经销商"}));
        assertEquals("暂未支持该企业类型过滤。", refused.getMessage());
        assertThrows(KDBizException.class, () -> PartnerEnum.getByPartnerTypes(new String[]{""}));
    }

    @Test
    void eachListHoldsTheAuditedEnabledFormalPartnersOfTheOrgOnce() {
        List<PartnerInfo> customers = PartnerEnum.Custom.getPartnerInfosSupplier().getPartnerInfos();
        assertEquals(Arrays.asList(CUSTOMERS), names(customers));
        assertTrue(customers.stream().allMatch(partner -> "客户".equals(partner.getPartnerType())));
        // A partner with its own image gets that path, and one without falls back to the default
        // person image.
        assertEquals("http://localhost:8080/ierp/images/customer/huadong.png", customers.get(0).getAvatarPath());
        assertEquals("http://localhost:8080/ierp/images/pc/emotion/default_person_82_82.png", customers.get(1).getAvatarPath());
        assertEquals("91310000MA1XH0002B", customers.get(1).getSocietyCreditCode());

        assertEquals(Arrays.asList(SUPPLIERS), names(PartnerEnum.Supplier.getPartnerInfosSupplier().getPartnerInfos()));

        // The combined list is the customers followed by the suppliers with no merging. The shared
        // company therefore appears twice, and index 8, the first supplier, keeps the supplier
        // type.
        List<PartnerInfo> both = PartnerEnum.CustomAndSupplier.getPartnerInfosSupplier().getPartnerInfos();
        List<String> expected = names(customers);
        expected.addAll(Arrays.asList(SUPPLIERS));
        assertEquals(expected, names(both));
        assertEquals("供应商", both.get(8).getPartnerType());
    }

    private static List<String> names(List<PartnerInfo> partners) {
        return partners.stream().map(PartnerInfo::getName).collect(Collectors.toList());
    }
}
