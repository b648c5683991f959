package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the buttons of a message box.
public enum MessageBoxOptions {
    OKCancel
}
