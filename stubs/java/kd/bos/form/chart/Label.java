package kd.bos.form.chart;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the labels of a chart series.
public class Label {
    private boolean show;
    private Position position;
    private String formatter;

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    @Override
    public String toString() {
        return show ? formatter + " at " + position : "hidden";
    }
}
