package kd.bos.form.control.events;

import java.util.EventObject;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the tips of a label opened.
public class AfterShowTipsEvent extends EventObject {
    public AfterShowTipsEvent(Object source) {
        super(source);
    }
}
