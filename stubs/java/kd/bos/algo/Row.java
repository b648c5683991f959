package kd.bos.algo;

import java.util.List;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a row of a DataSet, its fields found by name in any case.
public class Row {
    private final List<String> columns;
    private final List<Object> values;

    Row(List<String> columns, List<Object> values) {
        this.columns = columns;
        this.values = values;
    }

    public String getString(String field) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).equalsIgnoreCase(field)) {
                return values.get(i) == null ? null : String.valueOf(values.get(i));
            }
        }
        throw new IllegalArgumentException("no field " + field);
    }
}
