/*
 * Drives the catalog screens through CatalogScreens on a sheet signed in to home, and checks what
 * a manager and a learner see against the data the test server is seeded with. Each test opens the
 * catalog from home and waits for a page's rows with awaitTitles. It then acts through provider
 * pickers, search, toolbar menu items, row buttons and detail tabs. Wishlist changes are checked
 * both on screen and by reading the item back from the API with wishListed. Shares are checked
 * through the chooser intent the sheet started, and enrollment through the arguments of the screen
 * it navigates to.
 */
package com.zaltato.lmslib.ui.catalog

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentFragment
import com.zaltato.lmslib.ui.enrollment.SelfEnrollmentFragmentArgs
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ContentFragment
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.DetailsFragment
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.InformationFragment
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.ProgramCoursesFragment
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.SessionsFragment
import com.zaltato.lmslib.ui.catalog.CatalogItemDetailsFragment.SimilarCoursesFragment
import com.zaltato.lmslib.ui.common.InstructorDetailsDialogFragment
import com.zaltato.lmslib.ui.common.OptionSelectorDialogFragment
import com.zaltato.lmslib.ui.common.PromptDialogFragment
import com.zaltato.lmslib.ui.common.VenueDetailsDialogFragment
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The catalog from home's "Catalog": the learner's page, the manager's team page and an item's details, against the stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own CatalogScreens and,
     * through its default argument, a fresh sheet signed in to home.
     */
    private val screens = CatalogScreens()
    /**
     * Shortcut to the sheet helper, so tests call lms.click, lms.waitFor and similar without going
     * through screens.
     */
    private val lms = screens.lms

    /** Wishlist changes stay in the stand-in, which the run's other tests share. */
    @After fun reseed() = LmsSheet.server.reset()

    /**
     * Reads the item's wishlist flag straight from the API, apart from the UI, so a test proves
     * that a tap reached the server and not only the icon. It follows result, then
     * catalogueItemDetails, then isWishListed, and fails if any of them is missing.
     */
    private fun wishListed(id: Int, type: Int) =
        lms.api("Catalogue/GetCatalogueItem?catalogueItemId=$id&catalogueType=$type&requestSource=1").getAsJsonObject("result")
            .getAsJsonObject("catalogueItemDetails")["isWishListed"].asBoolean

    /** The ACTION_SEND the last chooser the sheet started offers. */
    private fun shared(): Intent {
        // nextStartedActivity is drained until it returns null, so last() is the most recently
        // started activity and the earlier ones are consumed; if nothing was started, last()
        // throws and the test fails.
        val chooser = generateSequence { shadowOf(lms.sheet.get()).nextStartedActivity }.last()
        // The share goes through a chooser that wraps the real intent in EXTRA_INTENT; it is
        // unwrapped and checked to be ACTION_SEND before callers read its EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    /**
     * The seeded user is a manager, so home offers the catalog in managerActionsLayout and the
     * catalog shows both tabs.
     */
    @Test
    fun theTeamTabShowsForAManagerOnly() {
        val home = screens.openCatalog().requireView()
        assertEquals(listOf("My catalog", "My team"), lms.texts(home.findViewById(R.id.tabLayout)))

        // The stored user is flipped to non-manager, and home is shown again by popping back; the
        // test waits for home's content to be visible before it taps the non-manager layout.
        SharedPreferencesUtil.setUserDetails(SharedPreferencesUtil.getUserDetails()!!.copy(isManager = false))
        lms.navController.popBackStack()
        lms.waitFor { lms.screen.view?.findViewById<View>(R.id.contentContainer)?.visibility == View.VISIBLE }
        lms.click(lms.screen.requireView().findViewById(R.id.nonManagerActionsLayout), "Catalog")
        // For a learner the tab strip's container is gone and the pager holds a single page.
        val learner = lms.awaitScreen<CatalogHomeFragment>().requireView()
        assertEquals(View.GONE, learner.findViewById<View>(R.id.tabsLayoutContainer).visibility)
        assertEquals(1, learner.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun myCatalogReloadsByProviderSearchWishlistAndFiltersAndActsOnItsRows() = with(screens) {
        val page = openCatalog().page<MyCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Presentation Skills")
        // The adapter holds five items while four titles are expected among the rows on screen, so
        // the count is checked apart from the visible titles.
        assertEquals(5, page.findViewById<RecyclerView>(R.id.catalogItemsRecyclerView).adapter!!.itemCount)

        // Picking a provider reloads the list with that provider's three items. A search narrows
        // it ("cyber" matches one title), and an empty search brings back the provider's full
        // list.
        pickProvider(page, "Digital Skills Institute")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        lms.search(page, "cyber")
        awaitTitles(page, "Cyber Security Awareness")
        lms.search(page, "")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        // The favorite menu item toggles a wishlist-only view: the first tap leaves only Time
        // Management, and the second restores all three items.
        menu(R.id.actionFavorite)
        awaitTitles(page, "Time Management")
        menu(R.id.actionFavorite)
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")

        menu(R.id.actionCatalogFilter)
        val filters = page.findViewById<View>(R.id.filtersView)
        // Finds the option's checkbox by its text and reads the countLabel of the same row, its
        // parent.
        fun count(option: String) = lms.views(filters).first { it.id == R.id.optionCheckbox && (it as TextView).text == option }
            .let { (it.parent as View).findViewById<TextView>(R.id.countLabel).text.toString() }
        // With nothing ticked, three items are self-paced. Ticking Arabic lowers that count to 2
        // before Apply, so the counts follow the options chosen; waitFor is used because the
        // counts update asynchronously.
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

        // Reads the resource the row's heart drawable was created from, so the on or off state is
        // checked without comparing pixels.
        fun heart(title: String) = shadowOf(row(page, title).findViewById<ImageButton>(R.id.favButton).drawable).createdFromResId
        row(page, "Data Literacy Fundamentals").findViewById<View>(R.id.favButton).performClick()
        lms.waitFor { heart("Data Literacy Fundamentals") == R.drawable._lms_ic_fav_on }
        // The heart tap must also reach the server: item 1003 is now wishlisted there.
        assertEquals(true, wishListed(1003, 2))

        // Opens the row's options sheet and taps an option by its text. The sheet lives in the
        // current screen's child fragment manager, and last() takes the newest one if an earlier
        // sheet is still held there.
        fun options(title: String, option: String) {
            row(page, title).findViewById<View>(R.id.optionsButton).performClick()
            lms.idle()
            lms.click(lms.screen.childFragmentManager.fragments.filterIsInstance<OptionSelectorDialogFragment>().last().requireView(), option)
        }
        // Removing through the options sheet turns the row's heart off as well, and clears the
        // flag of item 1007 on the server.
        options("Time Management", "Remove from wishlist")
        lms.waitFor { heart("Time Management") == R.drawable._lms_ic_fav_off }
        assertEquals(false, wishListed(1007, 2))
        options("Cyber Security Awareness", "Share")
        // The shared text is built from the user's name, the provider, the title with its code,
        // the description, the language and the type, one per line.
        assertEquals("Sara Haddad shared a course with you from the Digital Skills Institute catalog:\nCyber Security Awareness (CS-100)\n" +
            "Stay safe online\nLanguage: Arabic\nType: Self-paced", shared().getStringExtra(Intent.EXTRA_TEXT))

        // A search that matches nothing shows noCoursesLayout with its single text, and clearing
        // the search restores the list.
        lms.search(page, "nothing like this")
        lms.waitFor { page.findViewById<View>(R.id.noCoursesLayout).isShown }
        assertEquals(listOf("No courses found"), lms.texts(page.findViewById(R.id.noCoursesLayout)))
        lms.search(page, "")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        options("Data Literacy Fundamentals", "Details")
        // Details navigates with the row's item as its argument; courseID 1003 is the same id
        // wishListed used for this title.
        assertEquals(1003L, CatalogItemDetailsFragmentArgs.fromBundle(lms.awaitScreen<CatalogItemDetailsFragment>().requireArguments()).catalogItem.courseID)
    }

    @Test
    fun theTeamCatalogReloadsByCategoryAndOpensItsItemsInManagerView() = with(screens) {
        val home = openCatalog()
        // The second tab is the team page. It opens with Leadership preselected and lists its four
        // items.
        home.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val page = home.page<MyLearnersCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Negotiation Skills")
        assertEquals("Leadership", page.findViewById<TextView>(R.id.categoryEditText).text.toString())

        val categories = page.findViewById<View>(R.id.categoriesRecyclerView)
        // A top-level category pick reloads the list with that category's single item.
        page.findViewById<View>(R.id.categoryEditText).performClick()
        lms.click(categories, "Personal effectiveness")
        awaitTitles(page, "Presentation Skills")
        page.findViewById<View>(R.id.categoryEditText).performClick()
        lms.idle()
        // The toggle on the Leadership row is tapped before Strategy is picked, so Strategy is
        // reached under Leadership; after the pick the list closes.
        lms.views(categories).first { (it as? TextView)?.text == "Leadership" }.let { (it.parent as View).findViewById<View>(R.id.img_toggle) }.performClick()
        lms.click(categories, "Strategy")
        awaitTitles(page, "Strategic Thinking Essentials")
        assertEquals(View.GONE, categories.visibility)

        val strategic = details(page, "Strategic Thinking Essentials")
        val details = strategic.requireView()
        // In manager view the details offer "Enroll learners", hide the learner actions, and the
        // message counts the manager's enrolled learners.
        assertEquals(true, details.findViewById<View>(R.id.enrollButton).isShown)
        assertEquals("Enroll learners", details.findViewById<TextView>(R.id.enrollButton).text.toString())
        assertEquals(View.GONE, details.findViewById<View>(R.id.actionsLayout).visibility)
        assertEquals("2 of your learners are enrolled", strategic.message())
    }

    @Test
    fun detailsShowEachTypesPagesAndTheEnrolmentMessage() = with(screens) {
        val page = openCatalog().page<MyCatalogFragment>()
        awaitTitles(page, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Presentation Skills")
        val led = details(page, "Leading High-Performing Teams")
        // This item has a Sessions tab; the message tells the learner they already hold the
        // course.
        assertEquals(listOf("Information", "Details", "Similar courses", "Sessions"), led.tabNames())
        assertEquals("You already have this course.", led.message())
        // Tabs are selected by name and their page is found by fragment type. A session is
        // expanded by tapping its title before its instructor and venue can be tapped.
        val sessions = led.tab<SessionsFragment>("Sessions")
        lms.click(sessions, "Day 1: Goals and feedback")
        lms.click(sessions, "Rania Aziz")
        // The instructor and venue dialogs are children of SessionsFragment's own fragment
        // manager, not of the details screen.
        val instructor = led.childFragmentManager.fragments.first { it is SessionsFragment }.childFragmentManager.fragments
        assertEquals(listOf("Rania Aziz", "Code: 301", "1 course"), lms.texts(instructor.filterIsInstance<InstructorDetailsDialogFragment>().single().requireView()))
        lms.click(sessions, "Learning Center, Room 2")
        assertEquals(listOf("Learning Center, Room 2", "Dubai", "United Arab Emirates"),
            lms.texts(led.childFragmentManager.fragments.first { it is SessionsFragment }.childFragmentManager.fragments.filterIsInstance<VenueDetailsDialogFragment>().single().requireView()))

        // A program opened from Similar courses has a Courses tab in place of Sessions. Its list
        // adapter holds three items while two titles are expected on screen.
        val program = details(led.tab<SimilarCoursesFragment>("Similar courses"), "Future Leaders Program")
        assertEquals(listOf("Information", "Details", "Courses"), program.tabNames())
        val courses = program.tab<ProgramCoursesFragment>("Courses").findViewById<RecyclerView>(R.id.catalogItemsRecyclerView)
        assertEquals(listOf("Leading High-Performing Teams", "Strategic Thinking Essentials"), titles(courses.parent as View))
        assertEquals(3, courses.adapter!!.itemCount)
        // Pops back to catalog home and keeps it, because inclusive is false.
        lms.navController.popBackStack(R.id.catalogHomeFragment, false)

        // Fetches home and its learner page anew on each call, waits for the default rows, opens
        // the title, reads its message, then pops back to home.
        fun message(title: String) = details(lms.awaitScreen<CatalogHomeFragment>().page<MyCatalogFragment>().also {
            awaitTitles(it, "Leading High-Performing Teams", "Strategic Thinking Essentials", "Future Leaders Program", "Presentation Skills")
        }, title).message().also { lms.navController.popBackStack() }
        assertEquals("This course is full.", message("Strategic Thinking Essentials"))
        // The expected text is built from today plus ten days with the same formatDate, so no
        // fixed date is written into the test.
        assertEquals("Enrollment starts on ${LocalDate.now().plusDays(10).formatDate()}", message("Presentation Skills"))
        val digital = lms.awaitScreen<CatalogHomeFragment>().page<MyCatalogFragment>()
        pickProvider(digital, "Digital Skills Institute")
        awaitTitles(digital, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        val selfPaced = details(digital, "Data Literacy Fundamentals")
        // A self-paced item has a Content tab in place of Sessions. Its Information page opens
        // with label and value pairs, and a content section, once tapped, lists its units with
        // their type and duration.
        assertEquals(listOf("Information", "Details", "Similar courses", "Content"), selfPaced.tabNames())
        assertEquals(listOf("Catalog", "Digital Skills Institute", "Subject", "Data"), lms.texts(selfPaced.tab<InformationFragment>("Information")).take(4))
        assertEquals(listOf("About the course", "A self-paced introduction to working with data."), lms.texts(selfPaced.tab<DetailsFragment>("Details")).take(2))
        val content = selfPaced.tab<ContentFragment>("Content")
        lms.click(content, "Getting started")
        assertEquals(listOf("Getting started", "What is data literacy?", "Text - 5 min", "Welcome video", "Video - 3 min",
            "Podcast: data in daily work", "Audio - 2 min", "Working with data"), lms.texts(content))
    }

    @Test
    fun detailsToggleTheWishlistShareAndEnrollOrPromptAsValidated() = with(screens) {
        val page = openCatalog().page<MyCatalogFragment>()
        pickProvider(page, "Digital Skills Institute")
        awaitTitles(page, "Data Literacy Fundamentals", "Cyber Security Awareness", "Time Management")
        val time = details(page, "Time Management")
        val view = time.requireView()
        // The details of an item already wishlisted offer removal, and the tap flips both the
        // label and the server's flag for 1007.
        assertEquals("Remove from wishlist", view.findViewById<TextView>(R.id.favButton).text.toString())
        lms.click(view, "Remove from wishlist")
        lms.waitFor { view.findViewById<TextView>(R.id.favButton).text.toString() == "Add to wishlist" }
        assertEquals(false, wishListed(1007, 2))
        lms.click(view, "Share")
        assertEquals("Sara Haddad shared a course with you from the Digital Skills Institute catalog:\nTime Management (TM-050)\n" +
            "Plan your week\nLanguage: Arabic\nType: Self-paced", shared().getStringExtra(Intent.EXTRA_TEXT))
        // The enrollment message is shown, and Enroll still navigates to self-enrollment with item
        // 1007.
        assertEquals("Enrollment ended on ${LocalDate.now().plusDays(100).formatDate()}", time.message())
        lms.click(view, "Enroll")
        assertEquals(1007, SelfEnrollmentFragmentArgs.fromBundle(lms.awaitScreen<SelfEnrollmentFragment>().requireArguments()).catalogItemDetails.catalogItemDetails.id)

        lms.navController.popBackStack(R.id.catalogHomeFragment, false)
        val external = lms.awaitScreen<CatalogHomeFragment>().page<MyCatalogFragment>()
        pickProvider(external, "External Programs")
        awaitTitles(external, "Project Management Professional", "Kanban Workshop")
        val kanban = details(external, "Kanban Workshop")
        // For this external item, Enroll first raises a prompt in the details' child fragments
        // showing the server's validation text as-is; Continue then opens self-enrollment for item
        // 1010.
        lms.click(kanban.requireView(), "Enroll")
        val prompt = kanban.childFragmentManager.fragments.filterIsInstance<PromptDialogFragment>().single().requireView()
        assertEquals(listOf("Attention", "SCHEDULE_CONFLICT_WITH LD-101"), lms.texts(prompt))
        lms.click(prompt, "Continue")
        assertEquals(1010, SelfEnrollmentFragmentArgs.fromBundle(lms.awaitScreen<SelfEnrollmentFragment>().requireArguments()).catalogItemDetails.catalogItemDetails.id)
    }
}
