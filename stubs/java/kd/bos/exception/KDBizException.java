package kd.bos.exception;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a business error shown to the user.
public class KDBizException extends RuntimeException {
    public KDBizException(String message) {
        super(message);
    }
}
