/*
 * Binds one chattel-mortgage entry from a snake_case JSON object through fastjson, with each
 * @JSONField name supplying the key for its field. All thirteen values are strings, amounts and
 * dates as sent, and absent keys leave their fields null.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 动产抵押信息
public class CompanyChattelInfoItem {
    /**
     * Binds the entry's _id key, exposed through getId and setId as id.
     */
    @JSONField(name = "_id")
    String id;
    @JSONField(name = "chattel_code")
    String chattelCode;
    @JSONField(name = "chattel_date")
    String chattelDate;
    @JSONField(name = "authority")
    String authority;
    /**
     * The JSON key is debt_type while the field and its accessors use the name debType, and the
     * annotation is what links the two.
     */
    @JSONField(name = "debt_type")
    String debType;
    /**
     * debt_amount is kept as text, so sums or comparisons need the caller to parse it.
     */
    @JSONField(name = "debt_amount")
    String debtAmount;
    @JSONField(name = "guarantee_scope")
    String guaranteeScope;
    @JSONField(name = "public_date")
    String publicDate;
    /**
     * debt_term is likewise unparsed text.
     */
    @JSONField(name = "debt_term")
    String debtTerm;
    @JSONField(name = "remark")
    String remark;
    @JSONField(name = "chattel_status")
    String chattelStatus;
    /**
     * Revocation values are bound like the rest and stay null when the JSON has no such keys.
     */
    @JSONField(name = "revoke_date")
    String revokeDate;
    @JSONField(name = "revoke_reason")
    String revokeReason;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getChattelCode() {
        return chattelCode;
    }
    public void setChattelCode(String chattelCode) {
        this.chattelCode = chattelCode;
    }
    public String getChattelDate() {
        return chattelDate;
    }
    public void setChattelDate(String chattelDate) {
        this.chattelDate = chattelDate;
    }
    public String getAuthority() {
        return authority;
    }
    public void setAuthority(String authority) {
        this.authority = authority;
    }
    /**
     * fastjson pairs this getter with the debType field by name, so serialization writes the key
     * debt_type, not debType.
     */
    public String getDebType() {
        return debType;
    }
    public void setDebType(String debType) {
        this.debType = debType;
    }
    public String getDebtAmount() {
        return debtAmount;
    }
    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }
    public String getGuaranteeScope() {
        return guaranteeScope;
    }
    public void setGuaranteeScope(String guaranteeScope) {
        this.guaranteeScope = guaranteeScope;
    }
    public String getPublicDate() {
        return publicDate;
    }
    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }
    public String getDebtTerm() {
        return debtTerm;
    }
    public void setDebtTerm(String debtTerm) {
        this.debtTerm = debtTerm;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getChattelStatus() {
        return chattelStatus;
    }
    public void setChattelStatus(String chattelStatus) {
        this.chattelStatus = chattelStatus;
    }
    public String getRevokeDate() {
        return revokeDate;
    }
    public void setRevokeDate(String revokeDate) {
        this.revokeDate = revokeDate;
    }
    public String getRevokeReason() {
        return revokeReason;
    }
    public void setRevokeReason(String revokeReason) {
        this.revokeReason = revokeReason;
    }
}
