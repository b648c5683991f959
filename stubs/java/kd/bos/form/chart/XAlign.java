package kd.bos.form.chart;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: horizontal alignment.
public enum XAlign {
    right
}
