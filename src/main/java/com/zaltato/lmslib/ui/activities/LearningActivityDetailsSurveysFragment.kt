/*
 * Lists a learning activity's surveys and opens a survey's details when one is tapped.
 * onCreateView takes the ViewModel from the activity, binds the arguments to the layout and builds
 * the list. It then asks the ViewModel to fetch surveys for the argument learning activity and
 * user, and observes the result. Successful results fill the adapter and toggle the empty-state
 * layout, and errors show an alert. The arguments are re-read from the Bundle at each use instead
 * of being cached.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.Survey
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveysFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.SurveysListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsSurveysFragment : BaseFragment() {

    private lateinit var binding: LearningActivityDetailsSurveysFragmentBinding
    private lateinit var viewModel: LearningActivityDetailsViewModel
    private lateinit var surveysAdapter: SurveysListAdapter
    override fun getTitle(): String = getString(R.string._lms_title_surveys)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so every fragment in the same activity that asks for
        // LearningActivityDetailsViewModel shares this instance and its LiveData.
        viewModel =
            ViewModelProvider(requireActivity()).get(LearningActivityDetailsViewModel::class.java)
        binding =
            LearningActivityDetailsSurveysFragmentBinding.inflate(
                layoutInflater
            )
        // Lets LiveData used in the layout's binding expressions update while this fragment is
        // alive.
        binding.lifecycleOwner = this
        binding.fragment = this
        binding.learningActivity =
            LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                requireArguments()
            ).learningActivity

        // In manager mode the layout is told to hide its course button.
        binding.hideCourseButton = LearningActivityDetailsSurveysFragmentArgs.fromBundle(
            requireArguments()
        ).isManagerMode
        // The list setup must come first, because the result handler writes to surveysAdapter,
        // which is lateinit.
        setupRecyclerView()
        observeSurveys()
        return binding.root
    }

    private fun observeSurveys() {
        // Hidden up front, so the empty state appears only after a successful result brings an
        // empty list.
        binding.noDataLayout.visibility = View.GONE

        viewModel.fetchSurveys(
            LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                requireArguments()
            ).learningActivityId,
            LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                requireArguments()
            ).userId
        )
        viewModel.learningActivitySurveysLiveData.observe(viewLifecycleOwner) { res ->
            handleSurveysResource(res)
        }
    }

    private fun setupRecyclerView() {
        binding.surveysRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        surveysAdapter = SurveysListAdapter()
        // A tapped row opens that survey's details screen.
        surveysAdapter.onSurveyClick = { survey ->
            navigateToSurvey(survey)
        }

        binding.surveysRecyclerView.adapter = surveysAdapter
    }

    private fun handleSurveysResource(rs: Resource<ApiListResponse<Survey>?>) {
        when (rs.status) {
            // A null error message is shown as an empty string, so the dialog still opens with
            // only an OK button.
            Resource.Status.ERROR -> {
                showAlertDialog(
                    title = null,
                    message = rs.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok)
                )
            }
            // A null response or a null result list leaves both the adapter and the empty state as
            // they were. For example, 0 surveys shows noDataLayout, while 3 surveys fills the list
            // and hides it.
            Resource.Status.SUCCESS -> {
                val response = rs.data
                response?.let {
                    val assignment = response.result
                    assignment?.let {
                        surveysAdapter.setItems(it)

                        binding.noDataLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            // Loading needs no handling here; the list keeps its current items.
            Resource.Status.LOADING -> {

            }
        }
    }

    /**
     * Carries this screen's learning activity, user id and manager-mode flag on to the details
     * screen along with the chosen survey.
     */
    private fun navigateToSurvey(survey: Survey) {
        findNavController().navigate(
            LearningActivityDetailsSurveysFragmentDirections.actionToSurveyDetails(
                survey = survey,
                learningActivity = LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                    requireArguments()
                ).learningActivity,
                userId = LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                    requireArguments()
                ).userId,
                isManagerMode = LearningActivityDetailsSurveysFragmentArgs.fromBundle(
                    requireArguments()
                ).isManagerMode
            )
        )
    }
}
