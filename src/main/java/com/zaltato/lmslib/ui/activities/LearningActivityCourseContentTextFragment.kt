/*
 * Shows a course unit's HTML text in a WebView and, for timed units not yet completed, runs a
 * countdown that marks the unit completed when it reaches zero. The start time lives in the view
 * model's startTimestamp, which onCreateView sets once and which both the timer tick and the back
 * handler read. Completion and time-spent requests go through the view model and share
 * updateUnitStatusLiveData. Its loading, success and error states drive a progress dialog, an
 * error alert and navigating up. Pressing back on an unfinished timed unit sends the earlier
 * progress plus the elapsed seconds before leaving.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.LearningActivityCourseContentTextFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.Timer

class LearningActivityCourseContentTextFragment : BaseFragment(), BackHandler {
    /**
     * Toolbar title comes from the unit argument; a null title yields an empty string.
     */
    override fun getTitle(): String = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit.title.orEmpty()

    private lateinit var viewModel: LearningActivityCourseContentViewModel
    private lateinit var binding: LearningActivityCourseContentTextFragmentBinding
    /**
     * Created only for timed, uncompleted units, and cancelled either when the countdown runs out
     * or when the view is destroyed.
     */
    private var contentTimer: Timer? = null

    /**
     * Completes the unit named in the navigation argument; the fragment itself is handed to the
     * binding in onCreateView.
     */
    fun completeUnit() {
        val unit = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit
        submitCompletion(unit.key)
    }

    private fun submitCompletion(unitKey: String) {
        viewModel.markUnitCompleted(unitKey)

        // Observes the same LiveData that submitTimeSpent also observes, so both requests report
        // through one stream.
        viewModel.updateUnitStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    val data = it.data
                    // A success whose result is false only dismisses the dialog and leaves the
                    // user on this screen; otherwise both values are stored under COMPLETED and
                    // UNIT_KEY before navigating up.
                    if (data is ApiBooleanResponse && data.result) {
                        putResult(true, "COMPLETED")
                        putResult(unitKey, "UNIT_KEY")

                        findNavController().navigateUp()
                    }
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    private fun initViews() {
        binding.webView.settings.apply {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }
        val data = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit.contentText.orEmpty()
        // Base64 lets loadData accept HTML with characters such as '#' or '%' that would otherwise
        // be read as URL syntax; a null contentText loads an empty page.
        val encodedHtml: String = Base64.encodeToString(data.toByteArray(), Base64.NO_PADDING)
        binding.webView.loadData(encodedHtml, "text/html", "base64")

        val unit = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit
        if (unit.completedByID == CompletionType.TIMED && unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
            // Counts down the remaining time and completes the unit when it runs out
            contentTimer = kotlin.concurrent.timer("timer", false, 0L, 200) {
                // The timer thread fires every 200 ms with no initial delay, so the UI work is
                // posted to the main thread.
                requireActivity().runOnUiThread {
                    try {
                        // Seconds left when the unit was opened are the full duration minus the
                        // seconds already credited: 10 minutes with 120 s of progress gives 480.
                        val progressInSec = (unit.contentTimeInMinutes * 60) - unit.progressTimeInSeconds
                        // Elapsed time is counted from startTimestamp, so a recreated view
                        // continues the countdown instead of restarting it; integer division drops
                        // partial seconds.
                        val elapsedSinceStart = (System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000
                        val remaining = progressInSec - elapsedSinceStart
                        // The time is shown as mm:ss, so 450 remaining becomes 07:30. Zero still
                        // displays 00:00, and completion fires on the first tick where remaining
                        // is negative.
                        if (remaining >= 0) {
                            binding.timeLeftLabel.text =
                                "${(remaining / 60).toString().padStart(2, '0')}:${
                                    remaining.mod(60).toString().padStart(2, '0')
                                }"

                            // The label turns red once no more than a quarter of the full duration
                            // is left: with 600 s in total, 150 remaining gives exactly 0.25,
                            // which is not above 0.25.
                            if ((remaining.toDouble() / (unit.contentTimeInMinutes * 60).toDouble()) > 0.25) {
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
                            // Stops further ticks before submitting, so this timer requests
                            // completion only once.
                            this.cancel()
                            submitCompletion(unit.key)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun submitTimeSpent(unitKey: String, timeSpent: Int) {
        viewModel.updateUnitInProgress(unitKey, timeSpent)

        // Both outcomes leave the screen; on an error the alert is shown and navigation up still
        // follows.
        viewModel.updateUnitStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the view model and its startTimestamp survive view
        // recreation but not the fragment itself.
        viewModel = ViewModelProvider(this)[LearningActivityCourseContentViewModel::class.java]
        binding = LearningActivityCourseContentTextFragmentBinding.inflate(layoutInflater).also {
            it.fragment = this@LearningActivityCourseContentTextFragment
            it.lifecycleOwner = this@LearningActivityCourseContentTextFragment
            it.viewModel = viewModel
            it.unit = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit
        }

        // Elapsed time counts from the first view creation, so a recreated view keeps the session
        // clock.
        if (viewModel.startTimestamp.value == null) viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())

        initViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps pending ticks from touching a binding that no longer has a view.
        contentTimer?.cancel()
    }

    override fun handleBackPress(): Boolean {
        val unit = LearningActivityCourseContentTextFragmentArgs.fromBundle(requireArguments()).unit
        // Returning true consumes back. Leaving then waits for the time-spent request to answer.
        // Completed or untimed units return false and keep the default back behaviour.
        if (unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED && unit.completedByID == CompletionType.TIMED) {
            // The total sent is the earlier progress plus this session: 120 stored seconds and 30
            // elapsed give 150.
            val elapsedSinceStart = (System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000
            submitTimeSpent(unit.key, unit.progressTimeInSeconds + elapsedSinceStart.toInt())
            return true
        }
        return false
    }
}
