/*
 * Carries the inputs of one partner query, the partners with their risk and type filters plus
 * paging values, as a mutable bean. Unset numbers are 0 and unset references are null, and nothing
 * here checks the paging values or ties them to each other.
 */
package kd.scmc.scmdi.marketpulse.common;

import java.util.List;

/**
 * @Description 企业信息筛选条件
 */
public class CompanyFilterCondition {
    /**
     * 待查询的合作伙伴
     */
    private List<PartnerInfo> partners;
    /**
     * 风险项
     */
    private String[] riskItems;
    /**
     * 合作伙伴类型
     */
    private String[] partnerTypes;
    /**
     * 每批查询的合作伙伴数量
     */
    private int pageSize;
    /**
     * 开始查询的合作伙伴索引
     */
    private int startIndex;
    /**
     * 页码
     */
    private int pageNum;

    public List<PartnerInfo> getPartners() {
        return partners;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPartners.
     */
    public void setPartners(List<PartnerInfo> partners) {
        this.partners = partners;
    }

    public String[] getRiskItems() {
        return riskItems;
    }

    /**
     * The arrays are kept by reference too, here and in setPartnerTypes.
     */
    public void setRiskItems(String[] riskItems) {
        this.riskItems = riskItems;
    }

    public String[] getPartnerTypes() {
        return partnerTypes;
    }

    public void setPartnerTypes(String[] partnerTypes) {
        this.partnerTypes = partnerTypes;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
