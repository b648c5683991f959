/*
 * Fills a chattel detail form from the company_id and chattel_id custom parameters. It fetches
 * that company's chattel records through BusinessInfoServiceHelper and copies the fields of the
 * matching record into the model.
 */
package kd.scmc.scmdi.marketpulse.plugin.form;

import java.util.EventObject;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.business.helper.BusinessInfoServiceHelper;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyChattelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyChattelInfoItem;

public class ChattelDetailInfoPlugin extends AbstractFormPlugin {

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        IDataModel model = this.getModel();
        String companyId = (String)this.getView().getFormShowParameter().getCustomParam("company_id");
        String chattelId = (String)this.getView().getFormShowParameter().getCustomParam("chattel_id");
        CompanyChattelInfo companyChattel = BusinessInfoServiceHelper.getCompanyChattel(new ApiClientParams(), companyId);
        // Uses the first record whose id equals the chattel_id parameter; when none matches, the
        // form keeps its new, empty values.
        CompanyChattelInfoItem companyChattelInfoItem = companyChattel.getBaseData().stream().filter(baseData -> baseData.getId().equals(chattelId))
                .findFirst().orElse(null);

        if (companyChattelInfoItem == null) {
            return;
        }

        // All fields are set inside one beginInit/endInit block; the value read by getDebType goes
        // into debt_type.
        model.beginInit();
        model.setValue("chattel_code", companyChattelInfoItem.getChattelCode());
        model.setValue("chattel_date", companyChattelInfoItem.getChattelDate());
        model.setValue("authority", companyChattelInfoItem.getAuthority());
        model.setValue("debt_type", companyChattelInfoItem.getDebType());
        model.setValue("debt_amount", companyChattelInfoItem.getDebtAmount());
        model.setValue("guarantee_scope", companyChattelInfoItem.getGuaranteeScope());
        model.setValue("public_date", companyChattelInfoItem.getPublicDate());
        model.setValue("debt_term", companyChattelInfoItem.getDebtTerm());
        model.setValue("remark", companyChattelInfoItem.getRemark());
        model.setValue("chattel_status", companyChattelInfoItem.getChattelStatus());
        model.setValue("revoke_date", companyChattelInfoItem.getRevokeDate());
        model.setValue("revoke_reason", companyChattelInfoItem.getRevokeReason());
        model.endInit();
    }
}
