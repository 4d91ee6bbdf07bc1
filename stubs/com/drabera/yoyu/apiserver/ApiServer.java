// Stand-in for the app's API server, the host that HNABind's base URL names: a plain HTTP server on
// this machine (the JDK's com.sun.net.httpserver) that answers the paths and `action` values the app
// calls with the JSON that its response models read, doing the work on the seed data in seed.json.
// Each action is one handler, registered with on(path, action, handler) by the *Actions class of its
// part of the app (the constructor lists them); WebActions also registers H5 pages with page(path, page).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiServer {

    // status codes, as the app's code reads them
    static final int OK = 0;
    static final int LOGIN_NEEDED = 10002;
    static final int NOTHING_FOLLOWED = 10007;
    // refusals that the app only shows by their message
    static final int WRONG_CODE = 10003;
    static final int BAD_PHONE = 10004;

    /** One action: reads the call and gives the response envelope (status, and data when it has any). */
    interface Action {
        Map<String, Object> handle(Call call);
    }

    /** One H5 page that the app's web screens load: its HTML for the call. */
    interface Page {
        String html(Call call);
    }

    final Store store = Store.load();
    /** Set by main: login codes are printed, as no text message goes out. */
    boolean printCodes;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private Front front;

    private ApiServer() {
        AppActions.register(this);
        HomeActions.register(this);
        SearchActions.register(this);
        UserActions.register(this);
        SubscribeActions.register(this);
        WebActions.register(this);
        BackgroundActions.register(this);
        MyActions.register(this);
        DiscoverActions.register(this);
        ArticleActions.register(this);
        PlayActions.register(this);
        CommentActions.register(this);
        DiscoverHomeActions.register(this);
        LoginActions.register(this);
        PostActions.register(this);
        PeopleActions.register(this);
    }

    void on(String path, String action, Action handler) {
        actions.put(path + "?action=" + action, handler);
    }

    /** The handler of the path's action, or null. */
    Action action(String path, String action) {
        return actions.get(path + "?action=" + action);
    }

    void page(String path, Page page) {
        pages.put(path, page);
    }

    /** Starts a server with fresh seed data on localhost, on the given port, or a free one for 0. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.createContext("/img/", ApiServer::image);
        server.http.createContext("/cdn/", exchange -> MyActions.file(server.store, exchange));
        server.http.createContext("/download/", exchange -> MyActions.file(server.store, exchange));
        server.http.start();
        server.front = Front.start(port, server.http.getAddress().getPort());
        return server;
    }

    public int port() {
        return front.port();
    }

    /** The base URL for the app: give it as the system property HNABind reads, yoyu.api.baseUrl. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        front.stop();
        http.stop(0);
    }

    /** The last login code that sendMessageCode made for the phone: what its text message would say. */
    public String sentCode(String phone) {
        synchronized (store) {
            return store.sentCodes.get(phone);
        }
    }

    /** Whether the user follows the other user: what the people pages show. */
    public boolean follows(long userId, long otherId) {
        synchronized (store) {
            return PeopleActions.follows(store, userId, otherId);
        }
    }

    /** Runs the server standalone: the port is the first argument, 8080 if none. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.printCodes = true;
        System.out.println("API server stand-in at " + server.baseUrl()
                + " (run the app with -Dyoyu.api.baseUrl=" + server.baseUrl() + ")");
    }

    static Map<String, Object> status(int code, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("message", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        return body;
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> body = status(OK, "成功");
        body.put("data", data);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            }
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(type, readAll(exchange.getRequestBody()), params, files);
            }
            Action action = actions.get(exchange.getRequestURI().getPath() + "?action=" + params.get("action"));
            Page page = pages.get(exchange.getRequestURI().getPath());
            if (action == null && page != null) {
                String html;
                synchronized (store) {
                    html = page.html(new Call(store, params, "localhost:" + port()));
                }
                send(exchange, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (action == null) {
                send(exchange, 404, "application/json;charset=UTF-8",
                        gson.toJson(status(404, "no such action")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            Map<String, Object> body;
            synchronized (store) {
                Call call = new Call(store, params, host != null ? host : "localhost:" + port());
                call.files.putAll(files);
                body = action.handle(call);
            }
            send(exchange, 200, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The seed's pictures: a small PNG in a colour of its own for each name. */
    private static void image(HttpExchange exchange) throws IOException {
        BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void parse(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // the first value that is not empty wins, e.g. a method's own token before the common one
            if (!into.containsKey(name) || into.get(name).isEmpty()) {
                into.put(name, value);
            }
        }
    }

    /** A multipart/form-data body: its fields go to the params, its files (parts with a file name) by name. */
    private static void multipart(String type, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 keeps each byte as one char, so the files' bytes come back whole
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), content);
            } else if (!params.containsKey(name.group(1))) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
