package kd.bos.form.chart;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a series of a pie chart: a value a name.
public class PieSeries {
    private final String name;
    private final Map<String, Number> data = new LinkedHashMap<>();
    private Label label;

    PieSeries(String name) {
        this.name = name;
    }

    /**
     * The color is dropped in this stub, unlike the platform's series, which draws the item in
     * that color.
     */
    public void addData(String itemName, Number value, String color) {
        data.put(itemName, value);
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public Map<String, Number> getData() {
        return data;
    }

    @Override
    public String toString() {
        return name + data + " label " + label;
    }
}
