/*
 * Shows the details of one survey belonging to a learning activity and opens that survey's priming
 * screen on request. All inputs come from the fragment's navigation arguments, which are parsed
 * from the bundle at each use. The view model is created in onCreateView before anything can call
 * loadSurveyResults. When a true "COMPLETED" result is waiting as the view is created, the
 * fragment fetches the activity's surveys again and observes the LiveData. A successful response
 * replaces the bound survey with the entry whose surveyId matches the argument. An error response
 * shows an alert dialog.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.Survey
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveyFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.removeResult
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsSurveyDetailsFragment : BaseFragment() {
    private lateinit var binding: LearningActivityDetailsSurveyFragmentBinding
    private lateinit var viewModel: LearningActivityDetailsViewModel

    override fun getTitle(): String = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).survey.name;
    fun navigateToSurvey() {
        // The same activity is passed both as an object and through its learningActivityID,
        // because the priming action takes both.
        val learningActivity = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
        val survey = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).survey
        // Opens the priming screen for this survey, passing both the activity and its ID.
        val actionDetails = NavMainDirections.actionGlobalLearningActivityDetailsSurveyPrimingFragment(
                surveyId = survey.surveyId,
                learningActivityId = learningActivity.learningActivityID,
                learningActivity = learningActivity
        )
        findNavController().navigate(actionDetails)
    }

    private fun loadSurveyResults() {
        val learningActivity = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
        val userId = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).userId
        // The fetch is started before the observer is attached, and LiveData then delivers the
        // latest value to the new observer.
        viewModel.fetchSurveys(learningActivity.learningActivityID, userId)
        // Observing with viewLifecycleOwner ties delivery to this view, so updates stop when the
        // view is destroyed.
        viewModel.learningActivitySurveysLiveData.observe(viewLifecycleOwner) { onSurveyResourceChanged(it) }
    }

    /* Base */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(LearningActivityDetailsViewModel::class.java)

        binding = LearningActivityDetailsSurveyFragmentBinding.inflateDefault(layoutInflater)
        binding.survey = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).survey
        binding.learningActivity = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
        // The layout receives this fragment through the binding.
        binding.fragment = this
        binding.hideCourseButton = LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).isManagerMode

        // Reload the surveys once a completed result was handed back
        if (getResult<Boolean>("COMPLETED") == true) {
            loadSurveyResults()
            // Clearing the result keeps the next view creation from reloading again for the same
            // completion.
            removeResult("COMPLETED")
        }

        return binding.root
    }

    /* Internal */
    private fun onSurveyResourceChanged(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                (resource.data as ApiListResponse<Survey>?)?.let { list ->
                    list.result?.let {
                        // If no survey in the list has the argument's surveyId, find returns null
                        // and the bound survey becomes null.
                        binding.survey = it.find { survey -> survey.surveyId == LearningActivityDetailsSurveyDetailsFragmentArgs.fromBundle(requireArguments()).survey.surveyId }
                        // Forces every binding expression to be evaluated again with the new
                        // survey.
                        binding.invalidateAll()
                    }
                }
            }
            Resource.Status.ERROR -> {
                // A null message is shown as an empty string.
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            // The loading state changes nothing on screen.
            Resource.Status.LOADING -> {}
        }
    }
}
