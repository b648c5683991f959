/*
 * Describes one partner as a mutable bean: the four-argument constructor fills identity and type,
 * while the avatar path is only ever set through its setter.
 */
package kd.scmc.scmdi.marketpulse.common;

/**
 * @Description 合作伙伴（客户、供应商）信息
 */
public class PartnerInfo {
    /**
     * 名称
     */
    private String name;
    /**
     * 头像路径
     */
    private String avatarPath;
    /**
     * 合作伙伴类型（客户、供应商）
     */
    private String partnerType;
    /**
     * 统一社会信用代码
     */
    private String societyCreditCode;
    /**
     * 公司Id
     */
    private String companyId;

    /**
     * Leaves every field null until the setters run.
     */
    public PartnerInfo() {
    }

    /**
     * Arguments are stored as given, with no null or blank checks.
     */
    public PartnerInfo(String name, String partnerType, String societyCreditCode, String companyId) {
        this.name = name;
        this.partnerType = partnerType;
        this.societyCreditCode = societyCreditCode;
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getPartnerType() {
        return partnerType;
    }

    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }

    public String getSocietyCreditCode() {
        return societyCreditCode;
    }

    public void setSocietyCreditCode(String societyCreditCode) {
        this.societyCreditCode = societyCreditCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * No check ties companyId to societyCreditCode, so either can be changed alone.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
