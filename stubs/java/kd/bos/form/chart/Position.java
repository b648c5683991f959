package kd.bos.form.chart;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: where a chart label stands.
public enum Position {
    right
}
