package kd.bos.db;

// Stand-in for the Kingdee Cosmic platform (kd.bos), not Kingdee's code: the route to a database; every route leads to the one H2 database of DB.
public class DBRoute {
    public DBRoute(String routeKey) {
    }
}
