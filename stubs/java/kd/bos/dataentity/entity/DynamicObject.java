package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.MainEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: an entity's values by property, entries as collections of rows.
public class DynamicObject {
    private final MainEntityType type;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DynamicObject(MainEntityType type) {
        this.type = type;
        type.getProperties().keySet().forEach(key -> values.put(key,
                type.getEntryType(key) == null ? null : new DynamicObjectCollection(type.getEntryType(key), this, new ArrayList<>())));
    }

    public MainEntityType getDataEntityType() {
        return type;
    }

    public Object get(String key) {
        check(key);
        return values.get(key);
    }

    @SuppressWarnings("unchecked")
    public void set(String key, Object value) {
        check(key);
        MainEntityType rowType = type.getEntryType(key);
        values.put(key, rowType == null ? value : new DynamicObjectCollection(rowType, this, (List<DynamicObject>) value));
    }

    public DynamicObjectCollection getDynamicObjectCollection(String key) {
        return (DynamicObjectCollection) get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    /** The values by property, as they are. */
    public Map<String, Object> getValues() {
        return values;
    }

    private void check(String key) {
        if (!values.containsKey(key)) {
            throw new IllegalArgumentException(type.getName() + " has no property " + key);
        }
    }
}
