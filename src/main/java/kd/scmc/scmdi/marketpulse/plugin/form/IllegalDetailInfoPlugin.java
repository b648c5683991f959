/*
 * Fills a detail form with one entry from a company's illegal-record list. The opener passes only
 * the company id and the record id as custom parameters. The plugin fetches the company's whole
 * list through BusinessInfoServiceHelper, picks the matching item, and copies its inclusion and
 * removal fields into the form's header fields.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyIllegalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyIllegalInfoItem;

public class IllegalDetailInfoPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();
        String companyId = (String) this.getView().getFormShowParameter().getCustomParam("company_id");
        String illegalId = (String) this.getView().getFormShowParameter().getCustomParam("illegal_id");
        CompanyIllegalInfo companyIllegalInfo = BusinessInfoServiceHelper.getCompanyIllegal(new ApiClientParams(), companyId);
        // Ids are matched with exact string equality. If several items share an id, the first one
        // in list order wins.
        CompanyIllegalInfoItem companyIllegalInfoItem = companyIllegalInfo.getBaseData().stream().filter(baseData -> baseData.getId().equals(illegalId)).findFirst().orElse(null);
        // With no match, every field keeps its new-data default and the form opens empty.
        if(companyIllegalInfoItem == null) {
            return;
        }
        // beginInit and endInit group the six writes so they load as initial values in a single
        // block.
        model.beginInit();
        model.setValue("included_date", companyIllegalInfoItem.getIncludedDate());
        model.setValue("included_authority", companyIllegalInfoItem.getIncludedAuthority());
        model.setValue("included_reason", companyIllegalInfoItem.getIncludedReason());
        model.setValue("removed_date", companyIllegalInfoItem.getRemovedDate());
        model.setValue("removed_reason", companyIllegalInfoItem.getRemovedReason());
        model.setValue("removed_authority", companyIllegalInfoItem.getRemovedAuthority());
        model.endInit();
    }
}
