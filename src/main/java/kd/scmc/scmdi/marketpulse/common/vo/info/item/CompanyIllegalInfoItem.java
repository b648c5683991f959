package kd.scmc.scmdi.marketpulse.common.vo.info.item;

// 严重违法信息：与经营异常信息同为列入、移出记录
public class CompanyIllegalInfoItem extends CompanyAbnormalItem {
}
