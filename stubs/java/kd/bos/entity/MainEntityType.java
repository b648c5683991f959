package kd.bos.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the type of a form's data, or of an entry's rows.
public class MainEntityType implements IDataEntityType {
    private final String name;
    private final LocaleString displayName;
    private final Map<String, IDataEntityProperty> properties = new LinkedHashMap<>();

    public MainEntityType(String name, String displayName, List<String> fields) {
        this.name = name;
        this.displayName = new LocaleString(displayName);
        fields.forEach(field -> properties.put(field, new Property(field, field, null)));
    }

    /** Adds an entry: a property whose value is a collection of rows of the given type. */
    public void addEntry(MainEntityType rowType) {
        properties.put(rowType.getName(), new Property(rowType.getName(), rowType.getDisplayName().getLocaleValue(), rowType));
    }

    /** The row type of the entry of that name, or null where it is no entry. */
    public MainEntityType getEntryType(String key) {
        IDataEntityProperty property = properties.get(key);
        return property == null ? null : ((Property) property).rowType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LocaleString getDisplayName() {
        return displayName;
    }

    @Override
    public Map<String, IDataEntityProperty> getProperties() {
        return properties;
    }

    private static class Property implements IDataEntityProperty {
        private final String name;
        private final LocaleString displayName;
        private final MainEntityType rowType;

        Property(String name, String displayName, MainEntityType rowType) {
            this.name = name;
            this.displayName = new LocaleString(displayName);
            this.rowType = rowType;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public LocaleString getDisplayName() {
            return displayName;
        }
    }
}
