/*
 * Shows a course unit's document with an attachment download and, for unfinished TIMED units, a
 * countdown that marks the unit completed when time runs out. Each method rereads the unit from
 * the navigation arguments, while the fragment-scoped view model keeps the start timestamp. A 200
 * ms fixed-rate timer posts label updates to the UI thread and, at expiry, stops itself and calls
 * loadUnitProgress, which navigates up with a COMPLETED result on success. A back press on such a
 * unit submits elapsed seconds through submitTimeSpent instead, and both methods observe the same
 * updateUnitStatusLiveData.
 */
package com.zaltato.lmslib.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.enums.CompletionType
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.LearningActivityCourseContentDocumentFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getMimeType
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.saveFile
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class LearningActivityCourseContentDocumentFragment : BaseFragment(), BackHandler {
    /**
     * Set only by startCountdownTimer for unfinished TIMED units, otherwise null; cancelled from
     * both onDestroyView and onDestroy.
     */
    private var contentTimer: Timer? = null
    private lateinit var binding: LearningActivityCourseContentDocumentFragmentBinding
    private lateinit var viewModel: LearningActivityCourseContentViewModel

    override fun getTitle(): String {
        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        return unit.title ?: ""
    }

    override fun handleBackPress(): Boolean {
        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        // Back is consumed only for unfinished TIMED units. Navigation then waits for the server
        // reply, since submitTimeSpent navigates up only once it answers. Example: 120 s stored
        // progress plus 45.9 s on screen submits 165, because integer division drops the fraction.
        if (unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED && unit.completedByID == CompletionType.TIMED) {
            submitTimeSpent(
                unit.key,
                unit.progressTimeInSeconds + ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000).toInt()
            )
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the view model and its startTimestamp persist when only the
        // view is rebuilt.
        viewModel =
            ViewModelProvider(this)[LearningActivityCourseContentViewModel::class.java]
        binding = LearningActivityCourseContentDocumentFragmentBinding.inflate(layoutInflater)
        // Exposes the fragment to the layout's binding expressions, and the lifecycle owner lets
        // bound LiveData refresh the views.
        binding.fragment = this
        binding.setLifecycleOwner(this)

        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        binding.unit = unit

        // This must be set before startCountdownTimer, because the tick and handleBackPress read
        // it with !!. A recreated view keeps elapsed time from the first creation.
        if (viewModel.startTimestamp.value == null) viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())
        startCountdownTimer()
        return binding.root
    }

    /**
     * Stops the countdown before the views it writes to are gone; calling Timer.cancel again in
     * onDestroy has no further effect.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        contentTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        contentTimer?.cancel()
    }

    fun loadCurrentUnitProgress() {
        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        loadUnitProgress(unit.key)
    }

    /**
     * Asks the view model to mark the unit completed. Only a SUCCESS whose data reports result
     * true stores the COMPLETED and UNIT_KEY results and navigates up; a false or missing result
     * just closes the progress dialog. Each call adds another observer, which lives until the view
     * is destroyed.
     */
    fun loadUnitProgress(unitKey: String) {
        viewModel.markUnitCompleted(unitKey)
        viewModel.updateUnitStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    if (it.data?.result == true) {
                        putResult(true, "COMPLETED")
                        putResult(unitKey, "UNIT_KEY")
                        findNavController().navigateUp()
                    }
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                }

                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    /**
     * Uses the attachmentId query parameter of the attachment URL as the file name and derives the
     * MIME type from it with getMimeType; either becomes an empty string when the parameter is
     * absent. Example: a URL ending in ?attachmentId=notes.pdf saves as notes.pdf.
     */
    fun downloadAttachment() {
        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        downloadContent(
            unit.attachmentURL,
            Uri.parse(unit.attachmentURL).getQueryParameter("attachmentId") ?: "",
            Uri.parse(unit.attachmentURL).getQueryParameter("attachmentId")?.getMimeType()
                ?: ""
        )
    }

    /**
     * Fetches the bytes at url through the view model's fetchCertificateFile and, on SUCCESS,
     * passes them to saveFile under the given name and type; with no data in the response,
     * saveFile receives null.
     */
    fun downloadContent(
        url: String,
        filename: String,
        mimeType: String
    ) {
        viewModel.fetchCertificateFile(url)
        viewModel.learningActivityCertificateFileLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    saveFile(it.data?.bytes(), filename, mimeType)
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                }

                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    /**
     * Navigates up once the server answers, whether or not it took the time. Unlike
     * loadUnitProgress, it stores no COMPLETED result.
     */
    fun submitTimeSpent(unitKey: String, timeSpentInSeconds: Int) {
        viewModel.updateUnitInProgress(unitKey, timeSpentInSeconds)
        viewModel.updateUnitStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    findNavController().navigateUp()
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                    findNavController().navigateUp()
                }

                Resource.Status.LOADING -> showProgressDialog()
            }
        }
    }

    /**
     * Runs only for TIMED units not yet completed. The timer uses a non-daemon thread, fires first
     * immediately and then every 200 ms, and each tick is posted to the main thread because it
     * touches views.
     */
    private fun startCountdownTimer() {
        val args = LearningActivityCourseContentDocumentFragmentArgs.fromBundle(requireArguments())
        val unit = args.unit
        if (unit.completedByID == CompletionType.TIMED && unit.progressCompletionStatus != ProgressCompletionStatus.COMPLETED) {
            contentTimer = fixedRateTimer("timer", false, 0L, 200L) {
                requireActivity().runOnUiThread {
                    // requireContext throws once the fragment is detached, so the catch keeps a
                    // late tick from propagating.
                    try {
                        // Example: 5 minutes is 300 s; with 120 s stored progress and 30.7 s
                        // elapsed (integer division gives 30), timeLeft is 150, shown as 02:30.
                        val timeLeft = (unit.contentTimeInMinutes * 60) - unit.progressTimeInSeconds -
                            ((System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000)
                        // A timeLeft of exactly 0 still shows 00:00; the unit is marked completed
                        // only on the first negative tick.
                        if (timeLeft >= 0) {
                            binding.timeLeftLabel.text =
                                "${(timeLeft / 60).toString().padStart(2, '0')}:${
                                    (timeLeft % 60).toInt().toString().padStart(2, '0')
                                }"
                            // Primary color while more than a quarter of the total remains; with
                            // 300 s total, 75 s left gives exactly 0.25 and turns the label red.
                            if (timeLeft.toDouble() / (unit.contentTimeInMinutes * 60) > 0.25) {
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
                            // cancel resolves to the TimerTask received by the fixedRateTimer
                            // block, so no further ticks run before the completion request is
                            // sent.
                            cancel()
                            loadUnitProgress(unit.key)
                        }
                    } catch (e: Exception) {
                        // Errors while updating the countdown are ignored
                    }
                }
            }
        }
    }
}
