package kd.bos.servicehelper.basedata;

import kd.bos.orm.query.QFilter;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: base data are used by the organisation in their useorg column.
public class BaseDataServiceHelper {
    public static QFilter getBaseDataFilter(String entityName, Long orgId) {
        return new QFilter("useorg", "=", orgId);
    }
}
