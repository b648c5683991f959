package kd.bos.entity.datamodel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.datamodel.events.ChangeData;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the data of a form; a change made outside beginInit/endInit is told to the listener.
public class DataModel implements IDataModel {
    private final DynamicObject dataEntity;
    private final Map<String, Integer> currentRows = new HashMap<>();
    private final Consumer<PropertyChangedArgs> changeListener;
    private boolean initializing;

    public DataModel(MainEntityType type, Consumer<PropertyChangedArgs> changeListener) {
        this.dataEntity = new DynamicObject(type);
        this.changeListener = changeListener;
    }

    /** The entry that holds the field, or null for a head field. */
    private String entryOf(String field) {
        MainEntityType type = getDataEntityType();
        return type.getProperties().keySet().stream()
                .filter(key -> type.getEntryType(key) != null && type.getEntryType(key).getProperties().containsKey(field))
                .findFirst().orElse(null);
    }

    @Override
    public void setValue(String key, Object value) {
        String entryKey = entryOf(key);
        if (entryKey != null) {
            setValue(key, value, getEntryCurrentRowIndex(entryKey));
        } else {
            change(dataEntity, key, value, -1);
        }
    }

    @Override
    public void setValue(String key, Object value, int rowIndex) {
        change(getEntryEntity(entryOf(key)).get(rowIndex), key, value, rowIndex);
    }

    private void change(DynamicObject target, String key, Object value, int rowIndex) {
        Object oldValue = target.get(key);
        target.set(key, value);
        if (!initializing && !Objects.equals(oldValue, value)) {
            changeListener.accept(new PropertyChangedArgs(target.getDataEntityType().getProperties().get(key),
                    new ChangeData[]{new ChangeData(rowIndex, oldValue, value)}));
        }
    }

    @Override
    public Object getValue(String key) {
        String entryKey = entryOf(key);
        return entryKey == null ? dataEntity.get(key) : getValue(key, getEntryCurrentRowIndex(entryKey));
    }

    @Override
    public Object getValue(String key, int rowIndex) {
        return getEntryEntity(entryOf(key)).get(rowIndex).get(key);
    }

    @Override
    public void beginInit() {
        initializing = true;
    }

    @Override
    public void endInit() {
        initializing = false;
    }

    @Override
    public int[] batchCreateNewEntryRow(String entryKey, int rowCount) {
        DynamicObjectCollection rows = getEntryEntity(entryKey);
        int[] indexes = new int[rowCount];
        for (int i = 0; i < rowCount; i++) {
            rows.add(new DynamicObject(rows.getDynamicObjectType()));
            indexes[i] = rows.size() - 1;
        }
        return indexes;
    }

    @Override
    public void deleteEntryData(String entryKey) {
        getEntryEntity(entryKey).clear();
        currentRows.remove(entryKey);
    }

    @Override
    public int getEntryCurrentRowIndex(String entryKey) {
        return currentRows.getOrDefault(entryKey, 0);
    }

    @Override
    public void setEntryCurrentRowIndex(String entryKey, int rowIndex) {
        if (rowIndex < 0 || rowIndex >= getEntryEntity(entryKey).size()) {
            throw new IndexOutOfBoundsException(entryKey + " has no row " + rowIndex);
        }
        currentRows.put(entryKey, rowIndex);
    }

    @Override
    public DynamicObjectCollection getEntryEntity(String entryKey) {
        return dataEntity.getDynamicObjectCollection(entryKey);
    }

    @Override
    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    @Override
    public MainEntityType getDataEntityType() {
        return dataEntity.getDataEntityType();
    }

    @Override
    public void updateEntryCache(DynamicObjectCollection entryEntity) {
        dataEntity.set(entryEntity.getDynamicObjectType().getName(), entryEntity);
    }
}
