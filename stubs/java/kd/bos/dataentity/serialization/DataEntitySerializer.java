package kd.bos.dataentity.serialization;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.MainEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: an entity to a JSON string and back.
public class DataEntitySerializer {
    public static String serializerToString(DynamicObject entity, DataEntitySerializerOption option) {
        return JSON.toJSONString(toMap(entity, option));
    }

    private static Map<String, Object> toMap(DynamicObject entity, DataEntitySerializerOption option) {
        Map<String, Object> map = new LinkedHashMap<>();
        entity.getDataEntityType().getProperties().forEach((key, property) -> {
            if (option.getDataEntityBinder().isSerializProperty(property, option)) {
                Object value = entity.get(key);
                if (value instanceof DynamicObjectCollection) {
                    JSONArray rows = new JSONArray();
                    ((DynamicObjectCollection) value).forEach(row -> rows.add(toMap(row, option)));
                    value = rows;
                }
                map.put(key, value instanceof CharSequence ? value.toString() : value);
            }
        });
        return map;
    }

    public static Object deSerializerFromString(String text, IDataEntityType type) {
        return toEntity(JSON.parseObject(text), (MainEntityType) type);
    }

    private static DynamicObject toEntity(JSONObject map, MainEntityType type) {
        DynamicObject entity = new DynamicObject(type);
        map.forEach((key, value) -> {
            MainEntityType rowType = type.getEntryType(key);
            if (rowType == null) {
                entity.set(key, value);
            } else {
                DynamicObjectCollection rows = entity.getDynamicObjectCollection(key);
                ((JSONArray) value).forEach(row -> rows.add(toEntity((JSONObject) row, rowType)));
            }
        });
        return entity;
    }
}
