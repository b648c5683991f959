package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.LocaleString;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a property of an entity: a field, or an entry of rows.
public interface IDataEntityProperty {
    String getName();

    LocaleString getDisplayName();
}
