/*
 * Shows an exam's introduction screen and moves to the exam wizard when the user starts the exam.
 * On view creation it binds the learning activity, taken from the navigation arguments or fetched
 * through the activity-scoped ExamPrimingViewModel. It pops itself off the back stack if a
 * completed result is waiting, then requests the exam details. Both loads arrive as Resource
 * values through LiveData observed with the view lifecycle: success binds the data into the layout
 * and error shows an alert. startExam, called from the layout, needs both the exam and the
 * learning activity before it navigates.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.databinding.ExamPrimingFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog

class ExamPrimingFragment : BaseFragment() {

    private lateinit var binding: ExamPrimingFragmentBinding
    private lateinit var viewModel: ExamPrimingViewModel
    /**
     * Set only on a successful exam load; startExam does nothing while it is null.
     */
    private var exam: ExamDetailsForLearner? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set up the activity-scoped view model
        viewModel = ViewModelProvider(requireActivity()).get(ExamPrimingViewModel::class.java)
        binding = ExamPrimingFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.fragment = this // set up the fragment as a 'one-way-data-binding' handler

        // When the arguments carry a learningActivity it is bound at once. When that value is
        // null, it is loaded by learningActivityId, which is 0 if the key is absent.
        val args = ExamPrimingFragmentArgs.fromBundle(requireArguments())
        args.learningActivity?.let {
            binding.learningActivity = it
        } ?: kotlin.run{
            val args = ExamPrimingFragmentArgs.fromBundle(requireArguments())
            this.loadActivity(args.learningActivityId)
        }

        observeActivityCompletion()

        // A true result under "COMPLETED" pops this screen, but loadExam below still runs because
        // there is no early return.
        if (checkAndClearCompletedStatus())  {
            navigateBack()
        }

        loadExam()

        return binding.root
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it is removed when this view is destroyed.
     */
    private fun loadActivity(id: Int) {
        viewModel.loadLearningActivity(id)
        viewModel.learningActivityLiveData.observe(viewLifecycleOwner) { resource ->
            onActivityLoaded(resource)
        }
    }
    /**
     * A successful resource must hold an ApiResponse whose result is a LearningActivity, or the
     * casts throw. A null data or result leaves the binding unchanged, and an error without a
     * message shows empty dialog text.
     */
    private fun onActivityLoaded(resource: Resource<*>) {
        when(resource.status) {
            Resource.Status.LOADING -> { }
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    (it as ApiResponse<*>)
                    it.result?.let { activityDetails ->
                        (activityDetails as LearningActivity)
                        binding.learningActivity = activityDetails
                    }
                }
            }
            Resource.Status.ERROR -> {
                showAlertDialog(
                    null,
                    resource.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
            }
        }
    }

    private fun observeActivityCompletion() {
    }

    /**
     * Only an explicit true counts, so a missing or null result gives false. When it is true, true
     * is stored again under the same key through putResult.
     */
    private fun checkAndClearCompletedStatus(): Boolean {
        return (getResult<Boolean>("COMPLETED") == true)
            .also { isCompleted->
                if (isCompleted) {
                    putResult(true, "COMPLETED")
                }
            }
    }


    private fun navigateBack(){
        findNavController().popBackStack()
    }


    /**
     * examId comes from the arguments, and fromBundle throws if a required key is missing.
     */
    fun loadExam() {
        val args = ExamPrimingFragmentArgs.fromBundle(requireArguments())
        viewModel.loadExamDetails(args.examId)
        viewModel.examDetailsLiveData.observe(viewLifecycleOwner, ::onExamDetailsChanged)
    }

    /**
     * On success the exam goes into both the binding and the exam field, the root container is
     * made visible, and the localized title is passed to LMSLib.titleHandler when one is set.
     */
    private fun onExamDetailsChanged(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    (it as ApiResponse<*>).result?.let { examDetails ->
                        (examDetails as ExamDetailsForLearner)
                        binding.exam = examDetails
                        this.exam = examDetails
                        binding.rootContainer.visibility = View.VISIBLE
                        LMSLib.titleHandler?.invoke(examDetails.localizedExamTitle)
                    }
                }
            }
            Resource.Status.ERROR -> {
                showAlertDialog(
                    null,
                    resource.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
            }
            Resource.Status.LOADING -> {
                // Do nothing
            }
        }
    }

    fun startExam() {
        if (exam == null) {
            return
        }
        if (exam?.questions.isNullOrEmpty()) {
            // The exam may get presented to the user with an empty
            // questions list. Guard against this scenario.
            showAlertDialog(
                "",
                getString(R.string._lms_error_exam_empty),
                getString(R.string._lms_btn_ok)
            )
        } else {
            // The exam is read from the live data rather than the field. Nothing happens until
            // binding.learningActivity is set.
            viewModel.examDetailsLiveData.value?.let {
                it.data?.result?.let { exam ->
                    val learningActivity = binding.learningActivity ?: return
                    // The action passes the bound learning activity and the exam from the live
                    // data on to the exam wizard.
                    this.findNavController().navigate(
                        ExamPrimingFragmentDirections.actionExamPrimingFragmentToExamWizardFragment(
                            learningActivity, exam
                        )
                    )
                }
            }
        }
    }
}
