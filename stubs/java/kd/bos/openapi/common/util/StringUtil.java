package kd.bos.openapi.common.util;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: string helpers.
public class StringUtil {
    public static boolean equals(String left, String right) {
        return left == null ? right == null : left.equals(right);
    }
}
