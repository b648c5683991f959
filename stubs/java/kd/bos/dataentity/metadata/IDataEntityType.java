package kd.bos.dataentity.metadata;

import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the type of an entity, its properties by name.
public interface IDataEntityType {
    String getName();

    LocaleString getDisplayName();

    Map<String, IDataEntityProperty> getProperties();
}
