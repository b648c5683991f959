package kd.bos.dataentity.utils;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: string helpers.
public class StringUtils {
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
