package kd.bos.lang;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the user's languages.
public enum Lang {
    zh_CN, zh_TW, en_US
}
