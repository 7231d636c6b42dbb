/*
 * Hosts the LMS screen as a full-height bottom sheet. It reads the launch extras, initializes the
 * LMS library, sets up a toolbar and a hideable sheet, and configures an LMSFragment with the
 * extras for the sheet's container. A new fragment is attached by a one-shot Timer about 100 ms
 * later on the main thread; a fragment restored by the fragment manager is only reconfigured.
 * Swiping the sheet to hidden finishes the activity, and onDestroy cancels any attach still
 * pending.
 */
package ae.gov.belvatro.smartemployee

import ae.gov.belvatro.smartemployee.lms_int.LMSFragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zaltato.lmslib.LMSLib

import java.util.Timer
import java.util.TimerTask

class LMSActivity :  AppCompatActivity() {

    /**
     * Kept so onDestroy can cancel an attach that has not run yet; it stays null when a restored
     * fragment is reused.
     */
    private var attachTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra returns null for an absent key; the elvis fallbacks keep all eight
        // configure arguments non-null.
        val sessionId = intent.getStringExtra("sessionId") ?: ""
        val language = intent.getStringExtra("language") ?: ""
        val authenticationURL = intent.getStringExtra("authenticationURL") ?: ""
        val apiBaseURL = intent.getStringExtra("apiBaseURL") ?: ""
        val scormBaseURL = intent.getStringExtra("scormBaseURL") ?: ""
        val utilitiesBaseURL = intent.getStringExtra("utilitiesBaseURL") ?: ""
        val apiKey = intent.getStringExtra("apiKey") ?: ""
        val widevineBaseURL = intent.getStringExtra("widevineBaseURL") ?: ""
        setContentView(R.layout.bottom_sheet_lms_layout)
        window.setStatusBarColor(Color.parseColor("#FF0000"));
        val context: Context = applicationContext
        // The library is initialized before the fragment below is created or configured.
        LMSLib.initialize(context)
        // Set up the toolbar
        val myToolbar: Toolbar = findViewById(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        // Get the supportActionBar
        val actionBar: ActionBar? = supportActionBar
        // Set the home button to enabled
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle("Learning and development")
        // Up navigation goes through the back dispatcher, so it acts like a back press; any
        // exception it throws is caught and ignored.
        myToolbar.setNavigationOnClickListener {
            try {
                onBackPressedDispatcher.onBackPressed()
            }catch (e: Exception){

            }

        }
        val rootView: LinearLayout = findViewById(R.id.detail_container)
        val behavior = BottomSheetBehavior.from(rootView)
        // Starting expanded with hiding allowed lets a downward swipe reach STATE_HIDDEN, which
        // ends the activity in the callback below. Without setHideable(true), the sheet could not
        // be swiped away.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setHideable(true)

          behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // Only STATE_HIDDEN acts; the other listed states and the else branch have no effect.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_EXPANDED -> {}
                    BottomSheetBehavior.STATE_DRAGGING -> {}
                    BottomSheetBehavior.STATE_DRAGGING -> {}
                    // Close the activity once the sheet is swiped away
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        finish()
                        // A zero transition drops the window exit animation, because the sheet has
                        // already slid off screen.
                        overridePendingTransition(0, 0)
                    }
                    else -> null
                }

            }
        })

        // After recreation the fragment manager restores the fragment into R.id.consrr22. Reusing
        // it here avoids adding a second copy on top of it.
        val restored = supportFragmentManager.findFragmentById(R.id.consrr22) as? LMSFragment
        var fragment = restored ?: LMSFragment();
        // The fragment is configured here; a new one before any transaction attaches it. Its arguments carry
        // the optional "redirection_Data" extra.
        if (restored == null) fragment.arguments = intent.extras ?: Bundle()
        // Restored and new fragments both receive the current extras through configure, but a
        // restored fragment keeps its saved arguments.
        fragment.configure(
            sessionId,
            language,
            authenticationURL,
            apiBaseURL,
            scormBaseURL,
            utilitiesBaseURL,
            apiKey,
            widevineBaseURL
        )
        // Attaches the fragment 100 ms after onCreate. run() ends the Timer's own thread and hands
        // the transaction to the main thread.
        if (restored == null) {
            val timer = Timer()
            attachTimer = timer
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    runOnUiThread {
                        System.out.println("Code executed after 2 seconds")

                        // Create a transaction.
                        val fragmentManager = supportFragmentManager
                        val fragmentTransaction = fragmentManager.beginTransaction()

                        fragmentTransaction.add(R.id.consrr22, fragment)
                        // commitAllowingStateLoss does not throw if the activity's state was saved
                        // during the 100 ms delay, but the added fragment may then not survive a
                        // restore.
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            }, 100)
        }



    }

    override fun onDestroy() {
        // Stops a pending attach from touching the fragment manager after destroy; if the task
        // already ran, cancel has no effect.
        attachTimer?.cancel()
        super.onDestroy()
    }
}
