/*
 * Fills the form's "entryentity" table with the names the opener passes as a JSON array string in
 * the "historyNames" custom parameter, one row per name, kept in list order.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import com.alibaba.fastjson.JSON;

import java.util.EventObject;
import java.util.List;

import kd.bos.form.plugin.AbstractFormPlugin;

public class HistoryNameFormPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        String historyNamesStr = (String) this.getView().getFormShowParameter().getCustomParam("historyNames");
        List<String> historyNames = JSON.parseArray(historyNamesStr, String.class);
        // If parsing gives null, no rows are created.
        if(historyNames == null) {
            return;
        }
        // All rows are created before the loop so that every index from 0 to size-1 exists. For
        // example, ["A","B"] makes two rows: row 0 gets "A" and row 1 gets "B".
        this.getModel().batchCreateNewEntryRow("entryentity", historyNames.size());
        // The writes sit between beginInit and endInit, so they are applied as one initialisation
        // block.
        this.getModel().beginInit();
        for(int i = 0; i < historyNames.size(); i++) {
            this.getModel().setValue("historyname", historyNames.get(i), i);
        }
        this.getModel().endInit();
    }
}
