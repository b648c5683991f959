/*
 * Queries customer base data that the current request's organization can see, tagging each row
 * with a fixed customer partner type.
 */
package kd.scmc.scmdi.marketpulse.business.partnerinfo;

import kd.bos.algo.DataSet;
import kd.bos.context.RequestContext;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;

/**
 * @Description 客户相关信息
 */
public class CustomInfos extends BasePartnerInfos {

    @Override
    protected DataSet getAllPartnerDataSet(){
       long orgId= RequestContext.get().getOrgId();
        // Starts from the organization's base-data visibility filter for bd_customer. The next
        // three conditions narrow it further, and a row must meet all of them.
        QFilter customerFilter=BaseDataServiceHelper.getBaseDataFilter("bd_customer",orgId);
        customerFilter.and(new QFilter("status","=","C"));
        customerFilter.and(new QFilter("customerstatus.number","=","ZSKH"));
        customerFilter.and(new QFilter("enable","=","1"));
        // partnerType is a constant literal column, and the selected names match the columns
        // BasePartnerInfos reads from each row.
        DataSet rows = QueryServiceHelper.queryDataSet(SupplierInfos.class.getName(),
                "bd_customer",
                "'客户' as partnerType,"+"name,"+"societycreditcode,"+"picturefield",
                customerFilter.toArray(),
                "");
        //去重
        return rows.distinct();

    }

}
