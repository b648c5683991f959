package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.MainEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the rows of an entry.
public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private MainEntityType type;

    public DynamicObjectCollection() {
    }

    public DynamicObjectCollection(MainEntityType type, DynamicObject parent, List<DynamicObject> rows) {
        super(rows);
        this.type = type;
    }

    public MainEntityType getDynamicObjectType() {
        return type;
    }
}
