package stubs.central;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the central backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the endpoints the app calls, in the app's response shape {error, errorMsg, data,
 * total}. It is seeded from central-data.json, keeps what the app posts in memory and answers
 * later reads from that state. Tests and the launcher start it in-process and point the app at
 * {@link #baseUrl()} with CentralService.getInstance().setBaseUrl(...).
 */
public class CentralServer {

    /** A handler answers one endpoint from the posted JSON body. */
    public interface Endpoint {
        Object handle(JSONObject body) throws Fault;
    }

    /** An error answer: the app shows errorMsg. */
    public static class Fault extends Exception {
        final int error;

        public Fault(int error, String message) {
            super(message);
            this.error = error;
        }

        public Fault(String message) {
            this(-1, message);
        }
    }

    /** A list answer with the total count of the whole list, for the paged screens. */
    public static class Page {
        final Object data;
        final int total;

        public Page(Object data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    private final HttpServer server;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    public final CentralData data;
    /** The endpoints called, in order, for tests to check what the app sent. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public static CentralServer start() throws IOException {
        return new CentralServer(CentralData.load());
    }

    CentralServer(CentralData data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        new UserEndpoints(this).register();
        new StoreEndpoints(this).register();
        new CaptureEndpoints(this).register();
        new ManagerEndpoints(this).register();
        new ReceiptEndpoints(this).register();
        new ReturnEndpoints(this).register();
        new WarehouseEndpoints(this).register();
        new WiseEndpoints(this).register();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    /** Serves a file for a plain GET, such as the APK that an update names. */
    public String file(String name, byte[] content) {
        files.put("/files/" + name, content);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = files.get(path);
        if (file != null) {
            reply(exchange, 200, "application/vnd.android.package-archive", file);
            return;
        }
        Endpoint endpoint = path.startsWith("/api/") ? endpoints.get(path.substring(5)) : null;
        calls.add(path.startsWith("/api/") ? path.substring(5) : path);
        if (endpoint == null) {
            reply(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            String text = read(exchange.getRequestBody());
            JSONObject body = text.trim().startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            // Parameters that the app sends in the query string (…?USER_ID=&TASK_NO=) join the body.
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                body.putIfAbsent(pair.substring(0, Math.max(pair.indexOf('='), 0)), pair.substring(pair.indexOf('=') + 1));
            }
            Object result;
            synchronized (data) {
                result = endpoint.handle(body);
            }
            answer.put("error", 0);
            answer.put("errorMsg", "");
            if (result instanceof Page) {
                answer.put("data", ((Page) result).data);
                answer.put("total", ((Page) result).total);
            } else {
                answer.put("data", result);
            }
        } catch (Fault fault) {
            answer.put("error", fault.error);
            answer.put("errorMsg", fault.getMessage());
        } catch (RuntimeException e) {
            answer.put("error", -1);
            answer.put("errorMsg", "服务器错误：" + e);
        }
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        reply(exchange, 200, "application/json; charset=UTF-8", bytes);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
