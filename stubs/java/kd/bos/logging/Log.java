package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a log on java.util.logging.
public class Log {
    private final Logger logger;

    Log(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String message, Object... args) {
        logger.info(args.length == 0 ? message : message + " " + java.util.Arrays.toString(args));
    }

    public void error(Throwable throwable) {
        logger.log(Level.SEVERE, String.valueOf(throwable), throwable);
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }
}
