/*
 * The static PAGES map and active field track every opened view and the current one, and all
 * callers share them. open builds the view from its FormMetadata, wires a DataModel whose property
 * changes go to the plug-in, then raises the plug-in's opening events. Enable, visible and title
 * state sits in per-view maps that render prints.
 */
package kd.bos.form;

import com.alibaba.fastjson.JSON;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.entity.datamodel.DataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.cardentry.CardEntry;
import kd.bos.form.chart.PieChart;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.AfterShowTipsEvent;
import kd.bos.form.control.events.BeforeShowTipsEvent;
import kd.bos.form.control.events.TipsListener;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.field.MulComboEdit;
import kd.bos.form.plugin.AbstractFormPlugin;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the host's part.
// it opens a form by id from its metadata, creates the plug-in that the metadata names and calls it as the platform
// does, and turns a user's acts (click, edit, select a row, operation, answer, tips) into the plug-in's events.
// The opened pages are kept by page id, as one user's session.
public class FormView implements IFormView {
    private static final Map<String, FormView> PAGES = new LinkedHashMap<>();
    private static FormView active;

    private final FormMetadata metadata;
    private final FormShowParameter parameter = new FormShowParameter();
    private final DataModel model;
    private final Map<String, String> cache = new HashMap<>();
    private final Map<String, Control> controls = new LinkedHashMap<>();
    private final Map<String, Boolean> enabled = new HashMap<>();
    private final Map<String, Boolean> visible = new HashMap<>();
    private final Map<String, String> titles = new HashMap<>();
    private AbstractFormPlugin plugin;
    private String confirmMessage;
    private ConfirmCallBackListener confirmListener;

    private FormView(FormShowParameter shown) throws ReflectiveOperationException {
        metadata = FormMetadata.load(shown.getFormId());
        parameter.setFormId(shown.getFormId());
        parameter.setPageId(shown.getPageId());
        parameter.setCaption(shown.getCaption() == null ? metadata.caption : shown.getCaption());
        parameter.getOpenStyle().setShowType(shown.getOpenStyle().getShowType());
        // 自定义参数如平台一样经 JSON 传递：对象到达时为 JSONObject
        parameter.setCustomParams(JSON.parseObject(JSON.toJSONString(shown.getCustomParams())));
        model = new DataModel(metadata.getEntityType(shown.getFormId()), args -> plugin.propertyChanged(args));
        metadata.controls.forEach((key, type) -> controls.put(key, newControl(key, type)));
        plugin = (AbstractFormPlugin) Class.forName(metadata.plugin).getDeclaredConstructor().newInstance();
        plugin.setView(this);
    }

    private Control newControl(String key, String type) {
        switch (type) {
            case "Button":
                return new Button(key);
            case "Label":
                return new Label(key);
            case "MulComboEdit":
                return new MulComboEdit(key);
            case "PieChart":
                return new PieChart(key);
            case "CardEntry":
                return new CardEntry(key, metadata.entries.stream().filter(entry -> entry.key.equals(key))
                        .findFirst().map(entry -> entry.pageRow).orElse(0));
            default:
                return new Control(key);
        }
    }

