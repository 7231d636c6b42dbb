package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientSecretBasic;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.lmsserver.LmsServer;

/** The stand-in sign-in and LMS server: AppAuth's code exchange over https gives a token the API takes. */
@RunWith(RobolectricTestRunner.class)
public class LmsServerTest {
    static LmsServer server;

    @BeforeClass public static void start() throws Exception { server = LmsServer.startInProcess(); }

    @AfterClass public static void stop() { server.stop(); }

    /** Plays the browser: the authorize URL answers a redirect to the app's redirect URI with a code. */
    static AuthorizationResponse browse(AuthorizationRequest request) throws Exception {
        HttpURLConnection browser = (HttpURLConnection) new URL(request.toUri().toString()).openConnection();
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        return new AuthorizationResponse.Builder(request).fromUri(Uri.parse(browser.getHeaderField("Location"))).build();
    }

    /** The token request as LoginFragment sends it: AppAuth's default (https-only) connection, client secret as basic auth. */
    static String exchange(TokenRequest request) throws InterruptedException {
        AuthorizationService service = new AuthorizationService(RuntimeEnvironment.getApplication(),
                new AppAuthConfiguration.Builder().setConnectionBuilder(DefaultConnectionBuilder.INSTANCE).build());
        AtomicReference<String> token = new AtomicReference<>();
        service.performTokenRequest(request, new ClientSecretBasic("secret"),
                (response, ex) -> token.set(response != null ? response.accessToken : "error " + ex.error));
        for (int n = 0; n < 500 && token.get() == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.dispose();
        return token.get();
    }

    static Response claims(String bearer) throws Exception {
        Request.Builder request = new Request.Builder().url(server.apiBaseUrl() + "/api/UserClaims/GetAllRequiredClaimsOnLogin");
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        return new OkHttpClient().newCall(request.build()).execute();
    }

    @Test public void codeBecomesTokenThatTheApiTakes() throws Exception {
        AuthorizationRequest request = new AuthorizationRequest.Builder(new AuthorizationServiceConfiguration(
                Uri.parse(server.authenticationUrl() + "/authorize"), Uri.parse(server.authenticationUrl() + "/token")),
                "LMS-Mobile-APP", "code", Uri.parse("sdglms://callbackurl")).setState("login").setCodeVerifier(null).build();
        AuthorizationResponse authorization = browse(request);
        assertEquals("login", authorization.state);
        String token = exchange(authorization.createTokenExchangeRequest());
        assertEquals("a code is good once", "error invalid_grant", exchange(authorization.createTokenExchangeRequest()));

        try (Response response = claims(token)) {
            JsonObject user = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("result");
            assertEquals(101, user.get("userKey").getAsInt());
            assertTrue("Sara has people reporting to her", user.get("isManager").getAsBoolean());
        }
        try (Response response = claims(null)) { assertEquals(401, response.code()); }
        try (Response response = claims("forged")) { assertEquals(401, response.code()); }
    }
}
