/*
 * Base of every company data record: a typed list of items plus an abstract data-type label.
 * Jackson stores the concrete class name in an "@type" property and uses the registered subtype
 * names to rebuild the right subclass. CompanyInfo holds a list of these records, sums their item
 * counts and looks them up by label.
 */
package kd.scmc.scmdi.marketpulse.common.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyAbnormalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyChattelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyHistoryNameInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyIllegalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPledgeInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPunishInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanySimpleCancelInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "@type")
@JsonSubTypes({
        // During deserialization, the "@type" value must equal one of these names to choose the
        // subclass. A new subclass that is not registered here cannot be read back from a
        // polymorphic BaseInfo field.
        @JsonSubTypes.Type(value = CompanyAbnormalInfo.class, name = "CompanyAbnormalInfo"),
        @JsonSubTypes.Type(value = CompanyBusinessInfo.class, name = "CompanyBusinessInfo"),
        @JsonSubTypes.Type(value = CompanyChattelInfo.class, name = "CompanyChattelInfo"),
        @JsonSubTypes.Type(value = CompanyHistoryNameInfo.class, name = "CompanyHistoryNameInfo"),
        @JsonSubTypes.Type(value = CompanyIllegalInfo.class, name = "CompanyIllegalInfo"),
        @JsonSubTypes.Type(value = CompanyPledgeInfo.class, name = "CompanyPledgeInfo"),
        @JsonSubTypes.Type(value = CompanyPunishInfo.class, name = "CompanyPunishInfo"),
        @JsonSubTypes.Type(value = CompanySimpleCancelInfo.class, name = "CompanySimpleCancelInfo")

})

public abstract class BaseInfo<T> {
    // Null until setBaseData is called. CompanyInfo calls size() on this list when counting risks.
    public List<T> getBaseData() {
        return baseData;
    }
    private List<T> baseData;
    // The label that identifies the record's kind. CompanyInfo lookups compare against it with
    // equals.
    public abstract String getDataType();
    public void setBaseData(List<T> baseData) {
        this.baseData = baseData;
    }
}
