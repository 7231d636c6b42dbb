/*
 * Exercises the catalog calls of CatalogRepository end to end: providers, categories, item search
 * with filter JSON and refiners, item details, wishlist changes, self-enrollment and enrolling
 * team members. Every repository is built on the shared API clients from RetrofitBuilder. Each
 * result is unwrapped with data(), and failures are checked through error(), whose text starts
 * with the HTTP status. Several tests make a change and read it back within the same test, so the
 * order of calls inside each test matters.
 */
package com.zaltato.lmslib.data

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.models.CatalogFilter
import com.zaltato.lmslib.data.models.CatalogRefiner
import com.zaltato.lmslib.data.models.enums.CourseAction
import com.zaltato.lmslib.data.models.enums.EnrollmentFinalStepStatus
import com.zaltato.lmslib.data.models.requests.CatalogItemsRequest
import com.zaltato.lmslib.data.models.requests.LearnersEnrollmentRequest
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.models.requests.SelfEnrollmentRequest
import com.zaltato.lmslib.data.repositories.CatalogRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.sources.CatalogRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The catalog and enrollment through CatalogRepository and the app's client against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CatalogRepositoryTest {
    /**
     * Runs before every test, and the assertions rely on the data in place after StandIn.open.
     */
    @Before fun open() = StandIn.open()

    /**
     * A getter, so every use builds a new repository over the current RetrofitBuilder client.
     */
    private val catalog get() = CatalogRepository(CatalogRemoteDataSource(RetrofitBuilder.catalogApi))

    /** The catalog's items as CatalogViewModel asks for them: provider and category in the filter JSON. */
    private fun items(provider: Int?, search: String = "", vararg refiners: CatalogRefiner) = catalog.getCatalogItems(
        CatalogItemsRequest(1, "{\"internalTrainingProviderId\":$provider,\"learningCategoryId\":null}", refiners.toList(), search)).data().result

    /**
     * The OtherRefiners group with value -2 narrows results to wishlisted items, as the add and
     * remove steps below show.
     */
    private val wishlist = CatalogRefiner("OtherRefiners", "-2")

    @Test
    fun providersCategoriesAndItemsByProviderSearchAndRefiner() {
        assertEquals(mapOf("Corporate Academy" to 5, "Digital Skills Institute" to 3, "External Programs" to 2),
            catalog.getTrainingProviders(1).data().result.providers.associate { it.name to it.courseCount })
        // The search text strat matches a sub-item, so its parent category comes back as the
        // single result with that one sub-item.
        val leadership = catalog.getCategories(1, "strat").data().result.single()
        assertEquals("Leadership" to listOf("Strategy"), leadership.name to leadership.subItems.map { it.name })

        // Provider 2 with no search gives three items. cyber narrows them to 1004, and the
        // Languages refiner value 2 narrows them to 1004 and 1007.
        assertEquals(listOf(1003L, 1004L, 1007L), items(2).items.map { it.courseID })
        assertEquals(listOf(1004L), items(2, "cyber").items.map { it.courseID })
        val arabic = items(2, "", CatalogRefiner("Languages", "2"))
        assertEquals(listOf(1004L, 1007L), arabic.items.map { it.courseID })
        // A group's counts leave its own selection out: one English and two Arabic items.
        assertEquals(mapOf("1" to 1, "2" to 2), arabic.filters.first { it.group == CatalogFilter.Group.LANGUAGES }.data.associate { it.value to it.count })
    }

    @Test
    fun detailsAndAMissingItem() {
        val details = catalog.getCatalogItemDetails(1001, 1, 1).data().result
        assertEquals(listOf("Day 1: Goals and feedback", "Day 2: Coaching and delegation"), details.sessions.map { it.title })
        assertEquals(listOf(CourseAction.ALREADY_HAVE_COURSE), details.catalogItemDetails.allowedActions)
        // In manager view: Omar and Maya of Sara's team are enrolled.
        val managerView = catalog.getCatalogItemDetails(1003, 2, 2).data().result.catalogItemDetails
        assertEquals(listOf(CourseAction.ENROLL_LEARNERS, CourseAction.LEARNER_ENROLLED) to 2, managerView.allowedActions to managerView.enrolledLearnersCount)
        // An unknown item id fails, and error() starts with the 404 status.
        assertTrue(catalog.getCatalogItemDetails(4242, 1, 1).error().startsWith("HTTP 404"))
    }

    @Test
    fun wishlistAddAndRemove() {
        assertEquals(listOf(1007L), items(null, "", wishlist).items.map { it.courseID })
        // Adding 1003 lists it in the wishlist before 1007, and the same item is flagged
        // isWishListed in an ordinary search.
        assertEquals(true, catalog.addToFavorite(1003).data().result)
        assertEquals(listOf(1003L, 1007L), items(null, "", wishlist).items.map { it.courseID })
        assertTrue(items(2, "data").items.single().isWishListed)
        catalog.removeFromFavorite(1003).data()
        // After removal, only 1007 is wishlisted again.
        assertEquals(listOf(1007L), items(null, "", wishlist).items.map { it.courseID })
    }

    @Test
    fun selfEnrollmentRequestIsSubmittedOnce() {
        assertEquals(0, catalog.validateSelfEnrollment(1007).data().result.totalErrorCount)
        assertEquals(listOf(CourseAction.ENROLL, CourseAction.ENROLLMENT_ENDS_ON),
            catalog.getCatalogItemDetails(1007, 2, 1).data().result.catalogItemDetails.allowedActions)

        // Before this request, validation counts no errors and ENROLL is allowed. After it, the
        // same validation counts one error and the only action is ENROLLMENT_SUBMITTED.
        val submitted = catalog.addSelfEnrollmentRequest(SelfEnrollmentRequest(1, "Plan my week better", "", 1007)).data()
        assertEquals("ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY", submitted.result)

        assertEquals(1, catalog.validateSelfEnrollment(1007).data().result.totalErrorCount)
        assertEquals(listOf(CourseAction.ENROLLMENT_SUBMITTED),
            catalog.getCatalogItemDetails(1007, 2, 1).data().result.catalogItemDetails.allowedActions)
    }

    @Test
    fun enrollingTeamMembersValidatesThemAndSendsARequest() {
        val popup = catalog.getLearnersEnrollmentInitializationData(1006).data().result
        assertEquals(15, popup.remainingSeats)
        assertTrue("Sara has a manager of her own", popup.isEnrollmentRequest)

        val lina = LearnersRepository(LearnersRemoteDataSource(RetrofitBuilder.learnersApi))
            .getEnrollmentLearners(LearnersRequest("lina")).data().result
        // The learners returned by the search go into the request unchanged. The same request
        // object is validated, submitted and then validated again.
        val request = LearnersEnrollmentRequest("Analytics rollout", "", 3, 1, false, lina, 1003, "")
        assertEquals(0, catalog.validateLearnersEnrollmentRequest(request).data().result.totalErrorCount)
        val result = catalog.enrollLearners(request).data().result
        assertEquals("ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY", result.toasterMessage)
        // The single learner in the result, user 103, ends with a SUBMITTED final step.
        assertEquals(103 to EnrollmentFinalStepStatus.SUBMITTED, result.learnerValidationResults.single().let { it.learnerUserID to it.enrollmentFinalStepStatusID })

        val again = catalog.validateLearnersEnrollmentRequest(request).data().result
        // Validating the identical request once it has been submitted now reports one error.
        assertEquals(1, again.totalErrorCount)
    }
}
