/*
 * Calls the remote company data service over HTTP and turns each JSON reply into typed info
 * objects. Each public lookup builds a URL from the service root, an endpoint path and the client
 * credentials. It builds a body with the tenant company id and name plus the name or company id
 * being searched, and posts it through getDataByUrl. It then parses the returned data array into
 * item objects set on a new info holder. Service errors that carry an error code become
 * RuntimeExceptions; empty replies, or unsuccessful ones without a code, yield an empty result.
 */
package kd.scmc.scmdi.marketpulse.business.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.sdk.util.KHttpClientUtils;
import kd.scmc.scmdi.marketpulse.business.ApiClientParams;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyAbnormalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyBusinessInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyChattelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyHistoryNameInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyIllegalInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPledgeInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanyPunishInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.CompanySimpleCancelInfo;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyAbnormalItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyBusinessInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyChattelInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyHistoryNameInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyIllegalInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPledgeInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanyPunishInfoItem;
import kd.scmc.scmdi.marketpulse.common.vo.info.item.CompanySimpleCancelInfoItem;

import org.apache.commons.lang3.StringUtils;

public class BusinessInfoServiceHelper {
    private static final Log logger = LogFactory.getLog(BusinessInfoServiceHelper.class);

    /**
     * A reply counts as successful when its status equals either OK or SUCCESS.
     */
    public static final String ERRCODE = "errcode";
    public static final String STATUS = "status";
    public static final String SUCCESS = "success";
    public static final String DATA = "data";

    public static final String OK = "ok";


    /**
     * Read once when the class loads, so a later change to the system property has no effect; the
     * field is not final, so code in this package can reassign it.
     */
    static String DOMAIN_URL = System.getProperty("marketpulse.daas.url", "https://api.daas.example");

    /**
     * Searches by company_name rather than company_id, so it builds its own body instead of going
     * through getRiskResult; an empty reply gives a holder with an empty list.
     */
    public static CompanyBusinessInfo getBusinessInfoByName(ApiClientParams apiClientParams, String companyName) {

        String url = getUrl(apiClientParams, "/company/getCompanyByName");
        Map<String, Object> body = getBody(apiClientParams);
        body.put("company_name", companyName);
        JSONArray data = getDataByUrl(body, url);
        // The array is written back to a string so fastjson can bind each element to the item
        // class.
        List<CompanyBusinessInfoItem> companyBusinessInfoItems = JSON.parseArray(data.toJSONString(), CompanyBusinessInfoItem.class);
        CompanyBusinessInfo companyBusinessInfo = new CompanyBusinessInfo();
        companyBusinessInfo.setBaseData(companyBusinessInfoItems);
        return companyBusinessInfo;
    }

    /**
     * With the default 0.75 load factor, a capacity of 4 holds 3 entries before resizing: the two
     * tenant fields plus the one search key each caller adds.
     */
    private static Map<String, Object> getBody(ApiClientParams apiClientParams) {
        HashMap<String, Object> body = new HashMap<>(4);
        body.put("client_company_id", apiClientParams.getClientCompanyId());
        body.put("client_company_name", apiClientParams.getClientCompanyName());
        return body;
    }

    public static CompanyHistoryNameInfo getCompanyHistoryName(ApiClientParams apiClientParams, String companyId) {
        String url = getUrl(apiClientParams, "/company/getCompanyHistoryName");
        Map<String, Object> body = getBody(apiClientParams);
        body.put("company_id", companyId);
        JSONArray data = getDataByUrl(body, url);
        CompanyHistoryNameInfo companyHistoryNameInfo = new CompanyHistoryNameInfo();
        List<CompanyHistoryNameInfoItem> companyHistoryNameInfoItems = JSON.parseArray(data.toJSONString(), CompanyHistoryNameInfoItem.class);
        companyHistoryNameInfo.setBaseData(companyHistoryNameInfoItems);
        return companyHistoryNameInfo;
    }

    /**
     * For example, uri /company/getCompanyPunish yields DOMAIN_URL +
     * "/kddi/company/getCompanyPunish?client_id=" + id + "&client_secret=" + secret; a null id or
     * secret appears as the text null.
     */
    public static String getUrl(ApiClientParams apiClientParams, String uri) {
        return DOMAIN_URL + "/kddi" + uri + "?client_id=" + apiClientParams.getClientId() + "&client_secret=" + apiClientParams.getClientSecret();
    }

    /**
     * Like the other company-id lookups, it leaves the request and error handling to getRiskResult
     * and only maps the data array to its item type.
     */
    public static CompanyAbnormalInfo getCompanyAbnormal(ApiClientParams apiClientParams, String companyId) {
        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanyAbnormal");
        List<CompanyAbnormalItem> companyAbnormalItems = JSON.parseArray(data.toJSONString(), CompanyAbnormalItem.class);
        CompanyAbnormalInfo companyAbnormalInfo = new CompanyAbnormalInfo();
        companyAbnormalInfo.setBaseData(companyAbnormalItems);
        return companyAbnormalInfo;
    }

