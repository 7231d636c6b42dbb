package ae.gov.belvatro.smartemployee;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zaltato.lmslib.ui.LmsSheet;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches MainActivity as the launcher does, plays the Dart side's one call of
 * "open" on "lmsNative" with the stand-in server's addresses, plays the browser's part of the sign-in,
 * then prints what the LMS sheet shows before and after it and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Starts the stand-in sign-in and LMS server, launches MainActivity as the launcher does,
        // plays the Dart side's "open" on "lmsNative" with the stand-in's addresses, then LMSActivity.
        LmsSheet lms = new LmsSheet(null);
        print(lms, "Sign-in");
        // The browser's part: the authorize page answers a redirect to sdglms://callbackurl with a
        // code, which AppAuth's redirect activity hands back; the app exchanges it and goes home.
        lms.signInToHome();
        print(lms, "Home");

        View root = lms.getSheet().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(LmsSheet lms, String step) {
        Activity sheet = lms.getSheet().get();
        System.out.println(step + ": " + sheet.getClass().getSimpleName() + " showing " + lms.getScreen().getClass().getSimpleName()
                + ", title \"" + ((Toolbar) sheet.findViewById(R.id.my_toolbar)).getTitle() + "\"");
        printTexts(sheet.getWindow().getDecorView(), "  ");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i), indent);
    }
}
