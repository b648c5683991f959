package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a condition on an entity's property.
// A dotted property (customerstatus.number) stands for one column named with '_' (customerstatus_number).
public class QFilter {
    private final String property;
    private final String compare;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String compare, Object value) {
        this.property = property;
        this.compare = compare;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    /** The SQL condition, its values added to params. */
    public String toSql(List<Object> params) {
        params.add(value);
        StringBuilder sql = new StringBuilder(property.replace('.', '_')).append(' ').append(compare).append(" ?");
        ands.forEach(filter -> sql.append(" and ").append(filter.toSql(params)));
        return sql.toString();
    }
}
