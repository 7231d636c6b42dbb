/*
 * Shows an image course unit and, when the unit is timed and not yet completed, runs an on-screen
 * countdown that marks the unit completed once time runs out. Elapsed time is measured from a
 * start timestamp kept in the view model. A Timer task reads that timestamp every 200 ms and
 * recomputes the remaining time on the main thread. Completion, from the countdown or
 * submitCurrentUnit, and partial time spent, sent on back press, both go through the view model.
 * Their results are observed on updateUnitStatusLiveData, which drives the progress dialog, error
 * alerts and navigation up.
 */
package com.zaltato.lmslib.ui.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.LearningActivityCourseContentImageFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.Timer
import java.util.TimerTask

class LearningActivityCourseContentImageFragment : BaseFragment(), BackHandler {
    /**
     * A null unit title becomes an empty string.
     */
    override fun getTitle(): String {
        return LearningActivityCourseContentImageFragmentArgs.fromBundle(requireArguments()).unit.title
            ?: ""
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this) in onCreateView,
     * so the start timestamp it holds is shared by the countdown and the back-press time
     * calculation.
     */
    private lateinit var viewModel: LearningActivityCourseContentViewModel
    private lateinit var binding: LearningActivityCourseContentImageFragmentBinding


    /**
     * Sends the same completion request that the countdown sends when it ends, without waiting for
     * the timer.
     */
    fun submitCurrentUnit() {
        val unit = LearningActivityCourseContentImageFragmentArgs.fromBundle(requireArguments()).unit
        submitUnit(unit.key)
    }

    private fun submitUnit(unitKey: String) {
        viewModel.markUnitCompleted(unitKey)

        // Observation starts after the request is issued. LOADING shows the progress dialog, and
        // ERROR shows the message, or an empty string if there is none, in an alert that keeps the
        // screen open.
        viewModel.updateUnitStatusLiveData.observe(
            viewLifecycleOwner,
        ) {
            when (it.status) {
                Resource.Status.SUCCESS-> {
                    dismissProgressDialog()

                    val result = it.data
                    // Only an explicit true result closes the screen: the completion flag and the
                    // unit key are handed back under "COMPLETED" and "UNIT_KEY" before navigating
                    // up. A false or missing result only dismisses the dialog.
                    if (result?.result == true) {
                        putResult(true, "COMPLETED")
                        putResult(unitKey, "UNIT_KEY")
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
    }


    /**
     * Created only for timed, unfinished units and null otherwise, in which case the cancel in
     * onDestroyView does nothing.
     */
    private var contentTimer: Timer? = null

    private fun startCountdownTimer() {
        val unit = LearningActivityCourseContentImageFragmentArgs.fromBundle(requireArguments()).unit

        // Untimed or already completed units get no timer, so the label is never updated by this
        // code.
        if (unit.completedByID == CompletionType.TIMED && unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
            // Set up a timer to update the countdown
            contentTimer = Timer("timer", false)
            // Runs immediately and then every 200 ms on the Timer's own thread, which is why the
            // UI work is posted to the main thread.
            contentTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Update the UI on the main thread using requireActivity()
                    requireActivity().runOnUiThread {

                        try {
                            // Remaining budget in seconds, for example 5 minutes with 60 seconds
                            // already recorded gives 300 - 60 = 240; after 30 s on screen the
                            // label reads 210 s, shown as "03:30".
                            val originalTimeInSeconds = (unit.contentTimeInMinutes * 60).toLong() - unit.progressTimeInSeconds

                            // Calculate the time left based on the current time and the start time
                            val currentTime = System.currentTimeMillis()
                            // Set in onCreateView before the timer starts; any exception here is
                            // caught by the surrounding catch.
                            val startTime = viewModel.startTimestamp.value!!
                            // Integer division truncates, so 1999 ms counts as 1 s.
                            val timePassed = (currentTime - startTime) / 1000  // Convert milliseconds to seconds
                            val timeLeftInSeconds = originalTimeInSeconds - timePassed



                            // Zero still shows "00:00"; the unit is submitted on the first tick
                            // where the value goes negative.
                            if (timeLeftInSeconds >= 0) {
                                val minutes = timeLeftInSeconds / 60
                                val seconds = timeLeftInSeconds.mod(60)

                                // Format the time as "00:00"
                                val formattedTime = minutes.toString().padStart(2, '0') + ":" +
                                        seconds.toString().padStart(2, '0')

                                binding.timeLeftLabel.text = formattedTime

                                //set color
                                val progress = timeLeftInSeconds.toDouble()/(unit.contentTimeInMinutes * 60)
                                // The ratio uses the full content time, not the remaining budget.
                                // With 300 s total, 76 s left gives 0.253 and the primary color,
                                // while 75 s gives exactly 0.25 and switches the label to red.
                                if (progress>0.25) {
                                    binding.timeLeftLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_txt_primary))
                                } else {
                                    binding.timeLeftLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_red))

                                }

                            } else {
                                // Timer has ended
                                cancel()
                                // The cancel() above stops this TimerTask, not the Timer, before
                                // the completion request is sent.
                                submitUnit(unit.key)
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            }, 0L, 200L)  // Update every 200 milliseconds
        }
    }

    /**
     * Records partial progress for an unfinished timed unit. Unlike submitUnit, the screen
     * navigates up on both success and error, so a failed request does not keep the user on the
     * screen.
     */
    private fun submitTimeSpent(unitKey: String, timeSpentInSeconds: Int) {
        viewModel.updateUnitInProgress(unitKey, timeSpentInSeconds)

        viewModel.updateUnitStatusLiveData.observe(
            viewLifecycleOwner,
        ) {
            when (it.status) {
                Resource.Status.SUCCESS-> {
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
                    findNavController().navigateUp()
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()

                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel =
            ViewModelProvider(this).get(
                LearningActivityCourseContentViewModel::class.java
            )


        // The fragment, view model, unit and lifecycle owner are set on the binding for the
        // layout's expressions.
        binding = LearningActivityCourseContentImageFragmentBinding.inflate(layoutInflater).apply {
            this.fragment = this@LearningActivityCourseContentImageFragment
            this.lifecycleOwner = this@LearningActivityCourseContentImageFragment
            this.viewModel = this@LearningActivityCourseContentImageFragment.viewModel
            this.unit = LearningActivityCourseContentImageFragmentArgs.fromBundle(requireArguments()).unit
        }

        // The timestamp is set only when the view model has none yet, so elapsed time counts from
        // the first view creation.
        if (viewModel.startTimestamp.value == null) {
            viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())
        }
        // Must run after the timestamp exists, because the timer task reads it with !!.
        startCountdownTimer()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks from writing to the binding after the view is gone.
        contentTimer?.cancel()
    }

    /**
     * Returns true, consuming the back press, only for timed, unfinished units after sending their
     * elapsed time; otherwise false leaves back handling to the caller.
     */
    override fun handleBackPress(): Boolean {
        val unit = LearningActivityCourseContentImageFragmentArgs.fromBundle(requireArguments()).unit

        if (unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
            if (unit.completedByID == CompletionType.TIMED) {
                // Adds whole elapsed seconds to the stored progress, for example 60 + 45.8 s
                // truncated gives 105.
                submitTimeSpent(
                    unit.key,
                    unit.progressTimeInSeconds + ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000).toInt()
                )

                return true
            }
        }

        return false
    }
}
