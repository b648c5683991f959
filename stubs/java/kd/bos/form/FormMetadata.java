package kd.bos.form;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.MainEntityType;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a form's metadata, read from forms/<form id>.json on the class path.
public class FormMetadata {
    public String caption;
    /** the plug-in's class */
    public String plugin;
    /** head fields */
    public List<String> fields = new ArrayList<>();
    public List<Entry> entries = new ArrayList<>();
    /** controls by key: Button, Label, CardEntry, MulComboEdit, PieChart or Control */
    public Map<String, String> controls = new LinkedHashMap<>();
    public List<String> operations = new ArrayList<>();
    /** the form that a label's tips open, by label */
    public Map<String, String> tips = new LinkedHashMap<>();

    public static class Entry {
        public String key;
        public String name;
        public int pageRow;
        public List<String> fields = new ArrayList<>();
    }

    public static FormMetadata load(String formId) {
        try (InputStream in = FormMetadata.class.getResourceAsStream("/forms/" + formId + ".json")) {
            if (in == null) {
                throw new IllegalArgumentException("no form " + formId);
            }
            return JSON.parseObject(in, StandardCharsets.UTF_8, FormMetadata.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public MainEntityType getEntityType(String formId) {
        MainEntityType type = new MainEntityType(formId, caption, fields);
        entries.forEach(entry -> type.addEntry(new MainEntityType(entry.key, entry.name, entry.fields)));
        return type;
    }
}
