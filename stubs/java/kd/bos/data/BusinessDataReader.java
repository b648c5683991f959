package kd.bos.data;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: loads the base data that entities refer to; the forms here refer to none.
public class BusinessDataReader {
    public static void loadRefence(DynamicObject[] entities, IDataEntityType type) {
    }
}
