package com.zaltato.lmslib.ui

import ae.gov.belvatro.smartemployee.LMSActivity
import ae.gov.belvatro.smartemployee.MainActivity
import ae.gov.belvatro.smartemployee.R as AppR
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.StandIn
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import io.flutter.plugin.common.MethodChannel
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.reflect.KClass
import kotlin.reflect.cast
import stubs.lmsserver.LmsServer

/**
 * The LMS sheet as the host opens it (the Dart side's "open" on lmsNative, then LMSActivity), against
 * the stand-in server, with the user's part of the sign-in played: a browser is installed, its
 * authorize page is fetched and the redirect it answers is handed to AppAuth's redirect activity.
 */
class LmsSheet(payload: String? = null) {
    companion object {
        /** The run's one stand-in (RetrofitBuilder keeps the base URL it first sees), its data as seeded for each sheet. */
        val server: LmsServer get() = StandIn.server
    }

    val sheet: ActivityController<LMSActivity>
    private lateinit var authorization: Intent

    init {
        server.reset()
        Robolectric.setupContentProvider(PicassoProvider::class.java) // Android creates the manifest's providers as the app starts
        installBrowser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val values = mutableMapOf("sessionId" to "session-1", "language" to "en", "authenticationURL" to server.authenticationUrl(),
            "apiBaseURL" to server.apiBaseUrl(), "scormBaseURL" to server.url(), "utilitiesBaseURL" to server.url(),
            "apiKey" to "key-1", "widevineBaseURL" to server.widevineBaseUrl())
        payload?.let { values["redirection_Data"] = it }
        main.flutterEngine!!.dartExecutor.binaryMessenger.invokeMethod("lmsNative", "open", values, object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun error(code: String, message: String?, details: Any?) = throw AssertionError(message)
            override fun notImplemented() = throw AssertionError()
        })
        sheet = Robolectric.buildActivity(LMSActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitFor {
            generateSequence { shadowOf(sheet.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == AuthorizationManagementActivity::class.java.name }?.also { authorization = it } != null
        }
    }

    /** LMSActivity > LMSFragment > MainFragment > the nav host of nav_main. */
    private val navHost: NavHostFragment
        get() = (sheet.get().supportFragmentManager.findFragmentById(AppR.id.consrr22)!!.childFragmentManager
            .findFragmentByTag("someTag1") as MainFragment).childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val navController: NavController get() = navHost.navController

    /** The screen the nav host shows. */
    val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    /** Waits until the nav host shows a resumed screen of type T, and returns it. */
    inline fun <reified T : Fragment> awaitScreen(): T = awaitScreen(T::class)

    fun <T : Fragment> awaitScreen(type: KClass<T>): T {
        waitFor { type.isInstance(screen) && screen.isResumed }
        return type.cast(screen)
    }

    /** The browser's part: the authorize page answers a redirect to sdglms://callbackurl with a code. */
    fun browse(authorize: Uri): String =
        (URL(authorize.toString()).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            check(responseCode == 302) { "authorize answered $responseCode" }
            getHeaderField("Location")
        }

    /** AppAuth's round trip: its management activity opens the browser, the redirect comes back through RedirectUriReceiverActivity. */
    fun signIn(redirect: (Uri) -> String = ::browse) {
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
        val browser = shadowOf(management.get()).nextStartedActivity
        val receiver = Robolectric.buildActivity(RedirectUriReceiverActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(redirect(browser.data!!)))).create().get()
        management.pause().newIntent(shadowOf(receiver).nextStartedActivity).resume()
        deliver(management.get())
    }

    /** The user leaves the browser without signing in. */
    fun cancelSignIn() {
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
        management.pause().resume()
        deliver(management.get())
    }

    private fun deliver(management: Activity) {
        check(management.isFinishing)
        shadowOf(sheet.get()).receiveResult(authorization, shadowOf(management).resultCode, shadowOf(management).resultIntent)
        idle()
    }

    /** An answer of the stand-in's API for the signed-in user, as the app would get it (a POST of body, if given). */
    fun api(path: String, body: String? = null): JsonObject =
        OkHttpClient().newCall(Request.Builder().url("${server.apiBaseUrl()}/api/$path")
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }
            .header("Authorization", "Bearer ${SharedPreferencesUtil.getToken()}").build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    fun signInToHome() {
        signIn()
        waitFor { navController.currentDestination!!.id == R.id.homeFragment && screen.view?.findViewById<View>(R.id.contentContainer)?.visibility == View.VISIBLE }
    }

    /** Taps the view showing text (laying the screen out first, so list rows and pager pages exist). */
    fun click(root: View, text: String) {
        idle()
        val view = views(root).first { it is TextView && it.text.toString() == text && it.isShown }
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        idle()
    }

    /** Types into the search field under root (or root itself) and presses the keyboard's search key. */
    fun search(root: View, text: String) {
        root.findViewById<EditText>(R.id.searchEditText).run { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        idle()
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown && it !is Button }.map { (it as TextView).text.toString() }.filter { it.isNotEmpty() }

    fun idle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
        }
    }

    private fun installBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = browser.packageName
            signatures = arrayOf(Signature("0102"))
            applicationInfo = ApplicationInfo().apply { packageName = browser.packageName }
        })
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
        })
    }
}
