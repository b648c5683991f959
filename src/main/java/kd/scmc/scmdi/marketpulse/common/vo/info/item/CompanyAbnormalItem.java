/*
 * Holds one abnormal-operation entry as fastjson reads it: each @JSONField name binds a snake_case
 * JSON key to the field, keys missing from the JSON leave their fields null, and all values, dates
 * included, stay the raw strings the service sent.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 经营异常信息（列入、移出记录）
public class CompanyAbnormalItem {
    /**
     * Binds the entry's _id key, which the getter and setter expose as id.
     */
    @JSONField(name = "_id")
    String id;
    /**
     * included_date and removed_date are plain strings, so comparing them as dates needs parsing
     * first.
     */
    @JSONField(name = "included_date")
    String includedDate;
    @JSONField(name = "included_authority")
    String includedAuthority;
    @JSONField(name = "included_reason")
    String includedReason;
    /**
     * Removal values are bound like the inclusion ones, and absent keys leave all three null.
     */
    @JSONField(name = "removed_date")
    String removedDate;
    @JSONField(name = "removed_reason")
    String removedReason;
    @JSONField(name = "removed_authority")
    String removedAuthority;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getIncludedDate() {
        return includedDate;
    }
    public void setIncludedDate(String includedDate) {
        this.includedDate = includedDate;
    }
    public String getIncludedAuthority() {
        return includedAuthority;
    }
    public void setIncludedAuthority(String includedAuthority) {
        this.includedAuthority = includedAuthority;
    }
    public String getIncludedReason() {
        return includedReason;
    }
    public void setIncludedReason(String includedReason) {
        this.includedReason = includedReason;
    }
    public String getRemovedDate() {
        return removedDate;
    }
    public void setRemovedDate(String removedDate) {
        this.removedDate = removedDate;
    }
    public String getRemovedReason() {
        return removedReason;
    }
    public void setRemovedReason(String removedReason) {
        this.removedReason = removedReason;
    }
    public String getRemovedAuthority() {
        return removedAuthority;
    }
    public void setRemovedAuthority(String removedAuthority) {
        this.removedAuthority = removedAuthority;
    }
}
