package com.zaltato.lmslib.ui.common

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.ui.customviews.LMSEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen the approval actions open to pick an employee; it stands in for them on the back stack. */
class CallerFragment : Fragment()

/** Employee search against the stand-in: the tapped match goes back under "SELECTED_EMPLOYEE". */
@RunWith(RobolectricTestRunner::class)
class EmployeeSearchTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        StandIn.signIn(it)
        // The manifest's provider that gives Picasso.get() (the avatar placeholder) its context;
        // Robolectric does not create manifest providers by itself.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }
    private val host = NavHostFragment().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).setPrimaryNavigationFragment(it).commitNow()
        it.navController.graph = it.navController.createGraph(startDestination = 1) {
            fragment<CallerFragment>(1)
            fragment<EmployeeSearchFragment>(R.id.employeeSearchFragment)
        }
        it.navController.navigate(R.id.employeeSearchFragment)
        shadowOf(Looper.getMainLooper()).idle()
    }
    private val search = host.childFragmentManager.primaryNavigationFragment as EmployeeSearchFragment
    private val list = search.requireView().findViewById<RecyclerView>(R.id.employeesRecyclerView)

    private fun find(name: String, shown: () -> Boolean) {
        val field = search.requireView().findViewById<LMSEditText>(R.id.searchEditText)
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandIn.await(shown)
    }

    private fun noMatchLabel(): View {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == search.getString(R.string._lms_msg_no_data)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(search.requireView())!!
    }

    @Test
    fun aTappedMatchGoesBackUnderSelectedEmployeeAndNoMatchShowsTheEmptyState() {
        find("zzz") { noMatchLabel().visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, noMatchLabel().visibility)

        find("nasser") { list.adapter!!.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, noMatchLabel().visibility)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val caller = host.navController.currentBackStackEntry!!
        assertEquals(1, caller.destination.id)
        assertTrue(caller.savedStateHandle.get<EmployeeDetails>("SELECTED_EMPLOYEE")!!.fullNameWithoutCode.contains("Nasser"))
    }
}
