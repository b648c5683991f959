package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the user's answer to a message box.
public enum MessageBoxResult {
    Yes(6), No(7), Cancel(2);

    private final int value;

    MessageBoxResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
