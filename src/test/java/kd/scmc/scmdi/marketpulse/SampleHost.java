/*
 * Starts one loopback DaasServer per JVM on a free port and publishes its URL and the SQL script
 * list as system properties for the tests.
 */
package kd.scmc.scmdi.marketpulse;

import java.io.IOException;

import daas.DaasServer;

/**
 * 测试用：苍穹平台替身载入样例数据，数据服务替身在本机任一空闲端口启动
 */
public final class SampleHost {
    private static boolean started;

    public static synchronized void start() throws IOException {
        if (!started) {
            System.setProperty("kd.db.scripts", "classpath:db/t_scmdi_client_param.sql,stubs/data/host.sql");
            System.setProperty("marketpulse.daas.url", "http://127.0.0.1:" + DaasServer.start(0).getAddress().getPort());
            // Set last, so a start that throws is tried again on the next call.
            started = true;
        }
    }
}
