package kd.bos.logging;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: hands out logs by class.
public class LogFactory {
    public static Log getLog(Class<?> type) {
        return new Log(type.getName());
    }
}
