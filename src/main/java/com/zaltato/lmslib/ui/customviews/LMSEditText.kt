package com.zaltato.lmslib.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that calls [performClick] when an `ACTION_UP` touch event gives it focus.
 */
class LMSEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Calling performClick on an ACTION_UP that gives this view focus, where super does not click,
     * lets click listeners and accessibility services see the touch as a click.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP &&
            isFocusable && isFocusableInTouchMode && !isFocused) {
            performClick()
        }

        // Super still runs, so focus and cursor handling are unchanged.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        super.performClick()

        return true
    }
}
