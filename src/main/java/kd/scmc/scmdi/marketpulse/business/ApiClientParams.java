/*
 * Holds the credentials and tenant identity that BusinessInfoServiceHelper sends with each request
 * it builds. The constructor loads the client id and secret from the scm database and copies the
 * company id and name from the current request's tenant. The helper puts the id and secret in the
 * query string and the company fields in the JSON body.
 */
package kd.scmc.scmdi.marketpulse.business;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.context.RequestContext;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.tenant.TenantInfo;

public class ApiClientParams {


    /**
     * client secret
     */
    private String clientSecret;

    /**
     * 客户公司名称
     */
    private String clientCompanyName;
    /**
     * 客户公司Id
     */
    private String clientCompanyId;




    public ApiClientParams() {

        DBRoute scmRoute = new DBRoute("scm");
        // 读取数据服务的客户端凭据
        String sql = "select fclientid,fclientsecret from t_scmdi_client_param where ftype='daas'";
        // Only the first matching row is read; if the table has no daas row, clientId and
        // clientSecret stay null.
        try (DataSet rows = DB.queryDataSet(ApiClientParams.class.getName(), scmRoute, sql)) {
            if (rows.hasNext()) {
                Row next = rows.next();
                this.clientId = next.getString("fclientid");
                this.clientSecret = next.getString("fclientsecret");
            }
        }
        TenantInfo tenantInfo = RequestContext.get().getTenantInfo();
        // With no tenant info both company fields stay null; a null id or name alone is stored as
        // a single space instead.
        if (tenantInfo != null) {
            this.clientCompanyId = tenantInfo.getId() != null ? tenantInfo.getId() : " ";
            this.clientCompanyName = tenantInfo.getName() != null ? tenantInfo.getName() : " ";
        }
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * client id
     */
    private String clientId;

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getClientCompanyName() {
        return clientCompanyName;
    }

    public void setClientCompanyName(String clientCompanyName) {
        this.clientCompanyName = clientCompanyName;
    }

    public String getClientCompanyId() {
        return clientCompanyId;
    }

    public void setClientCompanyId(String clientCompanyId) {
        this.clientCompanyId = clientCompanyId;
    }


}
