package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.lmsserver.LmsServer;

/** The stand-in sign-in and LMS server: a code from the browser step becomes a token the API takes. */
public class LmsServerTest {
    static LmsServer server;

    @BeforeClass public static void start() throws Exception { server = LmsServer.startInProcess(); }

    @AfterClass public static void stop() { server.stop(); }

    /** Plays the browser: the authorize step answers a redirect to the app carrying a code. */
    static String authorize() throws Exception {
        HttpsURLConnection browser = (HttpsURLConnection) new URL(server.authenticationUrl()
                + "/authorize?response_type=code&client_id=LMS-Mobile-APP&redirect_uri=sdglms%3A%2F%2Fcallbackurl&state=login&SessionId=s1").openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        String location = browser.getHeaderField("Location");
        assertTrue(location, location.startsWith("sdglms://callbackurl?code=") && location.endsWith("&state=login"));
        return location.substring(location.indexOf("code=") + 5, location.indexOf('&'));
    }

    /** The token request as AppAuth sends it with ClientSecretBasic. */
    static HttpURLConnection exchange(String code) throws Exception {
        HttpsURLConnection token = (HttpsURLConnection) new URL(server.authenticationUrl() + "/token").openConnection();
        token.setDoOutput(true);
        token.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        token.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("LMS-Mobile-APP:secret".getBytes(StandardCharsets.UTF_8)));
        try (OutputStream out = token.getOutputStream()) {
            out.write(("grant_type=authorization_code&redirect_uri=sdglms%3A%2F%2Fcallbackurl&code=" + code).getBytes(StandardCharsets.UTF_8));
        }
        return token;
    }

    static Response claims(String bearer) throws Exception {
        Request.Builder request = new Request.Builder().url(server.apiBaseUrl() + "/api/UserClaims/GetAllRequiredClaimsOnLogin");
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        return new OkHttpClient().newCall(request.build()).execute();
    }

    @Test public void codeBecomesTokenThatTheApiTakes() throws Exception {
        String code = authorize();
        HttpURLConnection token = exchange(code);
        assertEquals(200, token.getResponseCode());
        String accessToken = JsonParser.parseString(new String(token.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("access_token").getAsString();
        assertEquals("a code is good once", 400, exchange(code).getResponseCode());

        try (Response response = claims(accessToken)) {
            JsonObject user = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
            assertEquals(101, user.get("userKey").getAsInt());
            assertTrue("Sara reports three people", user.get("isManager").getAsBoolean());
        }
        try (Response response = claims(null)) { assertEquals(401, response.code()); }
        try (Response response = claims("forged")) { assertEquals(401, response.code()); }
    }
}
