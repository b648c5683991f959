/*
 * Turns a partner query supplied by a subclass into a list of PartnerInfo objects. getPartnerInfos
 * asks the subclass for a DataSet, walks its rows and closes the DataSet afterwards. Each row must
 * expose name, picturefield, partnerType and societycreditcode columns.
 */
package kd.scmc.scmdi.marketpulse.business.partnerinfo;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.url.UrlService;
import kd.scmc.scmdi.marketpulse.common.PartnerInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 合作伙伴（客户、供应商）信息的基类
 */
public abstract class BasePartnerInfos {
    /**
     * Consumes the DataSet once, in row order. A row with a blank picture gets the default avatar
     * through getAvatarPath.
     */
    private static List<PartnerInfo> convertToPartnerInfos(DataSet rows) {
        List<PartnerInfo> partnerInfos=new ArrayList<>(10);
        while (rows.hasNext()) {

            Row next = rows.next();
            PartnerInfo partnerInfo = new PartnerInfo();
            partnerInfo.setName(next.getString("name"));
            partnerInfo.setAvatarPath(getAvatarPath(next.getString("picturefield")));
            partnerInfo.setPartnerType(next.getString("partnerType"));
            partnerInfo.setSocietyCreditCode(next.getString("societycreditcode"));
            partnerInfos.add(partnerInfo);
        }
        return partnerInfos;
    }
    /**
     * Prefixes the domain context URL, so a stored path /p.png becomes that URL followed by
     * /p.png. A null, empty or whitespace-only path maps to the default image.
     */
    private static String getAvatarPath(String path){
        if (StringUtils.isBlank(path)){
            //无头像时使用默认头像
            return UrlService.getDomainContextUrl()+"/images/pc/emotion/default_person_82_82.png";
        }
        return UrlService.getDomainContextUrl()+path;
    }
    public List<PartnerInfo> getPartnerInfos(){
        // try-with-resources closes the DataSet even when conversion throws.
        try (DataSet rows = getAllPartnerDataSet()) {
            return  convertToPartnerInfos(rows);
        }
    }
    protected abstract DataSet getAllPartnerDataSet();
}
