/*
 * Backend replacement: the app's server cannot be had, so this small server answers the app's ROP
 * calls (one endpoint, the call named by "method") from state that it loads from seed.json at start
 * and changes as calls change things. Tests start it in-process with fresh state.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class Backend {

    /** Port of RetrofitFactory.BASE_URL. */
    public static final int PORT = URI.create(com.app.jt_shop.network.RetrofitFactory.BASE_URL).getPort();

    /** One call of the app: answers the reply's JSON. */
    public interface Handler {
        JSONObject handle(Call call);
    }

    private static HttpServer server;
    private static JSONObject state;
    private static final Map<String, Handler> routes = new HashMap<>();

    static {
        MainCalls.register(routes);
        SettingCalls.register(routes);
        NoticeCalls.register(routes);
        SaleCalls.register(routes);
        PreferenceCalls.register(routes);
        SpecialCalls.register(routes);
        RechargeCalls.register(routes);
        StoreCalls.register(routes);
    }

    /** Starts the server once and gives it fresh state from the seed. */
    public static synchronized JSONObject start() {
        state = seed();
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/Filereceiver/uploadFiles/", exchange -> {
                // The files that calls stored (state key "files": name -> base64), as image URLs ask.
                String name = exchange.getRequestURI().getPath().substring("/Filereceiver/uploadFiles/".length());
                JSONObject files;
                synchronized (Backend.class) {
                    files = state.getJSONObject("files");
                }
                byte[] file = files == null || files.getString(name) == null ? null
                        : Base64.getDecoder().decode(files.getString(name));
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    if (file != null) {
                        out.write(file);
                    }
                }
            });
            server.createContext("/", exchange -> {
                byte[] reply;
                try (InputStream in = exchange.getRequestBody()) {
                    Map<String, String> params = parseForm(read(in));
                    String query = exchange.getRequestURI().getRawQuery();
                    if (query != null) {
                        params.putAll(parseForm(query));
                    }
                    reply = answer(params).toJSONString().getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            });
            server.start();
        }
        return state;
    }

    /** The state that calls read and change. */
    public static synchronized JSONObject state() {
        return state;
    }

    static synchronized JSONObject answer(Map<String, String> params) {
        Handler handler = routes.get(params.get("method"));
        if (handler == null) {
            return fail(404, "unknown method " + params.get("method"));
        }
        try {
            return handler.handle(new Call(params, state));
        } catch (Call.BadParameter e) {
            return fail(400, e.getMessage());
        }
    }

    /** A reply of resultCode 200 with its result. */
    public static JSONObject ok(Object result) {
        JSONObject reply = new JSONObject(true);
        reply.put("resultCode", 200);
        reply.put("result", result);
        return reply;
    }

    /** The reply of a call that changes something: code "1" done, another code refused. */
    public static JSONObject status(String code, String msg) {
        JSONObject result = new JSONObject(true);
        result.put("code", code);
        result.put("msg", msg);
        return ok(result);
    }

    /** A call that could not be made at all. */
    public static JSONObject fail(int resultCode, String msg) {
        JSONObject result = new JSONObject(true);
        result.put("code", "0");
        result.put("msg", msg);
        JSONObject reply = new JSONObject(true);
        reply.put("resultCode", resultCode);
        reply.put("result", result);
        return reply;
    }

    private static JSONObject seed() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            return JSON.parseObject(read(in), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend replacement listening on 127.0.0.1:" + PORT);
    }
}
