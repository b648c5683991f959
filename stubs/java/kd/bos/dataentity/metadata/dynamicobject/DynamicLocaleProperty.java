package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a multi-language text property (no form here has one).
public abstract class DynamicLocaleProperty implements IDataEntityProperty {
}
