package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: names the answer to a confirm box for the plug-ins.
public class ConfirmCallBackListener {
    private final String callBackId;

    public ConfirmCallBackListener(String callBackId) {
        this.callBackId = callBackId;
    }

    public String getCallBackId() {
        return callBackId;
    }
}
