package kd.bos.tenant;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the tenant of the request.
public class TenantInfo {
    private final String id;
    private final String name;

    public TenantInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
