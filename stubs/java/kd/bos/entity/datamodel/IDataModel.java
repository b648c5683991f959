package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.MainEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the data of a form: head fields and entries of rows.
public interface IDataModel {
    void setValue(String key, Object value);

    void setValue(String key, Object value, int rowIndex);

    Object getValue(String key);

    Object getValue(String key, int rowIndex);

    void beginInit();

    void endInit();

    int[] batchCreateNewEntryRow(String entryKey, int rowCount);

    void deleteEntryData(String entryKey);

    int getEntryCurrentRowIndex(String entryKey);

    void setEntryCurrentRowIndex(String entryKey, int rowIndex);

    DynamicObjectCollection getEntryEntity(String entryKey);

    DynamicObject getDataEntity();

    MainEntityType getDataEntityType();

    void updateEntryCache(DynamicObjectCollection entryEntity);
}
