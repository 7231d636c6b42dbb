/*
 * Shows one exam of a learning activity, taking the exam, the activity, the user id and the
 * manager flag from the fragment's arguments and binding them into its layout. When a true
 * "COMPLETED" result is present as the view is created, it asks the view model for the activity's
 * exams and observes the resulting LiveData. It then rebinds the exam whose id matches the
 * argument, showing a progress dialog while loading and an alert on error.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.LearningActivityDetailsExamFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.removeResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class LearningActivityDetailsExamDetailsFragment : BaseFragment() {

  private lateinit var binding: LearningActivityDetailsExamFragmentBinding
  private lateinit var viewModel: LearningActivityDetailsViewModel

  /**
   * Must run after onCreateView has set viewModel and binding. The list is requested before
   * observing, and the exam on screen is replaced by the fresh copy with the same examId.
   */
  fun observeExams() {
    val learningActivity = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
    val userId = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).userId
    viewModel.fetchExamList(learningActivity.learningActivityID, userId)
    viewModel.learningActivityExamsLiveData.observe(viewLifecycleOwner, Observer { resource ->
      when (resource.status) {
        Resource.Status.SUCCESS -> {
          dismissProgressDialog()
          // A null result leaves the current binding as it is, while a list without a matching
          // examId sets the bound exam to null.
          resource.data?.result?.let { exams ->
            binding.exam = exams.firstOrNull { exam ->
              exam.examId == LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).exam.examId
            }
            binding.executePendingBindings()
          }
        }
        Resource.Status.ERROR -> {
          dismissProgressDialog()
          // A null message shows an alert with an empty body.
          showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
        }
        Resource.Status.LOADING -> {
          showProgressDialog()
        }
      }
    })
  }

  fun navigateToExams() {
    val exam = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).exam
    val learningActivity = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
    // Falls back to user key 0 when no user details are stored.
    findNavController().navigate(LearningActivityDetailsExamsFragmentDirections.toMainDirections(
      SharedPreferencesUtil.getUserDetails()?.userKey ?: 0, exam.examId, learningActivity))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    viewModel = ViewModelProvider(this).get(LearningActivityDetailsViewModel::class.java)
    binding = LearningActivityDetailsExamFragmentBinding.inflate(layoutInflater)
    binding.exam = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).exam
    binding.learningActivity = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).learningActivity
    // Exposes this fragment to the layout's binding expressions.
    binding.fragment = this
    val isManagerMode = LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).isManagerMode
    binding.hideCourseButton = isManagerMode
    // The result is removed right after it triggers the fetch, so a later view creation does not
    // refetch unless the result is set again.
    if (getResult<Boolean>("COMPLETED") == true) {
      observeExams()
      removeResult("COMPLETED")
    }
    return binding.root
  }

  override fun getTitle(): String {
    return LearningActivityDetailsExamDetailsFragmentArgs.fromBundle(requireArguments()).exam.name
  }
}
