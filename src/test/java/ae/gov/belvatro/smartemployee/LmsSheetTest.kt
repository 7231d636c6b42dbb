package ae.gov.belvatro.smartemployee

import ae.gov.belvatro.smartemployee.lms_int.LMSFragment
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zaltato.lmslib.ui.LmsSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LMS sheet that "open" starts: expanded under its toolbar, the library's nav host inside, closed by the up arrow. */
@RunWith(RobolectricTestRunner::class)
class LmsSheetTest {
    @Test
    fun theSheetHostsTheLibraryUnderItsToolbarAndTheUpArrowClosesIt() {
        val lms = LmsSheet()
        val activity = lms.sheet.get()
        val toolbar = activity.findViewById<Toolbar>(R.id.my_toolbar)
        assertEquals("Learning and development", toolbar.title)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById(R.id.detail_container)).state)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.consrr22) is LMSFragment)
        assertEquals(com.zaltato.lmslib.R.id.loginFragment, lms.navController.currentDestination!!.id)

        lms.views(toolbar).filterIsInstance<ImageButton>().single().performClick()
        lms.idle()
        assertTrue(activity.isFinishing)
    }
}
