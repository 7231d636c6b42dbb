/*
 * Shows each shared bottom-sheet dialog on a bare AppCompatActivity, drives it by tapping a text
 * or a list row, and checks its texts, icon and callback. show() adds the dialog under its tag and
 * idles the main looper so its view exists. clickText and clickRow also idle after each tap, so
 * callbacks and dismissals have run before the asserts. Each test sets its callback before it
 * shows the dialog.
 */
package com.zaltato.lmslib.ui.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.enums.MenuOption
import com.zaltato.lmslib.data.models.interfaces.Lookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared bottom sheets, shown by a plain activity as the LMS screens show them. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * setup() takes the activity through create, start and resume, so dialogs can be shown on its
     * fragment manager at once.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(dialog: DialogFragment): View {
        // show() commits the fragment transaction asynchronously; without the idle that follows,
        // requireView would throw.
        dialog.show(activity.supportFragmentManager, dialog.tagOf())
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    /**
     * Reads a child TextView's text as a String, for comparing with expected texts.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.clickText(text: String) {
        // Depth-first search for the first TextView whose text equals the given text exactly; the
        // !! fails the test if none is found.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(this)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The list inside the dialog is measured and laid out at 1080 by 1920 so that its rows are
     * bound; findViewHolderForAdapterPosition returns null for a row that has not been laid out.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Continue runs the callback once and dismisses the prompt. Cancel on a second prompt
     * dismisses it and leaves the count at 1.
     */
    @Test
    fun promptShowsIconTitleAndMessageContinueRunsTheActionCancelDoesNot() {
        var continued = 0
        val prompt = PromptDialogFragment.newInstance(R.drawable._lms_ic_pin, "Attention", "Enroll anyway?")
        prompt.setOnContinue { continued++ }
        val view = show(prompt)

        assertEquals("Attention", view.text(R.id.titleLabel))
        assertEquals("Enroll anyway?", view.text(R.id.messageLabel))
        assertEquals(R.drawable._lms_ic_pin, shadowOf(view.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        view.clickText(activity.getString(R.string._lms_btn_continue))
        assertEquals(1, continued)
        assertFalse(prompt.isAdded)

        val cancelled = PromptDialogFragment.newInstance(R.drawable._lms_ic_pin, "Attention", "Enroll anyway?")
        cancelled.setOnContinue { continued++ }
        show(cancelled).clickText(activity.getString(R.string._lms_btn_cancel))
        assertEquals(1, continued)
        assertFalse(cancelled.isAdded)
    }

    /**
     * OK closes the confirmation, and the listener set by the caller runs.
     */
    @Test
    fun confirmationShowsItsTextsAndItsDismissReachesTheCaller() {
        var dismissed = false
        val confirmation = ConfirmationDialogFragment.newInstanceWithIcon(R.drawable._lms_ic_pin, "Done", "Request submitted")
        confirmation.setOnDismissListener { dismissed = true }
        val view = show(confirmation)

        assertEquals("Done", view.text(R.id.titleLabel))
        assertEquals("Request submitted", view.text(R.id.messageLabel))
        assertEquals(R.drawable._lms_ic_pin, shadowOf(view.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        view.clickText(activity.getString(R.string._lms_btn_ok))
        assertTrue(dismissed)
    }

    /**
     * Tapping row 1 returns the second lookup, id 2024, and dismisses the selector. The option
     * selector works the same way with an empty title, returning SHARE for row 1.
     */
    @Test
    fun selectorsListTheGivenItemsAndReturnTheOneTapped() {
        var lookup: Lookup? = null
        val lookups = LookupSelectorDialogFragment.newInstance("Year", listOf(LookupEntity(2023, "2023"), LookupEntity(2024, "2024")))
        lookups.setOnLookupSelected { lookup = it }
        val lookupsView = show(lookups)
        val lookupsList = lookupsView.findViewById<RecyclerView>(R.id.lookupsRecyclerView)

        assertEquals("Year", lookupsView.text(R.id.titleLabel))
        assertEquals(2, lookupsList.adapter!!.itemCount)
        lookupsList.clickRow(1)
        assertEquals(2024, lookup!!.id)
        assertFalse(lookups.isAdded)

        var option: MenuOption? = null
        val options = OptionSelectorDialogFragment.newInstance("", listOf(MenuOption.DETAILS, MenuOption.SHARE))
        options.setOnOptionSelected { option = it }
        val optionsList = show(options).findViewById<RecyclerView>(R.id.optionsRecyclerView)
        optionsList.clickRow(1)
        assertEquals(MenuOption.SHARE, option)
        assertFalse(options.isAdded)
    }
}
