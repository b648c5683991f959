/*
 * Names which partner roles a company filter covers, as one supplier label, one customer label, or
 * both. Each constant pairs its label set with a factory for the matching partner-info handler.
 * The handler comes from getByPartnerTypes, which finds the constant whose label set equals the
 * caller's labels.
 */
package kd.scmc.scmdi.marketpulse.common.enums;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.scmc.scmdi.marketpulse.business.partnerinfo.BasePartnerInfos;
import kd.scmc.scmdi.marketpulse.business.partnerinfo.CustomAndSupplierInfos;
import kd.scmc.scmdi.marketpulse.business.partnerinfo.CustomInfos;
import kd.scmc.scmdi.marketpulse.business.partnerinfo.SupplierInfos;

import org.apache.commons.lang.StringUtils;

/**
 * 客户供应商标识
 */
public enum PartnerEnum {


    Supplier(SupplierInfos::new, new String[]{"供应商"}),
    Custom(CustomInfos::new, new String[]{"客户"}),
    CustomAndSupplier(CustomAndSupplierInfos::new, new String[]{"供应商", "客户"});

    /**
     * The handler is built by a constructor reference, so every getPartnerInfosSupplier call
     * returns a new instance.
     */
    private final Supplier<BasePartnerInfos> partnerInfosSupplier;

    public BasePartnerInfos getPartnerInfosSupplier() {
        return partnerInfosSupplier.get();
    }

    /**
     * Returns the constant's own array. Callers must not modify it, because getByPartnerTypes
     * compares against it.
     */
    public String[] getPartnerTypes() {
        return partnerTypes;
    }


    private final String[] partnerTypes;

    /**
     * 构造函数用于初始化枚举值
     */
    PartnerEnum(Supplier<BasePartnerInfos> partnerInfosSupplier, String[] partnerTypes) {
        this.partnerInfosSupplier = partnerInfosSupplier;
        this.partnerTypes = partnerTypes;
    }

    /**
     * 根据编码获取对应的枚举值
     *
     * @param partnerTypes 传入的编码列表
     * @return 对应的枚举值
     */
    public static PartnerEnum getByPartnerTypes(String[] partnerTypes) {
        // Set comparison ignores order, duplicates and blank entries. {"客户","供应商"} yields
        // CustomAndSupplier, and {"供应商"," "} yields Supplier. An empty or all-blank input matches
        // nothing and throws.
        Set<String> codeSet = convertArrayToSet(partnerTypes);
        Optional<PartnerEnum> partnerEnum = Arrays.stream(PartnerEnum.values())
                .filter(partner -> codeSet.equals(convertArrayToSet(partner.getPartnerTypes())))
                .findFirst();
        if (partnerEnum.isPresent()) {
            return partnerEnum.get();
        } else {
            final String message = ResManager.loadKDString("暂未支持该企业类型过滤。", "PartnerEnum_0", "scmc-scmdi-form");
            throw new KDBizException(message);
        }
    }

    /**
     * The array must be non-null. StringUtils.isNotBlank drops null, empty and whitespace-only
     * entries.
     */
    public static Set<String> convertArrayToSet(String[] codes) {
        return Arrays.stream(codes)
                //过滤空字符串等异常值
                .filter(StringUtils::isNotBlank)
                //转换为不重复的结果集
                .collect(Collectors.toCollection(HashSet::new));
    }
}
