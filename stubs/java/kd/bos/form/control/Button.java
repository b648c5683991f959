package kd.bos.form.control;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a button.
public class Button extends Control {
    public Button(String key) {
        super(key);
    }
}
