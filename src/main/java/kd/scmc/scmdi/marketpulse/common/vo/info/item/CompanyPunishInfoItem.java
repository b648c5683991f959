/*
 * Binds one administrative-penalty entry through fastjson, with each @JSONField name giving the
 * JSON key for its field. All sixteen values, money amounts and dates included, stay strings as
 * received, and absent keys leave their fields null.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 行政处罚信息
public class CompanyPunishInfoItem {
    /**
     * Binds the entry's _id key, exposed through getId and setId as id.
     */
    @JSONField(name = "_id")
    String id;
    /**
     * punish_date, public_date and public_deadline are unparsed strings, so text comparison orders
     * them right only if the service sends one fixed-width format.
     */
    @JSONField(name = "punish_date")
    String punishDate;
    @JSONField(name = "punish_code")
    String punishCode;
    /**
     * illegal_type and punish_type are free strings, and no allowed set of values is checked here.
     */
    @JSONField(name = "illegal_type")
    String illegalType;
    @JSONField(name = "punish_content")
    String punishContent;
    /**
     * The key is authority, the same key name CompanyChattelInfoItem uses for its authority field.
     */
    @JSONField(name = "authority")
    String authority;
    @JSONField(name = "public_date")
    String publicDate;
    @JSONField(name = "punish_basis")
    String punishBasis;
    @JSONField(name = "illegal_fact")
    String illegalFact;
    @JSONField(name = "punish_type")
    String punishType;
    /**
     * punish_amount and amount_forfeiture stay text, so totals or thresholds need the caller to
     * parse them first, and a non-numeric value would surface only there.
     */
    @JSONField(name = "punish_amount")
    String punishAmount;
    @JSONField(name = "amount_forfeiture")
    String amountForfeiture;
    /**
     * Bound from revoke_name_code as given, with no format check.
     */
    @JSONField(name = "revoke_name_code")
    String revokeNameCode;
    /**
     * punish_validity is kept as raw text, not as a date range or a duration.
     */
    @JSONField(name = "punish_validity")
    String punishValidity;
    @JSONField(name = "public_deadline")
    String publicDeadline;
    @JSONField(name = "mark")
    String mark;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getPunishDate() {
        return punishDate;
    }
    public void setPunishDate(String punishDate) {
        this.punishDate = punishDate;
    }
    public String getPunishCode() {
        return punishCode;
    }
    public void setPunishCode(String punishCode) {
        this.punishCode = punishCode;
    }
    public String getIllegalType() {
        return illegalType;
    }
    public void setIllegalType(String illegalType) {
        this.illegalType = illegalType;
    }
    public String getPunishContent() {
        return punishContent;
    }
    public void setPunishContent(String punishContent) {
        this.punishContent = punishContent;
    }
    public String getAuthority() {
        return authority;
    }
    public void setAuthority(String authority) {
        this.authority = authority;
    }
    public String getPublicDate() {
        return publicDate;
    }
    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }
    public String getPunishBasis() {
        return punishBasis;
    }
    public void setPunishBasis(String punishBasis) {
        this.punishBasis = punishBasis;
    }
    public String getIllegalFact() {
        return illegalFact;
    }
    public void setIllegalFact(String illegalFact) {
        this.illegalFact = illegalFact;
    }
    public String getPunishType() {
        return punishType;
    }
    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }
    public String getPunishAmount() {
        return punishAmount;
    }
    public void setPunishAmount(String punishAmount) {
        this.punishAmount = punishAmount;
    }
    public String getAmountForfeiture() {
        return amountForfeiture;
    }
    public void setAmountForfeiture(String amountForfeiture) {
        this.amountForfeiture = amountForfeiture;
    }
    public String getRevokeNameCode() {
        return revokeNameCode;
    }
    public void setRevokeNameCode(String revokeNameCode) {
        this.revokeNameCode = revokeNameCode;
    }
    public String getPunishValidity() {
        return punishValidity;
    }
    public void setPunishValidity(String punishValidity) {
        this.punishValidity = punishValidity;
    }
    public String getPublicDeadline() {
        return publicDeadline;
    }
    public void setPublicDeadline(String publicDeadline) {
        this.publicDeadline = publicDeadline;
    }
    public String getMark() {
        return mark;
    }
    public void setMark(String mark) {
        this.mark = mark;
    }
}
