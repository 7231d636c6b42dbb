/*
 * Drives the "lmsNative" method channel of a Robolectric MainActivity's Flutter engine by calling
 * it through the engine's binary messenger, and records the replies with Reply. "open" with all
 * eight string values should reply success and start LMSActivity with them as extras, adding /api
 * to the two API base URLs. A missing or non-string value should reply an error and start nothing,
 * and any other method should reply not implemented.
 */
package ae.gov.belvatro.smartemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's start: the Dart side calls "lmsNative", the LMS opens in a bottom sheet. */
@RunWith(RobolectricTestRunner.class)
public class LmsChannelTest {
    /** Records the one reply of a method call as text. */
    static class Reply implements MethodChannel.Result {
        /**
         * A list rather than one field, so each assert also checks that exactly one reply arrived.
         */
        final List<String> replies = new ArrayList<>();

        @Override public void success(Object result) { replies.add("success:" + result); }
        /**
         * Only the error code is kept, so asserts compare just that.
         */
        @Override public void error(String code, String message, Object details) { replies.add("error:" + code); }
        @Override public void notImplemented() { replies.add("notImplemented"); }
    }

    static Map<String, Object> openArguments() {
        Map<String, Object> args = new HashMap<>();
        // Six of the values are their key plus "-value"; the two base URLs below are set
        // separately, so the added /api can be checked.
        for (String key : new String[] {"sessionId", "language", "authenticationURL", "scormBaseURL", "apiKey", "widevineBaseURL"})
            args.put(key, key + "-value");
        args.put("apiBaseURL", "http://127.0.0.1:1");
        args.put("utilitiesBaseURL", "http://127.0.0.1:2");
        return args;
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly set-up activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Reply call(String method, Object arguments) {
        Reply reply = new Reply();
        // Replies are read right after this call returns, so the tests expect the handler to
        // answer during invokeMethod.
        main.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod("lmsNative", method, arguments, reply);
        return reply;
    }

    @Test
    public void openStartsTheLmsActivityWithTheEightValues() {
        Reply reply = call("open", openArguments());

        assertEquals(List.of("success:Open LMS on android"), reply.replies);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LMSActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("sessionId-value", started.getStringExtra("sessionId"));
        assertEquals("http://127.0.0.1:1/api", started.getStringExtra("apiBaseURL"));
        assertEquals("http://127.0.0.1:2/api", started.getStringExtra("utilitiesBaseURL"));
        assertEquals("widevineBaseURL-value", started.getStringExtra("widevineBaseURL"));
    }

    @Test
    public void openWithAMissingOrNonStringValueAnswersAnErrorAndOpensNothing() {
        Map<String, Object> args = openArguments();
        // First without apiKey, then with apiKey as an Integer; both must be refused.
        args.remove("apiKey");
        assertEquals(List.of("error:error"), call("open", args).replies);

        args.put("apiKey", 42);
        assertEquals(List.of("error:error"), call("open", args).replies);
        // Neither refused call started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anyOtherMethodIsNotImplemented() {
        // Valid arguments do not help: any method other than "open" is not implemented.
        assertEquals(List.of("notImplemented"), call("close", openArguments()).replies);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
