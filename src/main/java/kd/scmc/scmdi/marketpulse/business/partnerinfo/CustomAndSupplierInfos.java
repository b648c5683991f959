/*
 * Merges the customer and supplier queries into one DataSet, so getPartnerInfos returns both kinds
 * of partner.
 */
package kd.scmc.scmdi.marketpulse.business.partnerinfo;

import kd.bos.algo.DataSet;

/**
 * @Description 客户和供应商合并后的信息
 */
public class CustomAndSupplierInfos extends BasePartnerInfos {

    @Override
    protected DataSet getAllPartnerDataSet(){
        CustomInfos customInfos = new CustomInfos();
        DataSet customerDataSet = customInfos.getAllPartnerDataSet();
        SupplierInfos supplierInfos = new SupplierInfos();
        DataSet supplierDataSet = supplierInfos.getAllPartnerDataSet();
        // distinct drops repeated rows only. Customer and supplier rows carry different
        // partnerType literals, so a company that is both stays twice.
        return customerDataSet.union(supplierDataSet).distinct();
    }

}
