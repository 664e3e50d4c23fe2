// Stand-in for the app's own API server and for the Aliyun OSS store it hands out tokens for (neither
// can be had): one in-memory HTTP server on 127.0.0.1. Point the app at it with
// -Dtqapp.server.url=<base URL> and -Dtqapp.oss.endpoint=<base URL>; OSS then uses path-style
// URLs (/<bucket>/<key>) because the endpoint is an IP.
package com.dalbemex.stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    static final String BUCKET = "tqoss";

    private final HttpServer http;
    private final ExecutorService pool;
    final StubApi api = new StubApi(this);
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>(); // OSS key -> bytes
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();   // file_upload fileid -> bytes
    private volatile boolean offline;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Several threads: the OSS callback posts back to this same server while its PUT is open.
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StubServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        log("listening on " + server.getBaseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---- for tests ----

    /** The last code "sent" by SMS to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            return api.lastSms.get(phone);
        }
    }

    /** Every /help/feedback/ request body, in order. */
    public List<JsonObject> feedbacks() {
        synchronized (api) {
            return new ArrayList<>(api.feedbacks);
        }
    }

    /** Every /help/jubao/ request body, in order. */
    public List<JsonObject> reports() {
        synchronized (api) {
            return new ArrayList<>(api.reports);
        }
    }

    /** Registers an account as regist_phone_create does and returns its user_name. */
    public String addUser(String phone, String password, String nickname) {
        synchronized (api) {
            return api.createUser(phone, password, nickname).account;
        }
    }

    /** The app has no screen that sets these; password_find_verify_answer checks them. */
    public void setSecurityQuestion(String account, String question, String answer) {
        synchronized (api) {
            StubModel.User u = api.userByAccount(account);
            u.question = question;
            u.answer = sha256b64(answer);
        }
    }

    /** Joining the room then needs this password as the call_room tag (14101/14104). */
    public void setRoomPassword(String roomId, String password) {
        synchronized (api) {
            api.rooms.get(roomId).password = password == null ? "" : password;
        }
    }

    /** While set, every request gets HTTP 503, as when the server cannot be reached. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public byte[] ossObject(String key) {
        return objects.get(key);
    }

    public byte[] uploadedFile(String fileId) {
        return files.get(fileId);
    }

    /** The URL at which the OSS object with this key is served. */
    String objectUrl(String key) {
        return getBaseUrl() + "/" + BUCKET + "/" + key;
    }

    boolean hasObject(String key) {
        return key != null && objects.containsKey(key);
    }

    String fileUrl(String fileId) {
        return getBaseUrl() + "/files/" + fileId;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (offline) {
                send(ex, 503, "text/plain", null);
                return;
            }
            if (path.startsWith("/" + BUCKET + "/")) {
                oss(ex, method, path.substring(BUCKET.length() + 2), body);
            } else if (path.equals("/files/file_upload") && method.equals("POST")) {
                // Unsigned, as TweetsClient sends it: the raw body is the file.
                String fileId = query(ex).get("fileid");
                if (fileId == null || fileId.isEmpty()) {
                    send(ex, 400, "text/plain", "fileid missing".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                files.put(fileId, body);
                log("file_upload " + fileId + " (" + body.length + " bytes)");
                send(ex, 200, "application/json; charset=utf-8",
                        ("{\"ret\":0,\"msg\":\"\",\"url\":\"" + fileUrl(fileId) + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                byte[] data = files.get(path.substring("/files/".length()));
                send(ex, data == null ? 404 : 200, "application/octet-stream", data);
            } else if (api.handles(path)) {
                String reply = api.call(path, query(ex), new String(body, StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", null);
            }
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "text/plain", null);
        } finally {
            ex.close();
        }
    }

    /** PutObject and GetObject, path style. Only checks that the access key id was handed out. */
    private void oss(HttpExchange ex, String method, String key, byte[] body) throws Exception {
        if (method.equals("GET") || method.equals("HEAD")) {
            byte[] data = objects.get(key);
            send(ex, data == null ? 404 : 200, "application/octet-stream", method.equals("GET") ? data : null);
            return;
        }
        if (!method.equals("PUT")) {
            send(ex, 405, "text/plain", null);
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        if (colon < 4 || !api.ossKeys.contains(auth.substring(4, colon))) {
            send(ex, 403, "application/xml", ossError("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records."));
            return;
        }
        objects.put(key, body);
        log("oss put " + key + " (" + body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5"), body).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
        if (callback == null) {
            send(ex, 200, "application/octet-stream", null);
            return;
        }
        // Like OSS: post callbackBody to callbackUrl and hand its reply back as the PutObject body.
        JsonObject param = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpURLConnection conn = (HttpURLConnection) new URL(param.get("callbackUrl").getAsString()).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", param.has("callbackBodyType") ? param.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(param.get("callbackBody").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        int status = conn.getResponseCode();
        if (status != 200) {
            send(ex, 203, "application/xml", ossError("CallbackFailed", "Response body is not valid json format."));
            return;
        }
        send(ex, 200, "application/json", readAll(conn.getInputStream()));
    }

    private static byte[] ossError(String code, String message) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            ex.getResponseBody().write(body);
        }
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- the app's crypto, server side ----

    static String hex(MessageDigest md, byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** SHA-1 of the sorted, joined parts, lowercase hex, as tqapi's SignatureUtil signs. */
    static String sign(String token, String timestamp, String nonce, String body) throws Exception {
        String[] parts = {token, timestamp, nonce, body};
        Arrays.sort(parts);
        return hex(MessageDigest.getInstance("SHA-1"), String.join("", parts).getBytes(StandardCharsets.UTF_8));
    }

    /** As AesKeyUtil.encodeSha256Base64. */
    static String sha256b64(String value) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses AesKeyUtil.encrypt: key padded with '0' to 43 chars is Base64 of the AES-256 key,
     * IV its first 16 bytes; plaintext = 16 random chars + 4-byte length + message + appId + pad.
     * Returns null when the text does not decrypt or was made for another appId.
     */
    static String decrypt(String cipherText, String key, String appId) {
        try {
            if (!key.matches("[A-Za-z0-9]{1,43}")) {
                return null;
            }
            StringBuilder k = new StringBuilder(key);
            while (k.length() < 43) {
                k.append('0');
            }
            byte[] aesKey = Base64.getDecoder().decode(k + "=");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey, 0, 16));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(cipherText));
            int end = plain.length - (plain[plain.length - 1] & 0xff);
            int len = ByteBuffer.wrap(plain, 16, 4).getInt();
            String message = new String(plain, 20, len, StandardCharsets.UTF_8);
            return new String(plain, 20 + len, end - 20 - len, StandardCharsets.UTF_8).equals(appId) ? message : null;
        } catch (Exception e) {
            return null;
        }
    }

    static void log(String message) {
        System.out.println("StubServer: " + message);
    }

    /** Runs alone: StubServer [port], default 8080. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        log("run the app with -Dtqapp.server.url=" + server.getBaseUrl() + " -Dtqapp.oss.endpoint=" + server.getBaseUrl());
    }
}
