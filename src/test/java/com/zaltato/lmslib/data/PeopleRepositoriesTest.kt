/*
 * Exercises sign-in, the home summary, the dashboard, employee search, team lists, learner
 * profiles and lookup data end to end through their repositories. Each repository wraps one client
 * from RetrofitBuilder. Results are unwrapped with data(), and refusals are checked by the HTTP
 * status at the start of error(). StandIn.open runs before every test and is called again inside
 * one test with another token.
 */
package com.zaltato.lmslib.data

import com.zaltato.lmslib.api.RetrofitBuilder
import com.zaltato.lmslib.data.models.requests.DashboardRequest
import com.zaltato.lmslib.data.models.requests.EmployeeSearchRequest
import com.zaltato.lmslib.data.models.requests.LearnersRequest
import com.zaltato.lmslib.data.repositories.AuthRepository
import com.zaltato.lmslib.data.repositories.DashboardRepository
import com.zaltato.lmslib.data.repositories.EmployeesRepository
import com.zaltato.lmslib.data.repositories.LandingRepository
import com.zaltato.lmslib.data.repositories.LearnersRepository
import com.zaltato.lmslib.data.repositories.LookupsRepository
import com.zaltato.lmslib.data.sources.AuthRemoteDataSource
import com.zaltato.lmslib.data.sources.DashboardRemoteDataSource
import com.zaltato.lmslib.data.sources.EmployeesRemoteDataSource
import com.zaltato.lmslib.data.sources.LandingRemoteDataSource
import com.zaltato.lmslib.data.sources.LearnersRemoteDataSource
import com.zaltato.lmslib.data.sources.LookupsRemoteDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in, home, dashboard, people and lookups through the repositories and the app's clients against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PeopleRepositoriesTest {
    /**
     * Runs before every test, and the assertions rely on the data in place after StandIn.open.
     */
    @Before fun open() = StandIn.open()

    /**
     * Getters, so every use builds a new repository over the current client.
     */
    private val auth get() = AuthRepository(AuthRemoteDataSource(RetrofitBuilder.authApi))
    private val learners get() = LearnersRepository(LearnersRemoteDataSource(RetrofitBuilder.learnersApi))

    @Test
    fun theSignedInUserAndARefusedToken() {
        val user = auth.getUserDetails().data().result
        assertEquals(101, user.userKey)
        assertTrue("Sara has people reporting to her", user.isManager)
        assertEquals("Sara Haddad", user.employeeInfo.fullName)

        // Reopening with a different token, and then with none, makes the same call that just
        // succeeded fail with 401.
        StandIn.open("forged")
        assertTrue(auth.getUserDetails().error().startsWith("HTTP 401"))
        StandIn.open(null)
        assertTrue(auth.getUserDetails().error().startsWith("HTTP 401"))
    }

    @Test
    fun homeAndDashboardCountTheCompletedCoursesOfTheLearnerOrTeam() {
        // Sara completed CS-100 (2 h, 3 digital points) and NG-301 (12 h, 12 training points); Lina CS-100.
        val summary = LandingRepository(LandingRemoteDataSource(RetrofitBuilder.landingApi)).getLearnerSummary(0).data().result
        assertEquals(2, summary.totalCourses)
        // 14.0 is the 2 plus 12 hours of the two completed courses, and a delta of 0.0 demands an
        // exact match.
        assertEquals(14.0, summary.totalHours, 0.0)
        assertEquals(mapOf("Digital points" to 3.0, "Training points" to 12.0), summary.learnerCollectedPoints.associate { it.name to it.count })
        assertEquals(listOf("Omar Nasser", "Lina Farah", "Yousef Karim"), summary.managerLearners.map { it.learnerName })

        val dashboard = DashboardRepository(DashboardRemoteDataSource(RetrofitBuilder.dashboardApi))
        // The boolean asks for team totals. With false, user 101 has 2.25 credit hours. With true,
        // 3 courses are counted, matching the 2 of user 101 and the 1 of user 103, who alone has
        // 1.
        assertEquals(2.25, dashboard.getDashboardDetails(DashboardRequest(0, false, 101)).data().result.creditHours, 0.0)
        assertEquals(3, dashboard.getDashboardDetails(DashboardRequest(0, true, 101)).data().result.totalCourses)
        assertEquals(1, dashboard.getDashboardDetails(DashboardRequest(0, false, 103)).data().result.totalCourses)
    }

    @Test
    fun employeesTeamAndProfiles() {
        val found = EmployeesRepository(EmployeesRemoteDataSource(RetrofitBuilder.employeesApi))
            .searchEmployees(EmployeeSearchRequest("farah")).data().result
        // The surname matches, and the returned full name carries the employee code before the
        // name.
        assertEquals(listOf("E103 - Lina Farah"), found.map { it.fullName })

        // With true, the list holds only 102, 103 and 104. Without it, 105 is added, listed before
        // 104; the profile below shows 105 reporting to user 103.
        assertEquals(listOf(102, 103, 104), learners.getLearners(LearnersRequest(null, 101, true)).data().result.map { it.userKey })
        assertEquals(listOf(102, 103, 105, 104), learners.getLearners(LearnersRequest(null, 101)).data().result.map { it.userKey })
        assertEquals(listOf("Maya Saleh"), learners.getEnrollmentLearners(LearnersRequest("maya")).data().result.map { it.learnerName })

        assertEquals("Lina Farah", learners.getLearnerDetails(105).data().result.directReportToName)
        assertTrue("Khalid is not in Sara's team", learners.getLearnerDetails(100).error().startsWith("HTTP 403"))
        // A user outside the team is refused with 403, and an unknown key gives 404.
        assertTrue(learners.getLearnerDetails(999).error().startsWith("HTTP 404"))
    }

    @Test
    fun enrollmentReasonCategories() {
        val reasons = LookupsRepository(LookupsRemoteDataSource(RetrofitBuilder.lookupsApi)).getRequestInitializationData().data()
        // Here data() is the list itself rather than a wrapper with result, and the three
        // categories come back in this order.
        assertEquals(listOf("Career development", "Performance improvement", "Mandatory training"), reasons.map { it.name })
    }
}
