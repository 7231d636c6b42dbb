/*
 * Shows the SCORM items of one learning activity in a vertical list. onCreateView gets the
 * activity-scoped LearningActivityDetailsViewModel, binds the navigation arguments into the
 * layout, builds the list, and then requests the items and observes their LiveData. A tap on an
 * item navigates on with the same arguments plus the tapped item. setupRecyclerView runs before
 * observeScorms so the lateinit adapter is set before any result is pushed into it.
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
import com.zaltato.lmslib.databinding.LearningActivityDetailsSCORMsFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.SCORMsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearningActivityDetailsSCORMsFragment : BaseFragment() {

    private lateinit var viewModel: LearningActivityDetailsViewModel
    private lateinit var binding: LearningActivityDetailsSCORMsFragmentBinding
    private lateinit var scormsAdapter: SCORMsListAdapter

    override fun getTitle(): String {
        return getString(R.string._lms_title_scorm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to the hosting activity, so fragments in that activity share one
        // instance and its LiveData.
        viewModel = ViewModelProvider(
            requireActivity()
        ).get(
            LearningActivityDetailsViewModel::class.java
        )

        binding = LearningActivityDetailsSCORMsFragmentBinding
            .inflate(layoutInflater)

        binding.lifecycleOwner = this
        binding.fragment = this
        // The arguments are re-read from the Bundle on each use; hideCourseButton is true exactly
        // in manager mode, which is false when the argument is absent.
        binding.learningActivity = LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).learningActivity
        binding.hideCourseButton = LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).isManagerMode

        setupRecyclerView()
        observeScorms()

        return binding.root
    }

    private fun observeScorms() {
        // The no-data layout stays hidden until a SUCCESS with a non-null result arrives; if
        // result is null, the list is left as it was and this stays hidden.
        binding.noDataLayout.visibility = View.GONE
        // A new request is made each time the view is created; userId is -1 when the argument was
        // not supplied.
        viewModel.fetchSCORMs(
            LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).learningActivity.learningActivityID,
            LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).userId)
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment lives on.
        viewModel.learningActivitySCORMsLiveData.observe(viewLifecycleOwner) { scormsResource ->
            when (scormsResource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    scormsResource.data?.apply {
                        result?.let {
                            scormsAdapter.setItems(it)
                            // For example, an empty result clears the list and shows the no-data
                            // layout, while a result of three items fills the list and hides it.
                            binding.noDataLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // A null message becomes an empty string; the dialog has no title and a single
                    // OK button.
                    showAlertDialog(
                        null,
                        message = (scormsResource.message ?: ""),
                        positiveButtonText = getString(R.string._lms_btn_ok),
                    )
                }

                Resource.Status.LOADING -> {
                    // Only LOADING shows progress, and the SUCCESS and ERROR branches both dismiss
                    // it.
                    showProgressDialog()
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.scormsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            scormsAdapter = SCORMsListAdapter()
            // The tapped item is passed on to the SCORM details destination, with the learning
            // activity, user id and manager flag this fragment received.
            scormsAdapter.onSCORMClick = {
                findNavController().navigate(
                    LearningActivityDetailsSCORMsFragmentDirections.actionToScormDetails(
                        learningActivity = LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).learningActivity,
                        scormDetails = it,
                        userId = LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).userId,
                        isManagerMode = LearningActivityDetailsSCORMsFragmentArgs.fromBundle(requireArguments()).isManagerMode
                    ))
            }
            adapter = scormsAdapter
        }
    }
}
