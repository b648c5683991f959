package kd.bos.form;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: how a form opens.
public enum ShowType {
    MainNewTabPage, Modal
}
