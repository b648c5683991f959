package kd.bos.form.control.events;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: listens to the tips of a label.
public interface TipsListener {
    void beforeShowTips(BeforeShowTipsEvent event);

    void afterShowTips(AfterShowTipsEvent event);
}
