/*
 * Displays one administrative-penalty record for a company. The opener supplies "company_id" and
 * "punish_id". The plugin reads every penalty for that company through BusinessInfoServiceHelper,
 * keeps the first entry whose id matches, and writes its decision, authority, basis, facts,
 * amounts and publication fields into the form.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPunishInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPunishInfoItem;

public class PunishDetailInfoPlugin extends AbstractFormPlugin {
    @Override
    public void afterCreateNewData(EventObject e) {
        IDataModel model = this.getModel();
        String companyId = (String) this.getView().getFormShowParameter().getCustomParam("company_id");
        String punishId = (String) this.getView().getFormShowParameter().getCustomParam("punish_id");
        // A new ApiClientParams is built on every open, so this call runs each time the form is
        // shown.
        CompanyPunishInfo companyPunishInfo = BusinessInfoServiceHelper.getCompanyPunish(new ApiClientParams(), companyId);
        // The match is an exact, case-sensitive equals on the id string. If there is no hit,
        // findFirst yields empty and orElse turns that into null.
        CompanyPunishInfoItem companyPunishInfoItem = companyPunishInfo.getBaseData().stream().filter(baseData -> baseData.getId().equals(punishId)).findFirst().orElse(null);
        // A missing penalty leaves all fields blank instead of raising an error.
        if(companyPunishInfoItem == null) {
            return;
        }
        // Field writes run between beginInit and endInit, which wraps the fifteen header values
        // into one initialisation step.
        model.beginInit();
        model.setValue("punish_date", companyPunishInfoItem.getPunishDate());
        model.setValue("punish_code", companyPunishInfoItem.getPunishCode());
        model.setValue("illegal_type", companyPunishInfoItem.getIllegalType());
        model.setValue("punish_content", companyPunishInfoItem.getPunishContent());
        model.setValue("authority", companyPunishInfoItem.getAuthority());
        model.setValue("public_date", companyPunishInfoItem.getPublicDate());
        model.setValue("punish_basis", companyPunishInfoItem.getPunishBasis());
        model.setValue("illegal_fact", companyPunishInfoItem.getIllegalFact());
        model.setValue("punish_type", companyPunishInfoItem.getPunishType());
        // The penalty amount and the forfeiture amount are copied into separate fields, each as
        // the item returns it.
        model.setValue("punish_amount", companyPunishInfoItem.getPunishAmount());
        model.setValue("amount_forfeiture", companyPunishInfoItem.getAmountForfeiture());
        model.setValue("revoke_name_code", companyPunishInfoItem.getRevokeNameCode());
        model.setValue("punish_validity", companyPunishInfoItem.getPunishValidity());
        model.setValue("public_deadline", companyPunishInfoItem.getPublicDeadline());
        model.setValue("mark", companyPunishInfoItem.getMark());
        model.endInit();
    }
}
