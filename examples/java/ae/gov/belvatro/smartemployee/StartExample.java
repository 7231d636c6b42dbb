package ae.gov.belvatro.smartemployee;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.plugin.common.MethodChannel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches MainActivity as the launcher does, plays the Dart side's one call of
 * "open" on "lmsNative", then prints what the LMS sheet shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();

        Map<String, Object> values = new HashMap<>();
        values.put("sessionId", "session-1");
        values.put("language", "en");
        values.put("authenticationURL", "https://localhost:8443/connect");
        values.put("apiBaseURL", "https://localhost:8443");
        values.put("scormBaseURL", "https://localhost:8443/scorm");
        values.put("utilitiesBaseURL", "https://localhost:8443/utilities");
        values.put("apiKey", "key-1");
        values.put("widevineBaseURL", "https://localhost:8443/widevine");
        main.getFlutterEngine().getDartExecutor().getBinaryMessenger().invokeMethod("lmsNative", "open", values,
                new MethodChannel.Result() {
                    @Override public void success(Object result) { System.out.println("lmsNative.open -> " + result); }
                    @Override public void error(String code, String message, Object details) { System.out.println("lmsNative.open -> error " + message); }
                    @Override public void notImplemented() { System.out.println("lmsNative.open -> not implemented"); }
                });

        Activity lms = Robolectric.buildActivity(LMSActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Thread.sleep(300); // LMSActivity attaches its fragment from a timer after 100 ms
        shadowOf(Looper.getMainLooper()).idle();

        View root = lms.getWindow().getDecorView();
        System.out.println("Screen: " + lms.getClass().getSimpleName() + ", title \"" + lms.getTitle() + "\"");
        printTexts(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
    }
}
