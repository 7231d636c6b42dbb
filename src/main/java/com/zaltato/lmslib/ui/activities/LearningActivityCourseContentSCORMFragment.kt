/*
 * Shows a SCORM unit in a WebView and, for timed units, counts down the time left and reports
 * progress to the view model. onCreateView binds the view model and the unit argument and records
 * a start timestamp once. initViews then loads the player page and passes it the activity,
 * attachment, unit and token parameters through localStorage. For unfinished timed units, a
 * fixed-rate timer updates the countdown label and marks the unit completed at zero, while a back
 * press saves the seconds spent. Both paths observe the view model's updateUnitStatusLiveData, and
 * its answer decides whether the screen navigates up.
 */
package com.zaltato.lmslib.ui.activities

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.LearningActivityCourseContentSCORMFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.utils.SharedPreferencesUtil
import java.util.Timer
import kotlin.concurrent.scheduleAtFixedRate

/**
 * Implements BackHandler: handleBackPress returns true when it has taken over the press to save
 * time spent, and false otherwise.
 */
class LearningActivityCourseContentSCORMFragment : BaseFragment(), BackHandler {

    private lateinit var viewModel: LearningActivityCourseContentViewModel
    private lateinit var binding: LearningActivityCourseContentSCORMFragmentBinding
    /**
     * Kept so onDestroyView can cancel the countdown; it stays null for units that are not timed
     * or are already completed.
     */
    private var contentTimer: Timer? = null

