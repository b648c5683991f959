/*
 * Fills a detail form with one simplified-deregistration notice of a company. From the
 * "company_id" and "simple_cancel_id" parameters, the plugin fetches the company's full notice
 * list via BusinessInfoServiceHelper, finds the notice with that id, and copies its title, period,
 * company identifiers, authority, result and the two links into header fields.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanySimpleCancelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanySimpleCancelInfoItem;

public class SimpleCancelDetailPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();
        String companyId = (String) this.getView().getFormShowParameter().getCustomParam("company_id");
        String simpleCancelId = (String) this.getView().getFormShowParameter().getCustomParam("simple_cancel_id");
        // The whole notice list is requested even though only one entry is shown, because the
        // lookup by id is done after the data returns.
        CompanySimpleCancelInfo companySimpleCancelInfo = BusinessInfoServiceHelper.getCompanySimpleCancel(new ApiClientParams(), companyId);
        // Only the first notice with an equal id string is taken, so duplicate ids in the list
        // cannot overwrite it.
        CompanySimpleCancelInfoItem companySimpleCancelInfoItem = companySimpleCancelInfo.getBaseData().stream().filter(baseData -> baseData.getId().equals(simpleCancelId)).findFirst().orElse(null);
        // With no matching notice, the method returns before touching the model and every field
        // stays at its default.
        if(companySimpleCancelInfoItem == null) {
            return;
        }
        // Grouping the eleven setValue calls between beginInit and endInit loads them as initial
        // data in one pass.
        model.beginInit();
        model.setValue("simple_cancel_title", companySimpleCancelInfoItem.getSimpleCancelTitle());
        model.setValue("simple_cancel_startdate", companySimpleCancelInfoItem.getSimpleCancelStartDate());
        model.setValue("simple_cancel_enddate", companySimpleCancelInfoItem.getSimpleCancelEndDate());
        model.setValue("simple_cancel_companyname", companySimpleCancelInfoItem.getSimpleCancelCompanyName());
        model.setValue("simple_cancel_companycode", companySimpleCancelInfoItem.getSimpleCancelCompanyCode());
        model.setValue("simple_cancel_credit_no", companySimpleCancelInfoItem.getSimpleCancelCreditNo());
        model.setValue("simple_cancel_authority", companySimpleCancelInfoItem.getSimpleCancelAuthority());
        model.setValue("simple_cancel_result", companySimpleCancelInfoItem.getSimpleCancelResult());
        model.setValue("simple_cancel_result_date", companySimpleCancelInfoItem.getSimpleCancelResultDate());
        // The commit and source links are stored as plain field values, just as the item returns
        // them.
        model.setValue("simple_cancel_commit_url", companySimpleCancelInfoItem.getSimpleCancelCommitUrl());
        model.setValue("simple_cancel_source_url", companySimpleCancelInfoItem.getSimpleCancelSourceUrl());
        model.endInit();
    }
}
