/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server (JDK httpserver + Gson)
 * with its data in memory. It answers only the endpoints the app calls, doing the real work on
 * what is posted and stored. Envelope: {verification, code, codeMessage, fieldData, token,
 * jsonData}; jsonData is the payload's JSON text. code 200 is success; 400 bad input or a broken
 * rule, 401 missing or expired token, 403 not the owner, 404 unknown id, each with jsonData "null".
 * Routing uses the last path segment; a GET of a stored file's path answers its bytes; an HTML
 * page (GET or POST) answers at its own path; a GET of neither a file, a page nor an endpoint HTTP
 * 404.
 */
package com.belteto.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandInServer {
    public static final Gson GSON = new Gson();

    /** Thrown by a handler to answer with an error envelope (code 400, 401, 403 or 404). */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: returns the envelope to send. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    /** Stored files served by GET at their relative path (src); read returns null for a path it doesn't hold. */
    public interface FileSource {
        byte[] read(String src);
    }

    /** An HTML page: its HTML for a path it serves (GET or POST, the form in request), else null. */
    public interface Page {
        String answer(String path, Request request);
    }

    /** The form fields (and uploaded files) of one call. */
    public static class Request {
        public final Map<String, String> form = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        public String get(String key) {
            return form.get(key);
        }

        public String get(String key, String defValue) {
            String value = form.get(key);
            return value == null ? defValue : value;
        }

        /** Lenient: "2", "2.0" and "null" are read as numbers or the default. */
        public int getInt(String key, int defValue) {
            try {
                return (int) Double.parseDouble(form.get(key));
            } catch (RuntimeException e) {
                return defValue;
            }
        }
    }

    /** Replaced by a fresh one to start from the seed data again. */
    public Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<FileSource> fileSources = new ArrayList<>();
    private final List<Page> pages = new ArrayList<>();
    private final HttpServer http;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        new CatalogApi(this);

        // main screen, home
        new MainApi(this);

        // account
        new AccountApi(this);

        // identity, uploads
        new UploadApi(this);
        new IdentityApi(this);

        // store
        new StoreApi(this);

        // projects
        new ProjectApi(this);

        // discovery
        new DiscoveryApi(this);

        // customers and orders
        new GuestApi(this);

        // reviews, sign-ups, training, applications
        new ReviewApi(this);

        // wallet
        new WalletApi(this);

        // team, settings, help, feedback
        new MineApi(this);

        // messages
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler registered for a path so far, or null (for paths several areas share). */
    public Handler handler(String path) {
        return routes.get(path);
    }

    public void files(FileSource source) {
        fileSources.add(source);
    }

    public void pages(Page page) {
        pages.add(page);
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's APIModule takes (system property belteto.api). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The user row behind the call's token; 401 when there is none. */
    public JsonObject currentUser(Request request) {
        JsonObject user = store.get("user", store.userOf(request.get("token")));
        if (user == null) {
            throw new Failure(401, "请先登录");
        }
        return user;
    }

    /** Placeholder art: an image of one solid colour (0xRRGGBB) in format ("png" or "jpg"). */
    static byte[] solidImage(int width, int height, int rgb, String format) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static JsonObject ok(Object payload) {
        return envelope(200, "ok", GSON.toJson(payload), "");
    }

    public static JsonObject ok(Object payload, String token) {
        return envelope(200, "ok", GSON.toJson(payload), token);
    }

    public static JsonObject fail(int code, String message) {
        return envelope(code, message, "null", "");
    }

    private static JsonObject envelope(int code, String message, String jsonData, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("verification", code == 200);
        bean.addProperty("code", code);
        bean.addProperty("codeMessage", message);
        bean.addProperty("fieldData", "");
        bean.addProperty("token", token);
        bean.addProperty("jsonData", jsonData);
        return bean;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && serveFile(exchange, path.substring(1))) {
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject reply;
        try {
            Request request = parse(exchange);
            for (Page page : pages) {
                String html = page.answer(path.substring(1), request);
                if (html != null) {
                    send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            Handler handler = routes.get(name);
            if (handler == null && "GET".equals(exchange.getRequestMethod())) {
                // a file it doesn't hold: not found, as a web server answers
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = handler == null ? fail(404, "no endpoint " + name) : handler.handle(request);
        } catch (Failure e) {
            reply = fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            reply = fail(400, String.valueOf(e.getMessage()));
        }
        send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers a GET of a stored file with its bytes; false when no source holds the path. */
    private boolean serveFile(HttpExchange exchange, String src) throws IOException {
        for (FileSource source : fileSources) {
            byte[] bytes = source.read(src);
            if (bytes != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return true;
            }
        }
        return false;
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            parseForm(new String(body, StandardCharsets.UTF_8), request);
            if (query != null) {
                parseForm(query, request);
            }
        }
        return request;
    }

    private static void parseForm(String text, Request request) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            request.form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Each part: headers, blank line, content; files keep their bytes, other parts are text. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start, String end) {
        int i = text.indexOf(start);
        return i < 0 ? null : text.substring(i + start.length(), text.indexOf(end, i + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts on the given port (default 8080) and runs until killed. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
