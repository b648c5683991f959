package kd.bos.dataentity.serialization;

import kd.bos.dataentity.metadata.IDataEntityProperty;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: decides which properties are serialized.
public interface IDataEntityBinder {
    default boolean isSerializProperty(IDataEntityProperty prop, DataEntitySerializerOption option) {
        return true;
    }
}
