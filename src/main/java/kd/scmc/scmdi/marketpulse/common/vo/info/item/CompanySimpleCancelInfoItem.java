/*
 * Carries one simplified-deregistration record as a plain bean whose fastjson @JSONField
 * annotations map the snake_case JSON keys, including the leading-underscore _id, onto camelCase
 * Java fields. Values pass through unchanged: every date, time and URL stays a String with no
 * parsing or format check, and the two Integer flags stay null when their key is absent. The
 * getters and setters only read and write the matching field, so conversion to and from JSON goes
 * through them with no extra logic.
 */
package kd.scmc.scmdi.marketpulse.common.vo.info.item;

import com.alibaba.fastjson.annotation.JSONField;

// 简易注销信息
public class CompanySimpleCancelInfoItem {
    /**
     * The JSON key _id binds to this field through the annotation name, so renaming the Java field
     * keeps the binding, but changing the annotation string changes which key is read and written.
     */
    @JSONField(name = "_id")
    String id;
    /**
     * Stored as text exactly as received; nothing here checks it against id or any other field.
     */
    @JSONField(name = "company_id")
    String companyId;
    @JSONField(name = "simple_cancel_record")
    String simpleCancelRecord;
    @JSONField(name = "simple_cancel_title")
    String simpleCancelTitle;
    /**
     * Start and end dates are raw strings, so no ordering between them is enforced and a caller
     * comparing them must parse them first.
     */
    @JSONField(name = "simple_cancel_startdate")
    String simpleCancelStartDate;
    @JSONField(name = "simple_cancel_enddate")
    String simpleCancelEndDate;
    @JSONField(name = "simple_cancel_company_name")
    String simpleCancelCompanyName;
    @JSONField(name = "simple_cancel_company_code")
    String simpleCancelCompanyCode;
    @JSONField(name = "simple_cancel_credit_no")
    String simpleCancelCreditNo;
    @JSONField(name = "simple_cancel_authority")
    String simpleCancelAuthority;
    @JSONField(name = "simple_cancel_result")
    String simpleCancelResult;
    @JSONField(name = "simple_cancel_result_date")
    String simpleCancelResultDate;
    /**
     * Both URLs are kept unvalidated, so an empty or malformed address passes through as given.
     */
    @JSONField(name = "simple_cancel_commit_url")
    String simpleCancelCommitUrl;
    @JSONField(name = "simple_cancel_source_url")
    String simpleCancelSourceUrl;
    /**
     * Integer rather than int, so a missing use_flag key leaves null instead of 0; callers must
     * check for null before unboxing.
     */
    @JSONField(name = "use_flag")
    Integer useFlag;
    /**
     * Boxed for the same reason as useFlag: an absent is_history key yields null, not 0.
     */
    @JSONField(name = "is_history")
    Integer isHistory;
    /**
     * Creation and update times are strings with no enforced format, so update_time is never
     * checked to be later than create_time.
     */
    @JSONField(name = "create_time")
    String createTime;
    @JSONField(name = "update_time")
    String updateTime;

    /**
     * Fields have package-private access, so code in this package can read or write them without
     * going through these accessors, which themselves add no checks.
     */
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getCompanyId() {
        return companyId;
    }
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
    public String getSimpleCancelRecord() {
        return simpleCancelRecord;
    }
    public void setSimpleCancelRecord(String simpleCancelRecord) {
        this.simpleCancelRecord = simpleCancelRecord;
    }
    public String getSimpleCancelTitle() {
        return simpleCancelTitle;
    }
    public void setSimpleCancelTitle(String simpleCancelTitle) {
        this.simpleCancelTitle = simpleCancelTitle;
    }
    public String getSimpleCancelStartDate() {
        return simpleCancelStartDate;
    }
    public void setSimpleCancelStartDate(String simpleCancelStartDate) {
        this.simpleCancelStartDate = simpleCancelStartDate;
    }
    public String getSimpleCancelEndDate() {
        return simpleCancelEndDate;
    }
    public void setSimpleCancelEndDate(String simpleCancelEndDate) {
        this.simpleCancelEndDate = simpleCancelEndDate;
    }
    public String getSimpleCancelCompanyName() {
        return simpleCancelCompanyName;
    }
    public void setSimpleCancelCompanyName(String simpleCancelCompanyName) {
        this.simpleCancelCompanyName = simpleCancelCompanyName;
    }
    public String getSimpleCancelCompanyCode() {
        return simpleCancelCompanyCode;
    }
    public void setSimpleCancelCompanyCode(String simpleCancelCompanyCode) {
        this.simpleCancelCompanyCode = simpleCancelCompanyCode;
    }
    public String getSimpleCancelCreditNo() {
        return simpleCancelCreditNo;
    }
    public void setSimpleCancelCreditNo(String simpleCancelCreditNo) {
        this.simpleCancelCreditNo = simpleCancelCreditNo;
    }
    public String getSimpleCancelAuthority() {
        return simpleCancelAuthority;
    }
    public void setSimpleCancelAuthority(String simpleCancelAuthority) {
        this.simpleCancelAuthority = simpleCancelAuthority;
    }
    public String getSimpleCancelResult() {
        return simpleCancelResult;
    }
    public void setSimpleCancelResult(String simpleCancelResult) {
        this.simpleCancelResult = simpleCancelResult;
    }
    public String getSimpleCancelResultDate() {
        return simpleCancelResultDate;
    }
    public void setSimpleCancelResultDate(String simpleCancelResultDate) {
        this.simpleCancelResultDate = simpleCancelResultDate;
    }
    public String getSimpleCancelCommitUrl() {
        return simpleCancelCommitUrl;
    }
    public void setSimpleCancelCommitUrl(String simpleCancelCommitUrl) {
        this.simpleCancelCommitUrl = simpleCancelCommitUrl;
    }
    public String getSimpleCancelSourceUrl() {
        return simpleCancelSourceUrl;
    }
    public void setSimpleCancelSourceUrl(String simpleCancelSourceUrl) {
        this.simpleCancelSourceUrl = simpleCancelSourceUrl;
    }
    /**
     * Returns the boxed value, so unboxing it to int when it is null throws NullPointerException.
     */
    public Integer getUseFlag() {
        return useFlag;
    }
    public void setUseFlag(Integer useFlag) {
        this.useFlag = useFlag;
    }
    public Integer getIsHistory() {
        return isHistory;
    }
    public void setIsHistory(Integer isHistory) {
        this.isHistory = isHistory;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }
    /**
     * Like every setter in this bean, stores the argument as given, null included.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
