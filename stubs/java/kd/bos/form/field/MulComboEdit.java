package kd.bos.form.field;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.Control;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a multi-select drop-down list; its value is ",a,b".
public class MulComboEdit extends Control {
    private List<ComboItem> comboItems = new ArrayList<>();

    public MulComboEdit(String key) {
        super(key);
    }

    public List<ComboItem> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboItem> comboItems) {
        this.comboItems = comboItems == null ? new ArrayList<>() : comboItems;
    }
}
