/*
 * Shows the details of one equity-pledge record. The company id and pledge id come from the form's
 * custom parameters. The plugin loads all pledge records for that company with a fresh
 * ApiClientParams, searches them for the pledge id, and writes the found record's parties, equity,
 * dates, status and revoke or invalid details into the form header.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPledgeInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPledgeInfoItem;

public class PledgeDetailInfoPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();
        String companyId = (String) this.getView().getFormShowParameter().getCustomParam("company_id");
        String pledgeId = (String) this.getView().getFormShowParameter().getCustomParam("pledge_id");
        // The helper returns the whole list for the company, not a single record, so the lookup by
        // pledge id happens here on the client side.
        CompanyPledgeInfo companyPledgeInfo = BusinessInfoServiceHelper.getCompanyPledge(new ApiClientParams(), companyId);
        // The first item whose getId() equals the passed id is used. Any later duplicates are
        // ignored.
        CompanyPledgeInfoItem companyPledgeInfoItem = companyPledgeInfo.getBaseData().stream().filter(baseData -> baseData.getId().equals(pledgeId)).findFirst().orElse(null);
        // An unknown pledge id stops here, before beginInit, so the model is never left
        // half-initialised.
        if(companyPledgeInfoItem == null) {
            return;
        }
        // The thirteen values are set inside one beginInit/endInit pair and are loaded as
        // initialisation rather than as separate changes.
        model.beginInit();
        model.setValue("pledge_code", companyPledgeInfoItem.getPledgeCode());
        model.setValue("pledgor", companyPledgeInfoItem.getPledgor());
        model.setValue("pledgor_identify_no", companyPledgeInfoItem.getPledgorIdentifyNo());
        model.setValue("pawnee", companyPledgeInfoItem.getPawnee());
        model.setValue("pawnee_identify_no", companyPledgeInfoItem.getPawneeIdentifyNo());
        model.setValue("pledge_equity", companyPledgeInfoItem.getPledgeEquity());
        model.setValue("pledge_date", companyPledgeInfoItem.getPledgeDate());
        model.setValue("pledge_status", companyPledgeInfoItem.getPledgeStatus());
        model.setValue("public_date", companyPledgeInfoItem.getPublicDate());
        model.setValue("revoke_date", companyPledgeInfoItem.getRevokeDate());
        model.setValue("revoke_reason", companyPledgeInfoItem.getRevokeReason());
        model.setValue("invalid_date", companyPledgeInfoItem.getInvalidDate());
        model.setValue("invalid_reason", companyPledgeInfoItem.getInvalidReason());
        model.endInit();
    }
}
