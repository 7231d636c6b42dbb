/*
 * Shows the result of submitting a learner enrollment. It takes its view model from the parent
 * fragment, so it reads the selected learners and the submission result already loaded there
 * instead of fetching them. onCreateView binds the layout and fills the learner count and list
 * once from current values. onViewCreated maps the result's message code to a dialog icon, title
 * and text. popToRequestsList leaves the screen, going back to the requests list or else to the
 * catalog item details.
 */
package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersSubmissionResultFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersSubmissionResultsAdapter

class LearnersEnrollmentLearnersSubmissionResultFragment : BaseFragment() {

    companion object

    private lateinit var binding: LearnersEnrollmentLearnersSubmissionResultFragmentBinding
    private lateinit var viewModel: LearnersEnrollmentViewModel

    private var learnersListAdapter: EnrollmentLearnersSubmissionResultsAdapter? = null

    override fun getTitle(): String = getString(R.string._lms_title_enroll_learners)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the binding and list setup below, which both read this view model;
        // scoping it to the parent gives the same instance the parent's other children get.
        viewModel = ViewModelProvider(requireParentFragment()).get(LearnersEnrollmentViewModel::class.java)
        setHasOptionsMenu(true)

        binding = LearnersEnrollmentLearnersSubmissionResultFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Runs after binding is assigned because it writes into the bound views.
        setupLearnersList()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null anywhere in this chain leaves toasterMessage null, which falls to the else
        // branch.
        val result = viewModel.enrollmentResultLiveData.value?.data?.result
        val toasterMessage = result?.toasterMessage

        val icon: Int
        val message: String
        val title: String

        // For example, "LEARNER_HAVE_BEEN_ENROLLED" gives the green tick with the success title,
        // while a null or unlisted code also gives the green tick but with an empty title and
        // message.
        when (toasterMessage) {
            "ENROLLMENT_REQUEST_HAS_BEEN_SUBMITTED_SUCCESSFULLY" -> {
                icon = R.drawable._lms_ic_tick_green
                message = getString(R.string._lms_msg_learners_enrollment_result_submitted)
                title = getString(R.string._lms_msg_success)
            }
            "LEARNER_HAVE_BEEN_ENROLLED" -> {
                icon = R.drawable._lms_ic_tick_green
                message = getString(R.string._lms_msg_learners_enrollment_result_done)
                title = getString(R.string._lms_msg_success)
            }
            "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED" -> {
                icon = R.drawable._lms_ic_info
                message = getString(R.string._lms_msg_learners_enrollment_result_none)
                title = getString(R.string._lms_label_warning)
            }
            else -> {
                icon = R.drawable._lms_ic_tick_green
                message = ""
                title = ""
            }
        }

        // Shown only on first creation; after recreation the fragment manager restores the dialog.
        if (savedInstanceState == null) {
            ConfirmationDialogFragment.newInstanceWithIcon(icon, title, message)
                .show(childFragmentManager, ConfirmationDialogFragment.tagOf())
        }
    }

    // Returns to the requests list when it is on the back stack, otherwise to the catalog item details.
    fun popToRequestsList() {
        val nav = findNavController()
        // popBackStack to a destination not on the stack pops nothing, so the stack is checked
        // first: getBackStackEntry throws for a destination that is not on it.
        if (runCatching { nav.getBackStackEntry(R.id.requestsListFragment) }.isSuccess) {
            nav.popBackStack(R.id.requestsListFragment, false)
            return
        }
        // Since inclusive is false, the catalog item details destination stays on the stack and
        // becomes the visible screen.
        findNavController().popBackStack(R.id.catalogItemDetailsFragment, false)
    }

    private fun setupLearnersList() {
        // Values are read once, not observed, so later changes do not refresh the label or list;
        // with three selected learners the label shows "3".
        val selectedLearners = viewModel.selectedLearnersLiveData.value ?: emptyList()
        val enrollmentInitData = viewModel.initializationData.value?.data?.result

        binding.totalLearnersCountLabel.text = selectedLearners.size.toString()

        binding.learnersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The enrollment result must already be present here, because the non-null assertion
            // throws otherwise.
            learnersListAdapter = EnrollmentLearnersSubmissionResultsAdapter().also { adapter ->
                adapter.setLearnersWithResults(selectedLearners, viewModel.enrollmentResultLiveData.value?.data?.result!!)
            }
            adapter = learnersListAdapter
        }
    }

}
