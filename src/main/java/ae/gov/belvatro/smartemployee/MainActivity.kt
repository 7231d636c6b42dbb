/*
 * Bridges the Flutter app to the native LMS screen. A method channel named lmsNative accepts an
 * "open" call and turns its argument map into extras for LMSActivity, which it then starts. Calls
 * with any other method name get a not-implemented reply.
 */
package ae.gov.belvatro.smartemployee

import android.content.Intent

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity: FlutterActivity() {
    private lateinit var channel: MethodChannel

    /**
     * Each required entry is cast with "as String". A missing key or a non-string value throws
     * here, before startActivity, so the channel never gets the success reply.
     */
    private fun showBottomSheetLMS(arguments: Any) {
        val  data = arguments as Map<*, *>

            val intent = Intent(this, LMSActivity::class.java)
            val sessionId = data["sessionId"] as String
            intent.putExtra("sessionId", sessionId)
            val language = data["language"] as String
            intent.putExtra("language", language)
            val authenticationURL = data["authenticationURL"] as String
            intent.putExtra("authenticationURL", authenticationURL)
            val apiBaseURL = data["apiBaseURL"] as String
            // Appends /api to the base sent from Flutter, so base becomes base/api.
            // utilitiesBaseURL is treated the same way; the other values pass through unchanged.
            intent.putExtra("apiBaseURL", "$apiBaseURL/api")
            val scormBaseURL = data["scormBaseURL"] as String
            intent.putExtra("scormBaseURL", scormBaseURL)
            val utilitiesBaseURL = data["utilitiesBaseURL"] as String
            intent.putExtra("utilitiesBaseURL", "$utilitiesBaseURL/api")
            val apiKey = data["apiKey"] as String
            intent.putExtra("apiKey", apiKey)
            val widevineBaseURL = data["widevineBaseURL"] as String
            intent.putExtra("widevineBaseURL", widevineBaseURL)
            // Optional: a notification payload for the LMS to open once it starts.
            (data["redirection_Data"] as String?)?.let { intent.putExtra("redirection_Data", it) }
            startActivity(intent);
    }
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        channel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "lmsNative")
        channel.setMethodCallHandler { call, result ->
            if (call.method == "open") {
                showBottomSheetLMS(call.arguments)
                // Success is sent once the launch has been requested, not once LMSActivity is on
                // screen.
                result.success("Open LMS on android")
            } else {
                result.notImplemented()
            }
        }
    }
}
