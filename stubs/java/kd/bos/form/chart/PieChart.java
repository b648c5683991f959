package kd.bos.form.chart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.control.Control;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a pie chart.
public class PieChart extends Control {
    private final List<PieSeries> series = new ArrayList<>();
    private final Map<String, Object> options = new LinkedHashMap<>();

    public PieChart(String key) {
        super(key);
    }

    public void clearData() {
        series.clear();
    }

    public void setShowLegend(boolean showLegend) {
        options.put("showLegend", showLegend);
    }

    public void setLegendVertical(boolean legendVertical) {
        options.put("legendVertical", legendVertical);
    }

    public void setLegendAlign(XAlign x, YAlign y) {
        options.put("legendAlign", x + "," + y);
    }

    public void addTooltip(String key, Object value) {
        options.put("tooltip." + key, value);
    }

    public PieSeries createSeries(String name) {
        PieSeries created = new PieSeries(name);
        series.add(created);
        return created;
    }

    public List<PieSeries> getSeries() {
        return series;
    }

    @Override
    public String toString() {
        return series + " " + options;
    }
}
