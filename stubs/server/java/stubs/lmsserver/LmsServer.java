/*
 * Stand-in for the two outside servers the LMS library talks to, neither of which can be had: the
 * OAuth sign-in server and the LMS backend. One HTTPS server on loopback serves both:
 * - sign-in under <url>/connect: GET /connect/authorize answers the browser step with a redirect to
 *   the client's redirect URI carrying a fresh code; POST /connect/token exchanges that code (form
 *   encoded, client id and secret as HTTP basic credentials) for a fresh bearer access token;
 * - the LMS API under <url>/api/ (see LmsApi), which accepts only the access tokens issued here;
 * - the SCORM player page the SCORM unit opens, <url>/mobile-scorm-player (no token: the page reads its
 *   unit from the local storage the app writes, and shows it).
 * The certificate (resources/localhost.p12, for localhost and 127.0.0.1) is made trusted by the JVM
 * that starts the server in-process (trustInThisJvm), since AppAuth's connection builder takes
 * https only. The data comes from resources/lms-seed.json, held in memory (LmsStore).
 * Run alone: java -cp <test classpath> stubs.lmsserver.LmsServer <port>
 */
package stubs.lmsserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LmsServer {
    static final String KEYSTORE = "localhost.p12";
    static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpsServer server;
    private final LmsStore store;
    private final LmsApi api;
    /** Codes handed out by /authorize, each for one user and redirect URI, usable once. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Access tokens handed out by /token, each for one user. */
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    private LmsServer(int port) throws Exception {
        store = LmsStore.load();
        api = new LmsApi(store, this);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on loopback; port 0 picks a free port. */
    public static LmsServer start(int port) throws Exception {
        return new LmsServer(port);
    }

    /** Starts the server in this JVM on a free port and makes this JVM trust its certificate. */
    public static LmsServer startInProcess() throws Exception {
        trustInThisJvm();
        return start(0);
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** https://localhost:port */
    public String url() {
        return "https://localhost:" + port();
    }

    /** The authenticationURL to hand the app: its authorize and token endpoints lie under it. */
    public String authenticationUrl() {
        return url() + "/connect";
    }

    /** The apiBaseURL the host passes (the host adds "/api"; LMSConfigurations holds url()/api). */
    public String apiBaseUrl() {
        return url();
    }

    /** The widevineBaseURL to hand the app: the licence server's address with its query, which the video unit extends with "&locatorid=…". */
    public String widevineBaseUrl() {
        return url() + "/widevine/license?provider=lms";
    }

    /** Puts the data back as seeded (tokens already issued stay good), so tests sharing the server start alike. */
    public void reset() throws Exception {
        JsonObject fresh = LmsStore.load().seed;
        store.seed.keySet().clear();
        fresh.entrySet().forEach(e -> store.seed.add(e.getKey(), e.getValue()));
    }

    /**
     * Makes this JVM's HTTPS clients trust the server's certificate: HttpsURLConnection (AppAuth)
     * through its default socket factory, OkHttp through the javax.net.ssl.trustStore property its
     * platform trust manager reads. Under Robolectric, Conscrypt stands first among the security
     * providers, and the JDK's TLS classes fail to initialise on it (it lacks the binary curves
     * they list), so they are initialised once while it is set aside.
     */
    public static synchronized void trustInThisJvm() throws Exception {
        List<Provider> conscrypt = new ArrayList<>();
        for (Provider provider : Security.getProviders()) {
            if (provider.getClass().getName().startsWith("org.conscrypt.")) conscrypt.add(provider);
        }
        for (Provider provider : conscrypt) Security.removeProvider(provider.getName());
        try {
            sslContext().createSSLEngine();
        } finally {
            for (int n = 0; n < conscrypt.size(); n++) Security.insertProviderAt(conscrypt.get(n), n + 1);
        }
        File file = File.createTempFile("lms-stand-in", ".p12");
        file.deleteOnExit();
        try (InputStream in = LmsServer.class.getResourceAsStream("/" + KEYSTORE)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(KEYSTORE_PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext().getSocketFactory());
    }

    /** An SSL context that presents the localhost certificate and trusts it. */
    static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = LmsServer.class.getResourceAsStream("/" + KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    static String newSecret() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.endsWith("/authorize")) {
                authorize(exchange, query);
            } else if (path.endsWith("/token")) {
                token(exchange, body);
            } else if (path.endsWith("/mobile-scorm-player")) {
                try (InputStream page = LmsServer.class.getResourceAsStream("/mobile-scorm-player.html")) {
                    send(exchange, 200, "text/html; charset=utf-8", page.readAllBytes());
                }
            } else {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                Integer user = authorization != null && authorization.startsWith("Bearer ")
                        ? tokens.get(authorization.substring(7).trim()) : null;
                if (user == null) {
                    send(exchange, 401, "application/json", LmsApi.failure("UNAUTHORIZED").toString());
                    return;
                }
                LmsApi.Reply reply = api.handle(new LmsApi.Call(exchange.getRequestMethod(), apiPath(path), query,
                        String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")), body, user));
                send(exchange, reply.status(), reply.contentType(), reply.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", LmsApi.failure("SERVER_ERROR: " + e).toString());
        }
    }

    /** The part of the path the API routes on: what follows "/api/", else its last two segments. */
    private static String apiPath(String rawPath) {
        String path = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
        int api = path.indexOf("/api/");
        if (api >= 0) return path.substring(api + 5);
        String[] parts = path.split("/");
        return parts.length >= 2 ? parts[parts.length - 2] + "/" + parts[parts.length - 1] : path;
    }

    /** The browser step: a known client and redirect URI get a one-time code for the seed's user. */
    private void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject client = store.seed.getAsJsonObject("client");
        String redirect = query.getOrDefault("redirect_uri", "");
        if (!"code".equals(query.get("response_type")) || !J.s(client, "id").equals(query.get("client_id"))
                || !J.s(client, "redirect").equals(redirect)) {
            send(exchange, 400, "text/plain", "unknown client, redirect URI or response type");
            return;
        }
        String code = newSecret();
        codes.put(code, new String[]{String.valueOf(J.i(store.seed, "signedInUser")), redirect});
        String location = redirect + "?code=" + code
                + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
        exchange.getResponseHeaders().add("Location", location);
        send(exchange, 302, "text/plain", "");
    }

    /** The code exchange: the client's basic credentials and an unused code give a fresh token. */
    private void token(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject client = store.seed.getAsJsonObject("client");
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        String basic = exchange.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString((J.s(client, "id") + ":" + J.s(client, "secret"))
                .getBytes(StandardCharsets.UTF_8));
        if (!"POST".equals(exchange.getRequestMethod()) || !expected.equals(basic)) {
            send(exchange, 401, "application/json", "{\"error\":\"invalid_client\"}");
            return;
        }
        String[] grant = form.containsKey("code") ? codes.remove(form.get("code")) : null;
        if (!"authorization_code".equals(form.get("grant_type")) || grant == null
                || !grant[1].equals(form.get("redirect_uri"))) {
            send(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
            return;
        }
        String accessToken = newSecret();
        tokens.put(accessToken, Integer.parseInt(grant[0]));
        send(exchange, 200, "application/json", J.o("access_token", accessToken, "token_type", "Bearer",
                "expires_in", 3600).toString());
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        LmsServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("LMS stand-in at " + server.url() + "  authenticationURL=" + server.authenticationUrl()
                + "  apiBaseURL=" + server.apiBaseUrl() + "  widevineBaseURL=" + server.widevineBaseUrl());
    }
}
