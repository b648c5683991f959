package kd.bos.form;

import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the page of an opened form.
public interface IFormView {
    String getPageId();

    IDataModel getModel();

    IPageCache getPageCache();

    Control getControl(String key);

    FormShowParameter getFormShowParameter();

    void updateView(String key);

    void setEnable(Boolean enable, String... keys);

    void setVisible(Boolean visible, String... keys);

    void updateControlMetadata(String key, Map<String, Object> metadata);

    void showConfirm(String message, String detail, MessageBoxOptions options, ConfirmTypes confirmTypes,
                     ConfirmCallBackListener listener, Map<Integer, String> buttonNames);

    void showForm(FormShowParameter parameter);

    IFormView getViewNoPlugin(String pageId);

    void activate();

    void sendFormAction(IFormView view);
}