    /**
     * Asks the view model to mark the unit completed, then reacts to updateUnitStatusLiveData,
     * which updateTimeSpent also observes, so an observer added here sees every later answer on
     * that LiveData.
     */
    private fun observeUnit(unitKey: String) {
        viewModel.markUnitCompleted(unitKey)
        viewModel.updateUnitStatusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        // Only a true result stores COMPLETED and UNIT_KEY through putResult and
                        // leaves the screen; a false or missing result only hides the progress
                        // dialog.
                        if (it.data?.result == true) {
                            putResult(
                                true, "COMPLETED"
                            )
                            putResult(
                                unitKey, "UNIT_KEY"
                            )
                            findNavController().navigateUp()
                        }
                    }
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        showAlertDialog(
                            null,
                            it.message ?: "",
                            getString(R.string._lms_btn_ok)
                        )
                    }
                    Resource.Status.LOADING -> {
                        showProgressDialog()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel =
            ViewModelProvider(this).get(LearningActivityCourseContentViewModel::class.java)
        binding = LearningActivityCourseContentSCORMFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.unit = LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).unit
        // Elapsed time is measured from the first view creation, so time counted before a view
        // recreation is kept.
        if (viewModel.startTimestamp.value == null) viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())
        initViews()
        return binding.root
    }

    private fun initViews() {
        val unit = LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).unit

        // The parameter string has the form
        // learningActivityId=5&attachmentId=…&unitId=…&accessToken=…, with the token read from
        // SharedPreferencesUtil.
        val qs = "learningActivityId=${LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).learningActivityId}&attachmentId=${unit.attachmentID}&unitId=${unit.key}&accessToken=${SharedPreferencesUtil.getToken()}"
        // URL_SAFE uses '-' and '_' instead of '+' and '/', NO_WRAP leaves out line breaks and
        // NO_PADDING drops trailing '=', so the result is a single line that fits in a JavaScript
        // string literal.
        val encoded = Base64.encodeToString(qs.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val webView = binding.webView
        CookieManager.getInstance().setAcceptCookie(false)

        // The player reads the encoded parameters from localStorage
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Only pages whose scheme, host and port match scormBaseURL receive the
                // parameters, which include the access token.
                if (!isPlayerOrigin(url)) {
                    return
                }
                // The callback receives the result as JSON, so a stored string arrives wrapped in
                // quotes and a missing key arrives as the text null.
                view?.evaluateJavascript("localStorage.getItem(\"encryptedQueryParams\")") { current ->
                    val shouldSet = current.isNullOrEmpty() || !current.removeSurrounding("\"").contentEquals("p=$encoded")
                    if (shouldSet) {
                        view.evaluateJavascript("localStorage.setItem(\"encryptedQueryParams\",\"p=$encoded\")") {
                            // Reload once the value is stored
                            view.reload()
                        }
                    }
                }
            }
        }
        // JavaScript and DOM storage must both be on for the localStorage calls in onPageFinished
        // to work.
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowContentAccess = false
        webView.settings.allowFileAccess = false
        webView.settings.domStorageEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        // No cache is used and the cache and history are cleared, so each visit fetches the player
        // page fresh.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.clearHistory()
        webView.clearCache(true)
        webView.loadUrl(LMSLib.lmsConfigurations.scormBaseURL + "/mobile-scorm-player")
        // The countdown runs only for timed units that are not yet completed, so contentTimer
        // stays null in every other case.
        if (unit.completedByID == CompletionType.TIMED && unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
            val timer = Timer("timer", false)
            // Ticks every 200 ms starting at once, and each tick's work is posted to the UI thread
            // because it changes the label.
            timer.scheduleAtFixedRate(0, 200) {
                requireActivity().runOnUiThread {
                    try {
                        // Example: with 10 minutes of content and 120 seconds already recorded,
                        // totalSeconds is 480; after 30 seconds here, remaining is 450 and the
                        // label shows 07:30.
                        val totalSeconds =
                            unit.contentTimeInMinutes * 60 - unit.progressTimeInSeconds
                        val spentSeconds =
                            (System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000
                        val remaining = totalSeconds - spentSeconds
                        if (remaining >= 0) {
                            // Progress is a fraction of the whole content time, not of what was
                            // left at start: 450 / 600 = 0.75 keeps the primary color, and at 150
                            // s left, 0.25 is not above the threshold, so the label turns red.
                            val progress = remaining.toDouble() / (unit.contentTimeInMinutes * 60)
                            binding.timeLeftLabel.text =
                                (remaining / 60).toString().padStart(2, '0') + ":" + remaining.mod(60).toString().padStart(2, '0')
                            if (progress > 0.25) {
                                binding.timeLeftLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color._lms_txt_primary
                                    )
                                )
                            } else {
                                binding.timeLeftLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color._lms_red
                                    )
                                )
                            }
                        } else {
                            // Cancels this task so completion is requested only once, then marks
                            // the unit completed through the same path as reloadUnit.
                            this.cancel()
                            observeUnit(unit.key)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            contentTimer = timer
        }
    }

    /**
     * Gates the token-carrying parameters in onPageFinished. For example, if scormBaseURL has no
     * port and a page URL names port 443, the two ports differ and the check fails.
     */
    private fun isPlayerOrigin(url: String?): Boolean {
        if (url == null) return false
        val base = Uri.parse(LMSLib.lmsConfigurations.scormBaseURL)
        val target = Uri.parse(url)
        // Both the scheme and the host of scormBaseURL must be present. Scheme and host are
        // compared ignoring case, but the port must match exactly, so an implicit port (-1) does
        // not equal an explicit one.
        return base.scheme != null && base.host != null &&
            base.scheme.equals(target.scheme, ignoreCase = true) &&
            base.host.equals(target.host, ignoreCase = true) &&
            base.port == target.port
    }

    /**
     * Sends the accumulated seconds for the unit and, on the shared LiveData, navigates up when
     * the answer arrives.
     */
    private fun updateTimeSpent(unitKey: String, timeSpentInSeconds: Int) {
        viewModel.updateUnitInProgress(unitKey, timeSpentInSeconds)
        viewModel.updateUnitStatusLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        findNavController().navigateUp()
                    }
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        showAlertDialog(
                            null,
                            it.message ?: "",
                            getString(R.string._lms_btn_ok)
                        )
                        // An error still leaves the screen after showing the alert, so the user is
                        // not kept on the page.
                        findNavController().navigateUp()
                    }
                    Resource.Status.LOADING -> {
                        showProgressDialog()
                    }
                }
            }
        )
    }

    override fun getTitle(): String {
        val unit = LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).unit
        // A unit without a title gives an empty title.
        return unit.title ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer with the view, so no tick touches the binding after the view is gone.
        contentTimer?.cancel()
    }

    /**
     * Requests completion of the current unit, the same call the timer makes when time runs out.
     */
    fun reloadUnit() {
        val unit = LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).unit
        observeUnit(unit.key)
    }

    override fun handleBackPress(): Boolean {
        val unit = LearningActivityCourseContentSCORMFragmentArgs.fromBundle(
            requireArguments()
        ).unit
        // The back press is consumed here. Navigation happens once the time-spent update is
        // answered, with an alert on error.
        if (unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED && unit.completedByID == CompletionType.TIMED) {
            // Example: 120 seconds recorded earlier plus 95 seconds since startTimestamp sends
            // 215.
            updateTimeSpent(unit.key, unit.progressTimeInSeconds + ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000).toInt())
            return true
        } else {
            // Finished or untimed units do not consume the press.
            return false
        }
    }
}
