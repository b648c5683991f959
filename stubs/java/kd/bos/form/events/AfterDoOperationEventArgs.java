package kd.bos.form.events;

import java.util.EventObject;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: an operation of the form was done.
public class AfterDoOperationEventArgs extends EventObject {
    private final String operateKey;

    public AfterDoOperationEventArgs(Object source, String operateKey) {
        super(source);
        this.operateKey = operateKey;
    }

    public String getOperateKey() {
        return operateKey;
    }
}
