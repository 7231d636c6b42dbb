/*
 * Shows the exams of one learning activity as a vertical list, backed by a
 * LearningActivityDetailsViewModel shared at activity scope. onCreateView binds the navigation
 * arguments, builds the list and its adapter, then asks the view model for the exam list and
 * observes the result. Each Resource update drives the progress dialog, an error alert, or the
 * list contents and the empty-state layout. Tapping an exam navigates to the exam details screen
 * and carries forward the same activity, user and manager flag.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.databinding.LearningActivityDetailsExamsFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.ExamsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsExamsFragment : BaseFragment() {

    private lateinit var binding: LearningActivityDetailsExamsFragmentBinding
    /**
     * Obtained from the hosting activity's ViewModelProvider, so fragments in that activity get
     * the same instance and its LiveData outlives this fragment's view.
     */
    private lateinit var viewModel: LearningActivityDetailsViewModel
    override fun getTitle(): String  = getString(R.string._lms_title_exams)
    private lateinit var examsAdapter: ExamsListAdapter

    // Parsed afresh from the fragment arguments on every access
    private val args: LearningActivityDetailsExamsFragmentArgs
        get() = LearningActivityDetailsExamsFragmentArgs.fromBundle(requireArguments())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(requireActivity()).get(LearningActivityDetailsViewModel::class.java)

        binding = LearningActivityDetailsExamsFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@LearningActivityDetailsExamsFragment
            fragment = this@LearningActivityDetailsExamsFragment
            learningActivity = args.learningActivity
            hideCourseButton = args.isManagerMode
        }
        // Must run before observeExams, because handleExamsResource writes into the lateinit
        // examsAdapter that only setupRecyclerView assigns.
        setupRecyclerView()
        observeExams()

        return binding.root
    }

    private fun observeExams() {
        // The empty-state layout stays hidden until a successful response proves the list is
        // empty, so it does not flash during loading.
        binding.noDataLayout.visibility = View.GONE
        // Issued on every onCreateView, so returning to this screen fetches the exams again; a
        // missing userId argument arrives here as -1.
        viewModel.fetchExamList(args.learningActivityId, args.userId)
        viewModel.learningActivityExamsLiveData.observe(viewLifecycleOwner) { resource ->
            handleExamsResource(resource)
        }
    }

    /**
     * LOADING shows the progress dialog, ERROR replaces it with an alert showing the message or
     * empty text, SUCCESS replaces it with the items.
     */
    fun handleExamsResource(resource: Resource<*>) {
        when(resource.status) {
            Resource.Status.LOADING -> showProgressDialog()
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            // A null data or result leaves the list and empty-state untouched; a result of zero
            // exams clears the adapter and shows the empty-state layout, while three exams hide
            // it.
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()

                (resource.data as ApiListResponse<Exam>?)?.result ?.let { items ->
                   examsAdapter.setItems(items)
                    binding.noDataLayout.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.examsRecyclerView.apply {
            // Vertical and not reversed, so the first exam in the result sits at the top.
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            examsAdapter = ExamsListAdapter().apply {
                // Each row tap forwards its Exam to navigateToExamDetails.
                this.onExamClick = { exam -> navigateToExamDetails(exam)  }
            }
            adapter = examsAdapter
        }
    }

    fun navigateToExamDetails(exam: Exam) {
        // Only learningActivity, userId and isManagerMode are carried forward; learningActivityId
        // is not passed to the details screen.
        val direction = LearningActivityDetailsExamsFragmentDirections.toExamDetailsDirections(
            exam = exam,
            learningActivity = args.learningActivity,
            userId = args.userId,
            isManagerMode = args.isManagerMode
        )
        findNavController().navigate(direction)
    }
}
