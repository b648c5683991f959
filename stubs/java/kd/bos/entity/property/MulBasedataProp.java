package kd.bos.entity.property;

import kd.bos.dataentity.metadata.IDataEntityProperty;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a multi-select base data property (no form here has one).
public abstract class MulBasedataProp implements IDataEntityProperty {
}
