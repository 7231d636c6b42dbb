/*
 * The suppressions let this code reach Amplitude's internal autocapture types; the extension
 * returns a fresh copy of a MotionEvent through MotionEvent.obtain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package gestures

import android.view.MotionEvent
import com.amplitude.android.internal.gestures.AutocaptureWindowCallback

object MotionEventUtils {

    @JvmStatic
    fun AutocaptureWindowCallback.MotionEventObtainer.copyMotionEvent(origin: MotionEvent): MotionEvent {
        // The copy is a separate pooled event that stays valid if origin is recycled, so the
        // caller should recycle it when done.
        return MotionEvent.obtain(origin)
    }
}
