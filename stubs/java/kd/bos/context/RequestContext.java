package kd.bos.context;

import kd.bos.lang.Lang;
import kd.bos.tenant.TenantInfo;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the user's request,
// read from the settings kd.org.id, kd.tenant.id, kd.tenant.name and kd.lang.
public class RequestContext {
    public static RequestContext get() {
        return new RequestContext();
    }

    public long getOrgId() {
        return Long.parseLong(System.getProperty("kd.org.id", "100000"));
    }

    public TenantInfo getTenantInfo() {
        return new TenantInfo(System.getProperty("kd.tenant.id", "marketpulse"),
                System.getProperty("kd.tenant.name", "marketpulse"));
    }

    public Lang getLang() {
        return Lang.valueOf(System.getProperty("kd.lang", "zh_CN"));
    }
}
