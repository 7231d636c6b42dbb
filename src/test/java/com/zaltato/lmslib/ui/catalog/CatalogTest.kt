package com.zaltato.lmslib.ui.catalog

import ae.gov.belvatro.smartemployee.R as AppR
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.common.OptionSelectorDialogFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The catalog from home's "Catalog": the learner's page and the manager's team page, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogTest {
    private val lms = LmsSheet().apply { signInToHome() }

    /** Wishlist changes stay in the stand-in, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    private fun openCatalog(): CatalogHomeFragment {
        lms.click(lms.screen.requireView().findViewById(R.id.managerActionsLayout), "Catalog")
        return lms.awaitScreen()
    }

    private inline fun <reified T : Fragment> CatalogHomeFragment.page(): View {
        lms.waitFor { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun titles(page: View) = lms.views(page.findViewById(R.id.catalogItemsRecyclerView)).filter { it.id == R.id.titleLabel }
        .map { (it as TextView).text.toString() }

    private fun awaitTitles(page: View, vararg expected: String) {
        runCatching { lms.waitFor { titles(page) == expected.toList() } }
        assertEquals(expected.toList(), titles(page))
    }

    private fun row(page: View, title: String) = lms.views(page.findViewById(R.id.catalogItemsRecyclerView))
        .first { it.findViewById<TextView>(R.id.titleLabel)?.text?.toString() == title && it.parent is RecyclerView }

    private fun menu(id: Int) {
        lms.sheet.get().findViewById<Toolbar>(AppR.id.my_toolbar).menu.performIdentifierAction(id, 0)
        lms.idle()
    }

    private fun search(page: View, text: String) {
        page.findViewById<EditText>(R.id.searchEditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    }

    private fun wishListed(id: Int, type: Int) =
        lms.api("Catalogue/GetCatalogueItem?catalogueItemId=$id&catalogueType=$type&requestSource=1").getAsJsonObject("result")
            .getAsJsonObject("catalogueItemDetails")["isWishListed"].asBoolean

    @Test
    fun theTeamTabShowsForAManagerOnly() {
        val home = openCatalog().requireView()
        assertEquals(listOf("My catalog", "My team"), lms.texts(home.findViewById(R.id.tabLayout)))
        lms.navController.popBackStack()

        SharedPreferencesUtil.setUserDetails(SharedPreferencesUtil.getUserDetails()!!.copy(isManager = false))
        lms.waitFor { lms.screen.view?.findViewById<View>(R.id.managerActionsLayout) != null }
        lms.click(lms.screen.requireView().findViewById(R.id.nonManagerActionsLayout), "Catalog")
        val learner = lms.awaitScreen<CatalogHomeFragment>()
        assertEquals(View.GONE, learner.requireView().findViewById<View>(R.id.tabsLayoutContainer).visibility)
        assertEquals(1, learner.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun myCatalogReloadsByProviderSearchWishlistAndFiltersAndActsOnItsRows() {
        val page = openCatalog().page<MyCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Presentation Skills")
        assertEquals(5, page.findViewById<RecyclerView>(R.id.catalogItemsRecyclerView).adapter!!.itemCount)

        page.findViewById<View>(R.id.trainingProviderEditText).performClick()
        lms.click(page.findViewById(R.id.trainingProvidersRecyclerView), "Digital Skills Institute")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        search(page, "cyber")
        awaitTitles(page, "Cyber Security Awareness")
        search(page, "")
        menu(R.id.actionFavorite)
        awaitTitles(page, "Time Management")
        menu(R.id.actionFavorite)
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")

        menu(R.id.actionCatalogFilter)
        val filters = page.findViewById<View>(R.id.filtersView)
        fun count(option: String) = lms.views(filters).first { it.id == R.id.optionCheckbox && (it as TextView).text == option }
            .let { (it.parent as View).findViewById<TextView>(R.id.countLabel).text.toString() }
        assertEquals("3", count("Self-paced"))
        lms.click(filters, "Arabic")
        lms.waitFor { count("Self-paced") == "2" }
        lms.click(filters, "Apply")
        awaitTitles(page, "Cyber Security Awareness", "Time Management")
        menu(R.id.actionCatalogFilter)
        lms.click(filters, "Reset")
        lms.waitFor { count("Self-paced") == "3" }
        lms.click(filters, "Apply")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")

        fun heart(title: String) = shadowOf(row(page, title).findViewById<ImageButton>(R.id.favButton).drawable).createdFromResId
        row(page, "Data Literacy Fundamentals").findViewById<View>(R.id.favButton).performClick()
        lms.waitFor { heart("Data Literacy Fundamentals") == R.drawable._lms_ic_fav_on }
        assertEquals(true, wishListed(1003, 2))

        fun options(title: String, option: String) {
            row(page, title).findViewById<View>(R.id.optionsButton).performClick()
            lms.idle()
            val sheet = lms.screen.childFragmentManager.fragments.filterIsInstance<OptionSelectorDialogFragment>().last()
            lms.click(sheet.requireView(), option)
        }
        options("Time Management", "Remove from wishlist")
        lms.waitFor { heart("Time Management") == R.drawable._lms_ic_fav_off }
        assertEquals(false, wishListed(1007, 2))
        options("Cyber Security Awareness", "Share")
        val chooser = generateSequence { shadowOf(lms.sheet.get()).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Sara Haddad shared a course with you from the Digital Skills Institute catalog:\nCyber Security Awareness (CS-100)\n" +
            "Stay safe online\nLanguage: Arabic\nType: Self-paced", send.getStringExtra(Intent.EXTRA_TEXT))

        search(page, "nothing like this")
        lms.waitFor { page.findViewById<View>(R.id.noCoursesLayout).isShown }
        assertEquals(listOf("No courses found"), lms.texts(page.findViewById(R.id.noCoursesLayout)))
        search(page, "")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        options("Data Literacy Fundamentals", "Details")
        assertEquals(1003L, CatalogItemDetailsFragmentArgs.fromBundle(lms.awaitScreen<CatalogItemDetailsFragment>().requireArguments()).catalogItem.courseID)
    }

    @Test
    fun theTeamCatalogReloadsByCategoryAndOpensItsItemsInManagerView() {
        val home = openCatalog()
        home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = home.page<MyLearnersCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Negotiation Skills")
        assertEquals("Leadership", page.findViewById<TextView>(R.id.categoryEditText).text.toString())

        val categories = page.findViewById<View>(R.id.categoriesRecyclerView)
        page.findViewById<View>(R.id.categoryEditText).performClick()
        lms.click(categories, "Personal effectiveness")
        awaitTitles(page, "Presentation Skills")
        page.findViewById<View>(R.id.categoryEditText).performClick()
        lms.idle()
        lms.views(categories).first { (it as? TextView)?.text == "Leadership" }.let { (it.parent as View).findViewById<View>(R.id.img_toggle) }.performClick()
        lms.click(categories, "Strategy")
        awaitTitles(page, "Strategic Thinking Essentials")
        assertEquals(View.GONE, categories.visibility)

        lms.click(page, "Strategic Thinking Essentials")
        val details = lms.awaitScreen<CatalogItemDetailsFragment>().requireView()
        lms.waitFor { details.findViewById<View>(R.id.enrollButton).isShown }
        assertEquals("Enroll learners", details.findViewById<TextView>(R.id.enrollButton).text.toString())
        assertEquals(View.GONE, details.findViewById<View>(R.id.actionsLayout).visibility)
    }
}
