/*
 * Binds one equity-pledge entry through fastjson, with each @JSONField name giving the snake_case
 * key for its field. The fourteen values, equity and dates included, remain strings as sent, and
 * keys absent from the JSON leave their fields null.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 股权出质信息
public class CompanyPledgeInfoItem {
    /**
     * Binds the entry's _id key, exposed as id through getId and setId.
     */
    @JSONField(name = "_id")
    String id;
    @JSONField(name = "pledge_code")
    String pledgeCode;
    /**
     * pledgor and pledgor_identify_no are bound independently, and nothing here checks that both
     * are present.
     */
    @JSONField(name = "pledgor")
    String pledgor;
    @JSONField(name = "pledgor_identify_no")
    String pledgorIdentifyNo;
    /**
     * The pawnee pair is bound the same way as the pledgor pair above.
     */
    @JSONField(name = "pawnee")
    String pawnee;
    @JSONField(name = "pawnee_identify_no")
    String pawneeIdentifyNo;
    /**
     * pledge_equity stays text, so any arithmetic on it needs parsing by the caller.
     */
    @JSONField(name = "pledge_equity")
    String pledgeEquity;
    /**
     * pledge_date and public_date are unparsed strings, so comparing them as text orders them
     * correctly only if the service uses one fixed-width format.
     */
    @JSONField(name = "pledge_date")
    String pledgeDate;
    /**
     * pledge_status is a free string, and no set of allowed values is enforced here.
     */
    @JSONField(name = "pledge_status")
    String pledgeStatus;
    @JSONField(name = "public_date")
    String publicDate;
    /**
     * Revocation and invalidation each get a date key and a reason key, and the fields stay null
     * when the JSON omits them.
     */
    @JSONField(name = "revoke_date")
    String revokeDate;
    @JSONField(name = "revoke_reason")
    String revokeReason;
    @JSONField(name = "invalid_date")
    String invalidDate;
    @JSONField(name = "invalid_reason")
    String invalidReason;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getPledgeCode() {
        return pledgeCode;
    }
    public void setPledgeCode(String pledgeCode) {
        this.pledgeCode = pledgeCode;
    }
    public String getPledgor() {
        return pledgor;
    }
    public void setPledgor(String pledgor) {
        this.pledgor = pledgor;
    }
    public String getPledgorIdentifyNo() {
        return pledgorIdentifyNo;
    }
    public void setPledgorIdentifyNo(String pledgorIdentifyNo) {
        this.pledgorIdentifyNo = pledgorIdentifyNo;
    }
    public String getPawnee() {
        return pawnee;
    }
    public void setPawnee(String pawnee) {
        this.pawnee = pawnee;
    }
    public String getPawneeIdentifyNo() {
        return pawneeIdentifyNo;
    }
    public void setPawneeIdentifyNo(String pawneeIdentifyNo) {
        this.pawneeIdentifyNo = pawneeIdentifyNo;
    }
    public String getPledgeEquity() {
        return pledgeEquity;
    }
    public void setPledgeEquity(String pledgeEquity) {
        this.pledgeEquity = pledgeEquity;
    }
    public String getPledgeDate() {
        return pledgeDate;
    }
    public void setPledgeDate(String pledgeDate) {
        this.pledgeDate = pledgeDate;
    }
    public String getPledgeStatus() {
        return pledgeStatus;
    }
    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }
    public String getPublicDate() {
        return publicDate;
    }
    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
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
    public String getInvalidDate() {
        return invalidDate;
    }
    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }
    public String getInvalidReason() {
        return invalidReason;
    }
    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }
}
