/*
 * Covers sign-in from a fresh LmsSheet, which starts on the login destination. The success test
 * checks that a token and user details are stored and that home has become the root of the back
 * stack. The failure test runs an error redirect and then a cancel, each in a new sheet, and
 * counts the calls to LMSLib.cancelLoginHandler.
 */
package com.zaltato.lmslib.ui.auth

import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.ui.LmsSheet
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in: AppAuth's code flow against the stand-in, started from the LMS sheet. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun theCodeBecomesAStoredTokenTheUserIsLoadedAndHomeShowsTheSummary() {
        val lms = LmsSheet()
        assertEquals(R.id.loginFragment, lms.navController.currentDestination!!.id)

        lms.signInToHome()

        assertNotNull(SharedPreferencesUtil.getToken())
        assertEquals(101, SharedPreferencesUtil.getUserDetails()!!.userKey)
        assertEquals(R.id.homeFragment, lms.navController.currentDestination!!.id)
        // popBackStack returns false, so home is the only entry and back cannot return to login.
        assertEquals(false, lms.navController.popBackStack())
    }

    @Test
    fun anErrorRedirectOrACancelCallsTheCancelHandlerAndStoresNoToken() {
        var cancelled = 0
        for (cancel in listOf(false, true)) {
            val lms = LmsSheet()
            // The handler is reassigned on each pass, but both passes increment the same counter,
            // which must end at 2.
            LMSLib.cancelLoginHandler = { cancelled++ }
            // The lambda given to signIn supplies the redirect URI. This one carries an error
            // parameter and no code.
            if (cancel) lms.cancelSignIn() else lms.signIn { "sdglms://callbackurl?error=access_denied&state=login" }
            assertNull(SharedPreferencesUtil.getToken())
            assertEquals(R.id.loginFragment, lms.navController.currentDestination!!.id)
        }
        assertEquals(2, cancelled)
    }
}
