package gestures

import android.view.MotionEvent
import com.amplitude.android.internal.gestures.AutocaptureWindowCallback

object MotionEventUtils {

    @JvmStatic
    fun AutocaptureWindowCallback.MotionEventObtainer.copyMotionEvent(origin: MotionEvent): MotionEvent {
        return MotionEvent.obtain(origin)
    }
}
