/*
 * A screen that loads one survey by the surveyId in its arguments, binds it into the layout and
 * can move on to the survey wizard. onCreateView builds the binding before it calls
 * observeViewModel, because the observer writes into the binding. The ViewModel is taken from the
 * host activity, so its state is shared across that activity rather than tied to this fragment.
 * The LiveData status decides whether a progress dialog, the bound survey or an error alert is
 * shown.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.SurveyPrimingFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsSurveyPrimingFragment: BaseFragment() {
  private lateinit var binding: SurveyPrimingFragmentBinding
  private lateinit var viewModel: LearningActivityDetailsSurveyPrimingViewModel

  fun observeViewModel() {

    // The arguments are parsed again on each call, and fromBundle throws if surveyId,
    // learningActivityId or the learningActivity key is missing.
    val args = LearningActivityDetailsSurveyPrimingFragmentArgs.fromBundle(requireArguments())
    val surveyId = args.surveyId

    // Load the survey details when the fragment initializes
    viewModel.loadSurveyDetails(surveyId)

    // Observe the learningActivitySurveyDetailsLiveData for changes and handle them
    viewModel.learningActivitySurveyDetailsLiveData.observe(viewLifecycleOwner) { resource ->
      when (resource.status) {
        Resource.Status.SUCCESS -> {
          dismissProgressDialog()
          // A SUCCESS with no data or no result still dismisses the progress dialog but leaves the
          // binding and the title unchanged.
          resource.data?.let { apiResponse ->
            val surveyDetails = apiResponse.result
            surveyDetails?.let {
              binding.survey = it
              // titleHandler is optional; when it is unset, the title is not reported anywhere.
              LMSLib.titleHandler?.invoke(it.title)
            }
          }
        }
        Resource.Status.ERROR -> {
          dismissProgressDialog()
          showAlertDialog(
            null,
            resource.message ?: "",
            getString(R.string._lms_btn_ok)
          )
        }
        Resource.Status.LOADING -> {
          showProgressDialog()
        }
      }
    }
  }

  fun navigateToWizard() {
    val args = LearningActivityDetailsSurveyPrimingFragmentArgs.fromBundle(requireArguments())

    val surveyId = args.surveyId
    // The learning activity comes from the binding, where onCreateView stored it from the
    // arguments; both ids come straight from the arguments.
    val learningActivity = binding.learningActivity
    val learningActivityId = args.learningActivityId

    val directions =
      LearningActivityDetailsSurveyPrimingFragmentDirections
        .actionToSurveyWizard(
          surveyId, learningActivityId, learningActivity)

    findNavController().navigate(directions)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View {
    viewModel =
      ViewModelProvider(requireActivity()).get(LearningActivityDetailsSurveyPrimingViewModel::class.java)
    binding = SurveyPrimingFragmentBinding.inflate(layoutInflater).apply {
      lifecycleOwner = this@LearningActivityDetailsSurveyPrimingFragment
      fragment = this@LearningActivityDetailsSurveyPrimingFragment

      val completed = LearningActivityDetailsSurveyPrimingFragmentArgs.fromBundle(requireArguments()).completed
      if (completed) {
        // For an already completed survey, the screen stays readable but the way into the wizard
        // is hidden.
        startSurveyButton.visibility = View.GONE
      }

      // Access learningActivity directly
      learningActivity = LearningActivityDetailsSurveyPrimingFragmentArgs.fromBundle(requireArguments()).learningActivity
    }

    // A true result under "COMPLETED" is put back as true and this screen is popped; any other
    // value, including no value, leaves the screen in place.
    if (getResult<Boolean>("COMPLETED") == true) {
      putResult(true, "COMPLETED")

      findNavController()
        .popBackStack()
    }

    // This must run after the binding exists, because the SUCCESS branch assigns binding.survey.
    observeViewModel()

    return binding.root
  }
}
