/*
 * Checks the client secret first, then that the method is in the data file and the request is
 * POST. The request body is read only when both checks pass. Every reply, failures included, is
 * sent as HTTP 200 with the status inside the JSON. The data file is read once at start, while the
 * delay is read again for each request. The server's threads are daemons, so they do not keep the
 * JVM running.
 */
package daas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

// A small working replacement of the outside business-data service (DaaS), not the service's code: a loopback
// HTTP server answering POST /kddi/company/<method>?client_id=..&client_secret=.. with {"status":"ok","data":[...]}.
// getCompanyByName gives the companies whose company_name contains the asked one; the other methods the records
// of the asked company_id. Records and clients come from a data file. Settings: daas.data (the data file,
// stubs/data/daas.json), daas.port (for main, 8090) and daas.delay.ms (a wait before each answer, 0).
public class DaasServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.getInteger("daas.port", 8090));
        System.out.println("DaaS replacement at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        byte[] file = Files.readAllBytes(Paths.get(System.getProperty("daas.data", "stubs/data/daas.json")));
        JSONObject data = JSON.parseObject(new String(file, StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/kddi/company/", exchange -> answer(exchange, data));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "daas");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, JSONObject data) throws IOException {
        try {
            Thread.sleep(Long.getLong("daas.delay.ms", 0));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        String method = exchange.getRequestURI().getPath().substring("/kddi/company/".length());
        JSONObject answer = new JSONObject();
        String secret = data.getJSONObject("clients").getString(String.valueOf(query.get("client_id")));
        if (secret == null || !secret.equals(query.get("client_secret"))) {
            answer.put("status", "fail");
            answer.put("errcode", 40001);
            answer.put("description_cn", "客户端凭据无效，请检查 client_id 与 client_secret");
        } else if (!data.containsKey(method) || !"POST".equals(exchange.getRequestMethod())) {
            answer.put("status", "fail");
            answer.put("errcode", 40400);
            answer.put("description_cn", "不支持的接口：" + method);
        } else {
            JSONObject body;
            try (InputStream in = exchange.getRequestBody()) {
                body = JSON.parseObject(in, StandardCharsets.UTF_8, JSONObject.class);
            }
            JSONArray records = new JSONArray();
            for (Object record : data.getJSONArray(method)) {
                JSONObject fields = (JSONObject) record;
                boolean match = "getCompanyByName".equals(method)
                        ? body.getString("company_name") != null && fields.getString("company_name").contains(body.getString("company_name"))
                        : fields.getString("company_id").equals(body.getString("company_id"));
                if (match) {
                    records.add(fields);
                }
            }
            answer.put("status", "ok");
            answer.put("data", records);
        }
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
