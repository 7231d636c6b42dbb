/*
 * Checks that MotionEventUtils.copyMotionEvent, given an obtainer that overrides nothing, returns
 * a different MotionEvent object with the same action, event time and coordinates. The source is
 * recycled before the asserts, so they read only the copy.
 */
package gestures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.MotionEvent;

import com.amplitude.android.internal.gestures.AutocaptureWindowCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEventUtilsTest {
    @Test
    public void copyMotionEventGivesASeparateEventWithTheSameTouch() {
        // The arguments are down time 100, event time 150, action, x, y and meta state 0;
        // asserting 150 below shows the copy kept the event time, not the down time.
        MotionEvent origin = MotionEvent.obtain(100, 150, MotionEvent.ACTION_MOVE, 12f, 34f, 0);
        MotionEvent copy = MotionEventUtils.copyMotionEvent(new AutocaptureWindowCallback.MotionEventObtainer() {}, origin);
        origin.recycle();

        assertNotSame(origin, copy);
        assertEquals(MotionEvent.ACTION_MOVE, copy.getAction());
        assertEquals(150, copy.getEventTime());
        assertEquals(12f, copy.getX(), 0f);
        assertEquals(34f, copy.getY(), 0f);
    }
}
