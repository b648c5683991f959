package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: values a page keeps between requests.
public interface IPageCache {
    String get(String key);

    void put(String key, String value);

    String getBigObject(String key);

    void putBigObject(String key, String value);
}
