/*
 * Fills a detail form with one abnormal-operation record of a company when the form creates its
 * new data. The company id and the record id come from the form's custom show parameters, the
 * company's whole abnormal list is fetched through the service helper, and the matching entry's
 * inclusion and removal fields are copied into the model.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyAbnormalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyAbnormalItem;

public class AbnormalDetailInfoPlugin extends AbstractFormPlugin {

    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();

        String companyId = (String)this.getView().getFormShowParameter().getCustomParam("company_id");
        String abnormalId = (String)this.getView().getFormShowParameter().getCustomParam("abnormal_id");

        CompanyAbnormalInfo companyAbnormalInfo = BusinessInfoServiceHelper.getCompanyAbnormal(new ApiClientParams(), companyId);
        // Scans the full list and keeps the first entry whose id equals abnormal_id; with no
        // match, the early return leaves every field blank.
        CompanyAbnormalItem companyAbnormalItem = companyAbnormalInfo.getBaseData().stream().filter(baseData->baseData.getId().equals(abnormalId)).findFirst().orElse(null);
        if(companyAbnormalItem == null) {
            return;
        }

        // All six writes sit between beginInit and endInit so they go in as initial data of the
        // new form; any added field should be set inside this pair.
        model.beginInit();
        model.setValue("included_date", companyAbnormalItem.getIncludedDate());
        model.setValue("included_authority", companyAbnormalItem.getIncludedAuthority());
        model.setValue("included_reason", companyAbnormalItem.getIncludedReason());
        model.setValue("removed_date", companyAbnormalItem.getRemovedDate());
        model.setValue("removed_reason", companyAbnormalItem.getRemovedReason());
        model.setValue("removed_authority", companyAbnormalItem.getRemovedAuthority());
        model.endInit();
    }
}
