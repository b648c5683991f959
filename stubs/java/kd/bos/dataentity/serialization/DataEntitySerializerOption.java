package kd.bos.dataentity.serialization;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: how an entity is serialized; every property is a simple value or an entry here.
public class DataEntitySerializerOption {
    private IDataEntityBinder dataEntityBinder = new IDataEntityBinder() {
    };

    public void setIncludeComplexProperty(boolean include) {
    }

    public void setIncludeCollectionProperty(boolean include) {
    }

    public void setIncludeDataEntityState(boolean include) {
    }

    public void setIncludeType(boolean include) {
    }

    public IDataEntityBinder getDataEntityBinder() {
        return dataEntityBinder;
    }

    public void setDataEntityBinder(IDataEntityBinder dataEntityBinder) {
        this.dataEntityBinder = dataEntityBinder;
    }
}
