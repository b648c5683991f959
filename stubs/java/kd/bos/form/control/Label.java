package kd.bos.form.control;

import java.util.ArrayList;
import java.util.List;

import kd.bos.form.control.events.TipsListener;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a label, whose tips may open a form.
public class Label extends Control {
    private final List<TipsListener> tipsListeners = new ArrayList<>();

    public Label(String key) {
        super(key);
    }

    public void addTipsListener(TipsListener listener) {
        tipsListeners.add(listener);
    }

    public List<TipsListener> getTipsListeners() {
        return tipsListeners;
    }
}
