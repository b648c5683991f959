/*
 * Holds everything gathered about one company: business registration data, former names, partner
 * type, data source, avatar path and a list of typed risk records. Risk records are appended one
 * at a time through addRiskInfo, or the whole list is replaced. They are read back by data type,
 * summed into a total, or rendered into a one-line summary of counts per requested type.
 */
package kd.scmc.scmdi.marketpulse.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.scmc.scmdi.marketpulse.common.vo.BaseInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyHistoryNameInfo;

/**
 * Unknown JSON properties are skipped during Jackson deserialization, so extra fields in stored or
 * received data do not cause failure.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyInfo {
    public CompanyBusinessInfo getBusinessInfo() {
        return businessInfo;
    }
    public void setBusinessInfo(CompanyBusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }
    /**
     * Starts empty rather than null, so the stream-based readers below work before any risk is
     * added.
     */
    List<BaseInfo<?>> riskInfos = new ArrayList<>(10);
    String dataSource;
    public String getPartnerType() {
        return partnerType;
    }
    public void setPartnerType(String partnerType) {
        this.partnerType = partnerType;
    }
    String partnerType;
    CompanyBusinessInfo businessInfo;




    CompanyHistoryNameInfo historyNameInfo;
    public CompanyHistoryNameInfo getHistoryNameInfo() {
        return historyNameInfo;
    }

    public void setHistoryNameInfo(CompanyHistoryNameInfo historyNameInfo) {
        this.historyNameInfo = historyNameInfo;
    }




    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Each status is matched against each record's data type, and one record per status is used.
     * For a record with 2 items under a matching status, this appends the type, the localized
     * count text and " | ". A status that appears twice is reported twice.
     */
    public String getRiskText(String [] status){
        StringBuilder riskTextBuilder = new StringBuilder("其中：");
        Arrays.stream(status).forEach(item->{
            getRiskInfos().stream().filter(riskInfo -> riskInfo.getDataType().equals(item)).findAny().ifPresent(riskInfo->{
                riskTextBuilder.append(riskInfo.getDataType()).append(String.format(ResManager.loadKDString("%s条", "CompanyInfo_1", "scmc-scmdi-marketpulse"),riskInfo.getBaseData().size())).append(" | ");
            });
        });
        // Drops the trailing 3-character " | ". When nothing matched, the builder holds only the
        // 3-character prefix and the result is the empty string.
        return riskTextBuilder.substring(0,riskTextBuilder.length()-3);
    }
    /**
     * Adds up the item counts of every risk record and returns 0 for an empty list.
     */
    public Integer getRiskTotalNumber(){
       return riskInfos.stream().mapToInt(riskInfo ->   riskInfo.getBaseData().size()).sum();
    }

    public List<BaseInfo<?>> getRiskInfos() {
        return riskInfos;
    }

    /**
     * Concurrent calls to this method on the same instance are serialised. The other accessors
     * take no lock.
     */
    public synchronized void addRiskInfo(BaseInfo<?> riskInfo) {
        riskInfos.add(riskInfo);
    }
    /**
     * Returns the first record whose data type equals riskType, or null if none matches; riskType
     * must be non-null. The unchecked cast means a wrong T fails only at the caller's assignment.
     */
    public <T extends BaseInfo<?>> T getRiskInfoByRiskType(String riskType){
        return (T) riskInfos.stream().filter(riskInfo->riskType.equals(riskInfo.getDataType())).findFirst().orElse(null);
    }

    public void setRiskInfos(List<BaseInfo<?>> riskInfos) {
        this.riskInfos = riskInfos;
    }
    String avatarPath;
    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }


}
