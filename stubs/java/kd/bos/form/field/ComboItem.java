package kd.bos.form.field;

import kd.bos.dataentity.entity.LocaleString;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: an item of a drop-down list.
public class ComboItem {
    private String value;
    private LocaleString caption;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setCaption(LocaleString caption) {
        this.caption = caption;
    }
}
