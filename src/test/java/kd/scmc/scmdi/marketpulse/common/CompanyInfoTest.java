/*
 * Builds a CompanyInfo with three risk infos holding two, one and zero records, and checks the
 * risk text and the total against them.
 */
package kd.scmc.scmdi.marketpulse.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyAbnormalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyChattelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPunishInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyAbnormalItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPunishInfoItem;

class CompanyInfoTest {
    @Test
    void riskTextNamesTheChosenItemsInTheirOrderAndTheTotalCountsAllRecords() {
        CompanyInfo companyInfo = new CompanyInfo();
        CompanyAbnormalInfo abnormal = new CompanyAbnormalInfo();
        abnormal.setBaseData(Arrays.asList(new CompanyAbnormalItem(), new CompanyAbnormalItem()));
        CompanyPunishInfo punish = new CompanyPunishInfo();
        punish.setBaseData(Collections.singletonList(new CompanyPunishInfoItem()));
        CompanyChattelInfo chattel = new CompanyChattelInfo();
        chattel.setBaseData(new ArrayList<>());
        companyInfo.addRiskInfo(abnormal);
        companyInfo.addRiskInfo(punish);
        companyInfo.addRiskInfo(chattel);

        // Labels follow the order asked, not the order the risk infos were added, and a label with
        // no risk info is skipped.
        assertEquals("其中：行政处罚1条 | 经营异常2条", companyInfo.getRiskText(new String[]{"行政处罚", "严重违法", "经营异常"}));
        // A risk info with no records still appears, with 0.
        assertEquals("其中：动产抵押0条", companyInfo.getRiskText(new String[]{"动产抵押"}));
        // When no asked label has a risk info, the text is empty and has no prefix.
        assertEquals("", companyInfo.getRiskText(new String[]{"简易注销"}));
        // The total counts every record of every risk info, whatever labels were asked: 2 + 1 + 0.
        assertEquals(3, companyInfo.getRiskTotalNumber());
    }
}
