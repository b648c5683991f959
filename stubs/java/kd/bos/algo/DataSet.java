package kd.bos.algo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the rows of a query, read once, released by close.
public class DataSet implements AutoCloseable {
    private final List<String> columns;
    private final List<List<Object>> rows;
    private int cursor;

    public DataSet(List<String> columns, List<List<Object>> rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public boolean hasNext() {
        return cursor < rows.size();
    }

    public Row next() {
        return new Row(columns, rows.get(cursor++));
    }

    /** The rows left in this set, then those left in the other (of the same columns). */
    public DataSet union(DataSet other) {
        List<List<Object>> all = new ArrayList<>(rows.subList(cursor, rows.size()));
        all.addAll(other.rows.subList(other.cursor, other.rows.size()));
        return new DataSet(columns, all);
    }

    /** The rows left, each distinct row once, in their order. */
    public DataSet distinct() {
        return new DataSet(columns, new ArrayList<>(new LinkedHashSet<>(rows.subList(cursor, rows.size()))));
    }

    /** Releases the rows: nothing is left to read. */
    @Override
    public void close() {
        rows.clear();
        cursor = 0;
    }
}