    /** Opens the form the parameter names on a new page, as the platform does, and makes it the active page. */
    public static FormView open(FormShowParameter parameter) {
        if (parameter.getPageId() == null) {
            parameter.setPageId(UUID.randomUUID().toString().replace("-", ""));
        }
        FormView view;
        try {
            view = new FormView(parameter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        PAGES.put(parameter.getPageId(), view);
        active = view;
        EventObject event = new EventObject(view);
        view.plugin.registerListener(event);
        // Only registerListener, afterCreateNewData and afterBindData are raised here. The
        // platform also raises other opening events, such as initialize and beforeBindData, which
        // plug-ins here never receive.
        view.plugin.afterCreateNewData(event);
        view.plugin.afterBindData(event);
        return view;
    }

    public static Collection<FormView> getPages() {
        return PAGES.values();
    }

    public static FormView getActive() {
        return active;
    }

    /** The user clicks a control. */
    public void click(String key) {
        if (!isEnabled(key)) {
            throw new IllegalStateException(key + " is disabled");
        }
        control(key).click();
    }

    /** The user edits a field (of the entry's current row, for an entry field). */
    public void edit(String key, Object value) {
        model.setValue(key, value);
    }

    /** The user selects a row of an entry. */
    public void selectRow(String entryKey, int rowIndex) {
        model.setEntryCurrentRowIndex(entryKey, rowIndex);
    }

    /** The user does an operation of the form. */
    public void doOperation(String operateKey) {
        if (!metadata.operations.contains(operateKey)) {
            throw new IllegalArgumentException("no operation " + operateKey);
        }
        // Only afterDoOperation is raised here, with no operation run and no result. The platform
        // also raises beforeDoOperation and runs the operation first.
        plugin.afterDoOperation(new AfterDoOperationEventArgs(this, operateKey));
    }

    /** The user answers the message box. */
    public void answer(MessageBoxResult result) {
        if (confirmListener == null) {
            throw new IllegalStateException("no message box is open");
        }
        String callBackId = confirmListener.getCallBackId();
        confirmListener = null;
        confirmMessage = null;
        plugin.confirmCallBack(new MessageBoxClosedEvent(this, callBackId, result));
    }

    /** The user hovers over a label: its tips open the form that the metadata names for it. */
    public FormView hoverTips(String labelKey) {
        Label label = (Label) control(labelKey);
        FormView tips = null;
        for (TipsListener listener : label.getTipsListeners()) {
            BeforeShowTipsEvent event = new BeforeShowTipsEvent(label);
            listener.beforeShowTips(event);
            event.getFormshowParameter().setFormId(metadata.tips.get(labelKey));
            tips = open(event.getFormshowParameter());
            listener.afterShowTips(new AfterShowTipsEvent(label));
        }
        return tips;
    }

    private Control control(String key) {
        Control control = controls.get(key);
        if (control == null) {
            throw new IllegalArgumentException("no control " + key);
        }
        return control;
    }

    public boolean isEnabled(String key) {
        return enabled.getOrDefault(key, true);
    }

    public boolean isVisible(String key) {
        return visible.getOrDefault(key, true);
    }

    /** The title a control was given, or null. */
    public String getTitle(String key) {
        return titles.get(key);
    }

    public String getConfirmMessage() {
        return confirmMessage;
    }

    public String getCaption() {
        return parameter.getCaption();
    }

    /** What the page shows, as text. */
    public String render() {
        StringBuilder out = new StringBuilder("== ").append(getCaption()).append("  (").append(parameter.getFormId())
                .append(", ").append(parameter.getOpenStyle().getShowType() == null ? "page" : parameter.getOpenStyle().getShowType()).append(")\n");
        metadata.fields.forEach(field -> out.append("  ").append(field).append(" = ").append(model.getValue(field)).append('\n'));
        for (FormMetadata.Entry entry : metadata.entries) {
            DynamicObjectCollection rows = model.getEntryEntity(entry.key);
            out.append("  [").append(titles.getOrDefault(entry.key, entry.name)).append("] ").append(entry.key)
                    .append(isVisible(entry.key) ? "" : " (hidden)").append(", ").append(rows.size()).append(" rows\n");
            for (int i = 0; i < rows.size(); i++) {
                out.append(i == model.getEntryCurrentRowIndex(entry.key) ? "   >" : "    ").append(i).append(' ');
                Map<String, Object> values = new LinkedHashMap<>(rows.get(i).getValues());
                values.values().removeIf(value -> value == null);
                out.append(values);
                Control control = controls.get(entry.key);
                if (control instanceof CardEntry && !((CardEntry) control).getHiddenChildren(i).isEmpty()) {
                    out.append(" hidden: ").append(((CardEntry) control).getHiddenChildren(i));
                }
                out.append('\n');
            }
        }
        controls.forEach((key, control) -> {
            if (control instanceof MulComboEdit) {
                out.append("  combo ").append(key).append(": ");
                ((MulComboEdit) control).getComboItems().forEach(item -> out.append(item.getValue()).append("; "));
                out.append('\n');
            } else if (control instanceof PieChart) {
                out.append("  chart ").append(key).append(": ").append(control).append('\n');
            }
        });
        enabled.forEach((key, value) -> out.append("  ").append(key).append(value ? " enabled\n" : " disabled\n"));
        visible.forEach((key, value) -> out.append(value ? "" : "  " + key + " hidden\n"));
        if (confirmMessage != null) {
            out.append("  message box: ").append(confirmMessage).append('\n');
        }
        return out.toString();
    }

    @Override
    public String getPageId() {
        return parameter.getPageId();
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public IPageCache getPageCache() {
        return new IPageCache() {
            @Override
            public String get(String key) {
                return cache.get(key);
            }

            @Override
            public void put(String key, String value) {
                cache.put(key, value);
            }

            @Override
            public String getBigObject(String key) {
                return cache.get(key);
            }

            @Override
            public void putBigObject(String key, String value) {
                cache.put(key, value);
            }
        };
    }

    @Override
    public Control getControl(String key) {
        return controls.get(key);
    }

    @Override
    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    @Override
    public void updateView(String key) {
        // 控制台在每条命令之后显示整个页面
    }

    @Override
    public void setEnable(Boolean enable, String... keys) {
        for (String key : keys) {
            enabled.put(key, enable);
        }
    }

    @Override
    public void setVisible(Boolean show, String... keys) {
        for (String key : keys) {
            visible.put(key, show);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateControlMetadata(String key, Map<String, Object> controlMetadata) {
        Map<String, Object> text = (Map<String, Object>) controlMetadata.get("text");
        // Only the text entry for the current language is read and kept as the title, and other
        // metadata keys are ignored here. The platform applies the whole map to the control.
        titles.put(key, String.valueOf(text.get(RequestContext.get().getLang().name())));
    }

    @Override
    public void showConfirm(String message, String detail, MessageBoxOptions options, ConfirmTypes confirmTypes,
                            ConfirmCallBackListener listener, Map<Integer, String> buttonNames) {
        // detail, options and confirmTypes are ignored here, while the platform shows them with
        // the message box. This stub only records the text and waits for answer.
        confirmMessage = message + " " + buttonNames.values();
        confirmListener = listener;
    }

    @Override
    public void showForm(FormShowParameter showParameter) {
        open(showParameter);
    }

    @Override
    public IFormView getViewNoPlugin(String pageId) {
        return PAGES.get(pageId);
    }

    @Override
    public void activate() {
        active = this;
    }

    /**
     * Does nothing in this stub, while in the platform it sends the other view's pending changes
     * to the client.
     */
    @Override
    public void sendFormAction(IFormView view) {
    }
}
