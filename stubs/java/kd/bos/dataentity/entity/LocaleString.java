package kd.bos.dataentity.entity;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a text in the user's language.
public class LocaleString {
    /**
     * Holds one text for every language, unlike the platform's LocaleString, which keeps one text
     * per language.
     */
    private final String value;

    public LocaleString(String value) {
        this.value = value;
    }

    public String getLocaleValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
