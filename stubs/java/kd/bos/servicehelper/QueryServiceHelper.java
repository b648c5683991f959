package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.orm.query.QFilter;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: queries an entity's table (named as the entity) in DB.
public class QueryServiceHelper {
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBy) {
        List<Object> params = new ArrayList<>();
        StringBuilder sql = new StringBuilder("select ").append(selectFields).append(" from ").append(entityName);
        for (int i = 0; i < filters.length; i++) {
            sql.append(i == 0 ? " where " : " and ").append(filters[i].toSql(params));
        }
        if (orderBy != null && !orderBy.trim().isEmpty()) {
            sql.append(" order by ").append(orderBy);
        }
        return DB.query(sql.toString(), params);
    }
}
