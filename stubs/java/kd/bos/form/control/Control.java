package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.function.Consumer;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: a control of a form.
public class Control {
    private final String key;
    private final List<Consumer<EventObject>> clickListeners = new ArrayList<>();

    public Control(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void addClickListener(Consumer<EventObject> listener) {
        clickListeners.add(listener);
    }

    /** The user clicks the control: its click listeners hear of it. */
    public void click() {
        EventObject event = new EventObject(this);
        clickListeners.forEach(listener -> listener.accept(event));
    }
}
