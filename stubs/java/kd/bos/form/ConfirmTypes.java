package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: kinds of confirm box.
public enum ConfirmTypes {
    Default
}
