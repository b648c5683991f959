package kd.bos.form.control.events;

import java.util.EventObject;

import kd.bos.form.FormShowParameter;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the tips of a label are about to open; the listener names what they open with.
public class BeforeShowTipsEvent extends EventObject {
    private FormShowParameter formShowParameter = new FormShowParameter();

    public BeforeShowTipsEvent(Object source) {
        super(source);
    }

    public FormShowParameter getFormshowParameter() {
        return formShowParameter;
    }

    public void setFormshowParameter(FormShowParameter formShowParameter) {
        this.formShowParameter = formShowParameter;
    }
}
