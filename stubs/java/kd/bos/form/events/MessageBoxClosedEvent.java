package kd.bos.form.events;

import java.util.EventObject;

import kd.bos.form.MessageBoxResult;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the user answered a message box.
public class MessageBoxClosedEvent extends EventObject {
    private final String callBackId;
    private final MessageBoxResult result;

    public MessageBoxClosedEvent(Object source, String callBackId, MessageBoxResult result) {
        super(source);
        this.callBackId = callBackId;
        this.result = result;
    }

    public String getCallBackId() {
        return callBackId;
    }

    public MessageBoxResult getResult() {
        return result;
    }
}
