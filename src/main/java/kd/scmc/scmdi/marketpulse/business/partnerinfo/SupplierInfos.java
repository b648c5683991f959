/*
 * Queries supplier base data that the current request's organization can see, tagging each row
 * with a fixed supplier partner type.
 */
package kd.scmc.scmdi.marketpulse.business.partnerinfo;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

/**
 * @Description 供应相关信息
 */
public class SupplierInfos extends BasePartnerInfos {

    @Override
    protected DataSet getAllPartnerDataSet(){
        long orgId= RequestContext.get().getOrgId();
        // Starts from the organization's base-data visibility filter for bd_supplier. The next
        // three conditions narrow it further, and a row must meet all of them.
        QFilter supplierFilter=BaseDataServiceHelper.getBaseDataFilter("bd_supplier",orgId);
        supplierFilter.and(new QFilter("status","=","C"));
        supplierFilter.and(new QFilter("supplier_status.number","=","ZCGYS"));
        supplierFilter.and(new QFilter("enable","=","1"));
        // partnerType is a constant literal column, and the selected names match the columns
        // BasePartnerInfos reads from each row.
        DataSet rows = QueryServiceHelper.queryDataSet(SupplierInfos.class.getName(),
                "bd_supplier",
                "'供应商' as partnerType,"+"name,"+"societycreditcode,"+"picturefield",
                supplierFilter.toArray(),
                "");
        //去重
        return rows.distinct();
    }
}
