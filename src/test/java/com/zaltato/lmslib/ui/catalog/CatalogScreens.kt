package com.zaltato.lmslib.ui.catalog

import ae.gov.belvatro.smartemployee.R as AppR
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource.Status.SUCCESS
import com.zaltato.lmslib.ui.LmsSheet
import org.junit.Assert.assertEquals

/** The catalog's screens as a user reaches them from home's "Catalog", signed in on the sheet. */
class CatalogScreens(val lms: LmsSheet = LmsSheet().apply { signInToHome() }) {
    fun openCatalog(): CatalogHomeFragment {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Catalog")
        return lms.awaitScreen()
    }

    /** The catalog home's page of type T, once resumed. */
    inline fun <reified T : Fragment> CatalogHomeFragment.page(): View {
        lms.waitFor { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T }.requireView()
    }

    fun titles(page: View) = lms.views(page.findViewById(R.id.catalogItemsRecyclerView)).filter { it.id == R.id.titleLabel }
        .map { (it as TextView).text.toString() }

    /** Waits until the list's rows on screen show these titles. */
    fun awaitTitles(page: View, vararg expected: String) {
        runCatching { lms.waitFor { titles(page) == expected.toList() } }
        assertEquals(expected.toList(), titles(page))
    }

    fun row(page: View, title: String) = lms.views(page.findViewById(R.id.catalogItemsRecyclerView))
        .first { it.parent is RecyclerView && it.findViewById<TextView>(R.id.titleLabel)?.text?.toString() == title }

    /** The text of the last snackbar shown on the sheet. */
    fun snackbar() = lms.views(lms.sheet.get().window.decorView)
        .last { it.id == com.google.android.material.R.id.snackbar_text }.let { (it as TextView).text.toString() }

    /** Taps an item of the sheet's toolbar menu. */
    fun menu(id: Int) {
        lms.sheet.get().findViewById<Toolbar>(AppR.id.my_toolbar).menu.performIdentifierAction(id, 0)
        lms.idle()
    }

    fun pickProvider(page: View, name: String) {
        page.findViewById<View>(R.id.trainingProviderEditText).performClick()
        lms.click(page.findViewById(R.id.trainingProvidersRecyclerView), name)
    }

    /** Taps a row of a list and waits for the details of its item, loaded. */
    fun details(list: View, title: String): CatalogItemDetailsFragment {
        lms.click(list, title)
        lms.waitFor {
            (lms.screen as? CatalogItemDetailsFragment)?.takeIf { it.isResumed && it.requireView().findViewById<TextView>(R.id.titleLabel).text == title }
                ?.let { ViewModelProvider(it)[CatalogViewModel::class.java].catalogItemDetailsLiveData.value?.status == SUCCESS } == true
        }
        return lms.screen as CatalogItemDetailsFragment
    }

    /** The details' page under the tab named name, selected. */
    inline fun <reified T : Fragment> CatalogItemDetailsFragment.tab(name: String): View {
        val tabs = requireView().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
        lms.idle()
        return childFragmentManager.fragments.first { it is T }.requireView()
    }

    fun CatalogItemDetailsFragment.tabNames() = requireView().findViewById<TabLayout>(R.id.tabLayout)
        .let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

    fun CatalogItemDetailsFragment.message() = requireView().findViewById<TextView>(R.id.enrollMessageLabel).takeIf { it.isShown }?.text?.toString()
}
