package com.zaltato.lmslib.ui.requests

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The taps and looks the request and approval screens' tests share. */

/** Signed in on home, then the manager's button with this label. */
fun LmsSheet.openFromHome(label: String) {
    signInToHome()
    click(screen.requireView().findViewById(R.id.managerActionsLayout), label)
}

/** Waits until actual() gives expected (a load answered), then checks it. */
fun <T> LmsSheet.settles(expected: T, actual: () -> T) {
    runCatching { waitFor { actual() == expected } }
    assertEquals(expected, actual())
}

/** The texts of the shown views with this id (a list's column). */
fun LmsSheet.labels(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

/** The same for every row of the list, scrolled into view one by one (a list lays out only the rows it has room for). */
fun LmsSheet.column(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); idle(); labels(list, id) }.distinct()

/** Scrolls the list until a row shows text (which it then has laid out). */
fun LmsSheet.scrollTo(list: RecyclerView, text: String) =
    waitFor { (0 until list.adapter!!.itemCount).any { list.scrollToPosition(it); idle(); text in texts(list) } }

/** Opens a picker showing current and taps choice in its list. */
fun LmsSheet.pick(picker: View, current: String, choice: String) {
    click(picker, current)
    click(picker, choice)
}

/** Selects a tab of the screen's tab strip as a tap does. */
fun LmsSheet.selectTab(index: Int) {
    screen.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
    idle()
}

/** Taps the field showing this hint (an empty picker row). */
fun LmsSheet.tapHint(root: View, hint: String) {
    val field = views(root).first { it is TextView && it.hint?.toString() == hint && it.isShown }
    generateSequence(field) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    idle()
}

/** The sheet (bottom-sheet dialog) of this kind the screen shows on the nav host. */
inline fun <reified T : DialogFragment> LmsSheet.dialog(): T = screen.parentFragmentManager.fragments.filterIsInstance<T>().last()

/** Closes the sheet with a message the screen shows (a result, a validation message) once it shows this one. */
fun LmsSheet.closeSheet(message: String) {
    waitFor { screen.parentFragmentManager.fragments.any { it is ConfirmationDialogFragment } }
    val sheet = dialog<ConfirmationDialogFragment>().requireView()
    assertTrue(message in texts(sheet))
    click(sheet, sheet.context.getString(R.string._lms_btn_ok))
}

/** The message of the snackbar the screen shows, which then times out. */
fun LmsSheet.snackbar(): String {
    idle()
    val message = views(sheet.get().window.decorView).single { it.id == com.google.android.material.R.id.snackbar_text }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    return (message as TextView).text.toString()
}