    public static CompanyChattelInfo getCompanyChattel(ApiClientParams apiClientParams, String companyId) {
        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanyChattel");
        CompanyChattelInfo companyChattelInfo = new CompanyChattelInfo();
        List<CompanyChattelInfoItem> companyChattelInfoItems = JSON.parseArray(data.toJSONString(), CompanyChattelInfoItem.class);
        companyChattelInfo.setBaseData(companyChattelInfoItems);
        return companyChattelInfo;
    }

    private static Map<String, Object> getBodyWithCompanyId(String companyId, ApiClientParams apiClientParams) {
        Map<String, Object> body = getBody(apiClientParams);
        body.put("company_id", companyId);
        return body;
    }

    public static CompanyIllegalInfo getCompanyIllegal(ApiClientParams apiClientParams, String companyId) {

        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanyIllegal");
        CompanyIllegalInfo companyIllegalInfo = new CompanyIllegalInfo();
        List<CompanyIllegalInfoItem> companyIllegalInfoItems = JSON.parseArray(data.toJSONString(), CompanyIllegalInfoItem.class);
        companyIllegalInfo.setBaseData(companyIllegalInfoItems);
        return companyIllegalInfo;
    }

    public static CompanyPledgeInfo getCompanyPledge(ApiClientParams apiClientParams, String companyId) {

        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanyPledge");
        CompanyPledgeInfo companyPledgeInfo = new CompanyPledgeInfo();
        List<CompanyPledgeInfoItem> companyPledgeInfoItems = JSON.parseArray(data.toJSONString(), CompanyPledgeInfoItem.class);
        companyPledgeInfo.setBaseData(companyPledgeInfoItems);
        return companyPledgeInfo;
    }

    public static CompanyPunishInfo getCompanyPunish(ApiClientParams apiClientParams, String companyId) {

        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanyPunish");
        CompanyPunishInfo companyPunishInfo = new CompanyPunishInfo();
        List<CompanyPunishInfoItem> companyPunishInfoItems = JSON.parseArray(data.toJSONString(), CompanyPunishInfoItem.class);
        companyPunishInfo.setBaseData(companyPunishInfoItems);
        return companyPunishInfo;
    }

    public static CompanySimpleCancelInfo getCompanySimpleCancel(ApiClientParams apiClientParams, String companyId) {

        JSONArray data = getRiskResult(companyId, apiClientParams, "/company/getCompanySimpleCancel");
        CompanySimpleCancelInfo companySimpleCancelInfo = new CompanySimpleCancelInfo();
        List<CompanySimpleCancelInfoItem> companySimpleCancelInfoItems = JSON.parseArray(data.toJSONString(), CompanySimpleCancelInfoItem.class);
        companySimpleCancelInfo.setBaseData(companySimpleCancelInfoItems);
        return companySimpleCancelInfo;
    }

    /**
     * This is the shared request path for the company-id lookups: a body with the tenant fields
     * and company_id, a URL with the credentials, then the post.
     */
    private static JSONArray getRiskResult(String companyId, ApiClientParams apiClientParams, String uri) {
        Map<String, Object> body = getBodyWithCompanyId(companyId, apiClientParams);
        String url = getUrl(apiClientParams, uri);
        return getDataByUrl(body, url);
    }

    private static JSONArray getDataByUrl(Map<String, Object> body, String url) {
        Map<String, String> header = getHeader();
        String resultStr;
        JSONObject result;
        try {
            // An IOException from the post becomes an unchecked RuntimeException, so callers need
            // no throws clause; fastjson parse errors are already unchecked and pass through as
            // thrown.
            resultStr = KHttpClientUtils.postAppJson(url, header, body);
            // A null or empty reply is treated as no data. The log keeps only the URL part before
            // '?', which leaves out the query string holding the credentials.
            if (StringUtils.isEmpty(resultStr)) {
                logger.info("调用接口地址：" + url.split("\\?")[0], "调用接口参数:" + body.toString());
                return new JSONArray();
            }
            result = JSONObject.parseObject(resultStr);
        } catch (IOException e) {

            throw new RuntimeException(e);
        }
        // The status must be exactly ok or success. For example, status "fail" with an errcode
        // throws with description_cn as its message, while "fail" without an errcode quietly
        // returns an empty array.
        if (!OK.equals(result.get(STATUS)) && !SUCCESS.equals(result.get(STATUS))) {
            if (result.get(ERRCODE) != null) {
                logger.info(result.toString());
                throw new RuntimeException(result.getString("description_cn"));
            } else {
                return new JSONArray();
            }
        }
        // A missing data key yields an empty array, so the callers' toJSONString calls never see
        // null.
        return result.getJSONArray(DATA) == null ? new JSONArray() : result.getJSONArray(DATA);
    }

    private static Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>(4);
        header.put("Connection", "keep-alive");
        header.put("Content-Type", "application/json");
        return header;
    }


}
