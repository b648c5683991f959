package kd.bos.dataentity.resource;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: resources are the Chinese texts themselves, formatted with their arguments.
public class ResManager {
    /**
     * This stub ignores the resource id and system and returns the text as given, unlike the
     * platform, which looks the text up by that id.
     */
    public static String loadKDString(String text, String resourceId, String system, Object... args) {
        return args.length == 0 ? text : String.format(text, args);
    }
}
