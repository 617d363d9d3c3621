/*
 * Stand-in for the app's backend server (the host that RequestServer names), which can't be had:
 * a small HTTP server on the JDK's com.sun.net.httpserver that does the real work in memory.
 * Every app request is a POST (form or multipart) to host + path, with the header "token"; the
 * answer is {"code":0,"msg":"","data":...}. It also plays the OSS bucket that file/getSts points
 * at: it takes the OSS SDK's PUT of an object and serves the bytes back by GET.
 */
package cn.jalvanex.pet.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PetServer {

    /** The bucket named by file/getSts; objects are served at host + BUCKET + "/" + key. */
    static final String BUCKET = "pet-media";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private PetServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        String address = server.getAddress().getAddress().getHostAddress();
        if (address.contains(":")) address = "[" + address + "]";
        this.store = new Store("http://" + address + ":" + server.getAddress().getPort() + "/");
        AccountHandlers.register(routes, store);
        UserHandlers.register(routes, store);
        PetHandlers.register(routes, store);
        FamilyHandlers.register(routes, store);
        MediaHandlers.register(routes, store);
        CommentHandlers.register(routes, store);
        CircleHandlers.register(routes, store);
        MessageHandlers.register(routes, store);
    }

    /** Starts the server on the loopback address (127.0.0.1) at the given port (0 = a free port). */
    public static PetServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(8);
            PetServer petServer = new PetServer(http, executor);
            http.createContext("/", petServer::handle);
            http.setExecutor(executor);
            http.start();
            return petServer;
        } catch (IOException e) {
            throw new IllegalStateException("PetServer could not bind port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's RequestServer should use, e.g. "http://127.0.0.1:8080/". */
    public String host() {
        return store.host;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code made by account/send (or server/sms) for this phone, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** Publishes a newer app version that ignore/getVersionNo then offers. */
    public void setLatestVersion(int versionCode, String versionName, String link, boolean force, String description) {
        synchronized (store) {
            store.latestVersionCode = versionCode;
            store.latestVersionName = versionName;
            store.latestVersionLink = link;
            store.latestVersionForce = force;
            store.latestVersionDescription = description;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PetServer petServer = start(port);
        System.out.println("PetServer running at " + petServer.host());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/")) path = path.substring(1);
            if ("PUT".equals(method)) {
                putObject(exchange, path);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                getObject(exchange, path, "HEAD".equals(method));
            } else if ("POST".equals(method)) {
                api(exchange, path);
            } else {
                // Any method other than PUT, GET, HEAD or POST gets 405 here, so a DELETE answers
                // 405 and leaves the object stored, whereas OSS DeleteObject removes the object
                // and answers 204.
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, envelope(500, "服务器开小差了，请稍后再试", null));
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        Route route = routes.get(path);
        if (route == null) {
            sendJson(exchange, envelope(404, "接口不存在：" + path, null));
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        Req req = new Req();
        parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String json;
        List<String[]> chats;
        synchronized (store) {
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, contentType, req);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            req.user = store.userByToken(exchange.getRequestHeaders().getFirst("token"));
            req.token = exchange.getRequestHeaders().getFirst("token");
            if (route.login && req.user == null) {
                json = envelope(10010, "登录已失效，请重新登录", null);
            } else {
                try {
                    json = envelope(0, "", route.action.run(req));
                } catch (ApiException e) {
                    json = envelope(e.code, e.getMessage(), null);
                }
            }
            chats = ChatNotices.take(store);
        }
        ChatNotices.deliver(chats);
        sendJson(exchange, json);
    }

    private String envelope(int code, String msg, Object data) {
        return "{\"code\":" + code + ",\"msg\":" + gson.toJson(msg) + ",\"data\":" + gson.toJson(data) + "}";
    }

    /** The OSS SDK's PutObject: path-style "bucket/key" for an IP endpoint, or just "key". */
    private void putObject(HttpExchange exchange, String path) throws IOException {
        // The PUT is stored without looking at the Authorization header or its signature, whereas
        // OSS refuses a request whose signature does not match the STS credentials with 403.
        byte[] body = readAll(exchange.getRequestBody());
        // A path whose first segment is not BUCKET is not refused: the whole path, bucket name
        // included, becomes the key, whereas OSS answers a request for a bucket that does not
        // exist with a NoSuchBucket error.
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        String etag;
        synchronized (store) {
            etag = store.putFile(key, body, exchange.getRequestHeaders().getFirst("Content-Type"));
        }
        exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        send(exchange, 200, null, new byte[0]);
    }

    private void getObject(HttpExchange exchange, String path, boolean headOnly) throws IOException {
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        Store.StoredFile file;
        synchronized (store) {
            file = store.files.get(key);
        }
        if (file == null) {
            // A missing key gets a plain-text "Not Found" body, whereas OSS answers 404 with an
            // XML error document whose code is NoSuchKey.
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.contentType);
        if (headOnly) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.bytes.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        // The Range header is ignored, so a request for part of an object always gets the whole
        // body with 200, whereas OSS answers a valid Range request with 206 and only the requested
        // bytes; the GET answer also carries no ETag, which OSS always sends.
        send(exchange, 200, file.contentType, file.bytes);
    }

    private void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body: plain fields go to params, file parts are stored. */
    private void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headerStart = start + delimiter.length();
            if (text.startsWith("--", headerStart)) break;
            headerStart += 2; // CRLF
            int headerEnd = text.indexOf("\r\n\r\n", headerStart);
            int next = text.indexOf("\r\n" + delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    byte[] data = new byte[next - dataStart];
                    System.arraycopy(body, dataStart, data, 0, data.length);
                    String partType = null;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                    }
                    String url = store.saveUpload(filename, data, partType);
                    req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(url);
                } else {
                    req.params.put(name, new String(body, dataStart, next - dataStart, StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
    }

    private static String headerValue(String headers, String attribute) {
        String marker = " " + attribute + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) i = headers.indexOf(";" + attribute + "=\"");
        if (i < 0) return null;
        int from = headers.indexOf('"', i) + 1;
        int to = headers.indexOf('"', from);
        return to < 0 ? null : headers.substring(from, to);
    }

    // ---------------------------------------------------------------------------------------

    /** One request: its form fields, its uploaded files (as served URLs) and the signed-in user. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> files = new HashMap<>();
        Store.User user;
        String token;

        String str(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        long lng(String name) {
            String value = str(name);
            if (value.isEmpty() || value.equals("null")) return 0;
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                throw new ApiException(1, "参数错误：" + name);
            }
        }

        int num(String name) {
            return (int) lng(name);
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        List<String> fileUrls(String name) {
            List<String> urls = files.get(name);
            return urls == null ? new ArrayList<>() : urls;
        }

        /** The signed-in user's id, or 0 for a guest on an "ignore/" path. */
        long uid() {
            return user == null ? 0 : user.id;
        }
    }

    interface Action {
        Object run(Req req);
    }

    static final class Route {
        final boolean login;
        final Action action;

        Route(boolean login, Action action) {
            this.login = login;
            this.action = action;
        }
    }

    /** A refused action: answered with a non-zero code and the message. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Throws the refusal with code 1 and the given message. */
    static ApiException fail(String msg) {
        return new ApiException(1, msg);
    }
}
