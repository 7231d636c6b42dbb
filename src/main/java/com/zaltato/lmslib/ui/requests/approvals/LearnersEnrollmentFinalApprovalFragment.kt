/*
 * Runs the final-approval screen for a learners' enrollment request, starting from the request
 * approval passed in the navigation arguments. The view model first validates the enrollment; on
 * success the learners are shown in a list with their total count. Tapping a row shows its
 * validation messages, the priority control opens a picker, and the mandatory control flips the
 * flag; edits are written straight onto the LearnerProfile given to each callback. Submitting
 * calls the view model's final approval and shows a result dialog whose dismissal pops the back
 * stack. The view model and binding must exist before the validation observer runs, because it
 * writes to the binding.
 */
package com.zaltato.lmslib.ui.requests.approvals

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
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.enums.Priority
import com.zaltato.lmslib.data.models.responses.LearnersEnrollmentForFinalApprovalValidationResults
import com.zaltato.lmslib.databinding.LearnersEnrollmentFinalApprovalFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.common.showAlertDialog

class LearnersEnrollmentFinalApprovalFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance outlives
     * configuration changes while the fragment stays alive.
     */
    private lateinit var viewModel: LearnersEnrollmentFinalApprovalViewModel
    private lateinit var binding: LearnersEnrollmentFinalApprovalFragmentBinding
    /**
     * Assigned only after validation succeeds, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var learnersListAdapter: LearnersEnrollmentFinalApprovalValidationResultsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(LearnersEnrollmentFinalApprovalViewModel::class.java)

        setHasOptionsMenu(true)

        binding = LearnersEnrollmentFinalApprovalFragmentBinding.inflate(layoutInflater)
        // Gives the layout's binding expressions access to this fragment's public methods.
        binding.fragment = this
        // Lets LiveData used in binding expressions update the views only while the view lifecycle
        // is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.viewModel = viewModel

        // Must follow the binding setup above, since the SUCCESS branch reads
        // binding.rootContainer and binds the list.
        loadRequestApproval()

        return binding.root
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_enroll_learners)
    }

    fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * Throws from fromBundle if the requestApproval argument is missing or null. LOADING shows a
     * progress dialog, SUCCESS reveals the content and binds the list, and ERROR shows the
     * resource message, or an empty message when it is null.
     */
    private fun loadRequestApproval() {
        val args = LearnersEnrollmentFinalApprovalFragmentArgs.fromBundle(requireArguments())
        viewModel.validateLearnersEnrollmentForFinalApproval(args.requestApproval)
        viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.observe(viewLifecycleOwner, { resource ->
            when(resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    binding.rootContainer.visibility = View.VISIBLE
                    bindLearnersList()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
            }
        })
    }

    /**
     * Reads the LiveData's current value rather than the observed resource. When data or result is
     * null, nothing is bound and the count label keeps its previous text.
     */
    private fun bindLearnersList() {
        viewModel.validateLearnersEnrollmentForFinalApprovalLiveData.value?.data?.result?.let { learnersValidationResults ->
            val learners = learnersValidationResults.enrollmentValidationModel.learners
            // Counts the learners in enrollmentValidationModel, so three learners show "3".
            binding.totalLearnersCountLabel.text = learners.size.toString()
            binding.learnersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            learnersListAdapter = LearnersEnrollmentFinalApprovalValidationResultsAdapter().apply {
                updateLearners(learners, learnersValidationResults)
                onLearnerClick = { index, item ->
                    showLearnerValidationResult(learnersValidationResults, index, item)
                }
                onLearnerPriorityClick = { index, item ->
                    showPriorityDialog(this, index, item)
                }
                onLearnerMandatoryClick = { index, item ->
                    toggleLearner(index, item)
                }
            }
            binding.learnersRecyclerView.adapter = learnersListAdapter
            // Applies pending binding changes now instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Offers the five priorities in order from LOW to URGENT, each keyed by its Priority id. The
     * chosen entry is mapped back to the enum by that id, so picking the entry built from
     * Priority.HIGH.id sets Priority.HIGH. Only the row at index is redrawn.
     */
    private fun showPriorityDialog(
        adapter: LearnersEnrollmentFinalApprovalValidationResultsAdapter,
        index: Int,
        learner: LearnerProfile
    ) {
        val priorities = listOf(
            LookupEntity(Priority.LOW.id, getString(Priority.LOW.labelResId)),
            LookupEntity(Priority.MEDIUM.id, getString(Priority.MEDIUM.labelResId)),
            LookupEntity(Priority.HIGH.id, getString(Priority.HIGH.labelResId)),
            LookupEntity(Priority.VERY_HIGH.id, getString(Priority.VERY_HIGH.labelResId)),
            LookupEntity(Priority.URGENT.id, getString(Priority.URGENT.labelResId))
        )
        LookupSelectorDialogFragment.newInstance(getString(R.string._lms_label_select), priorities).apply {
            setOnLookupSelected { lookup ->
                val priority = Priority.values().firstOrNull { it.id == lookup.id }!!
                learner.priority = priority
                adapter.notifyItemChanged(index)
            }
        }.show(parentFragmentManager, "")
    }

    /**
     * Flips the flag on the learner object itself, so two taps restore the original value.
     */
    private fun toggleLearner(index: Int, learner: LearnerProfile) {
        learner.isMandatory =  !learner.isMandatory
    }

    /**
     * Matches the learner to a validation result by comparing learnerUserID with userKey; when no
     * result matches, nothing is shown.
     */
    private fun showLearnerValidationResult(
        responses: LearnersEnrollmentForFinalApprovalValidationResults,
        index: Int,
        learner: LearnerProfile
    ) {
        val validationResult = responses.validateLearnersReponse.learnerValidationResults.firstOrNull {
            it.learnerUserID == learner.userKey
        }
        validationResult?.let {
            // A message of type 2 is shown alone; otherwise all messages of type 1 are listed
            if (it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 2 }) {
                val message =  it.enrollmentValidationMessages.first { it.enrollmentValidationMessageTypeID == 2}
                ConfirmationDialogFragment.newInstanceWithIcon(
                    iconResId = R.drawable._lms_ic_info,
                    title = getString(R.string._lms_msg_attention),
                    message = message.getValueWithLineBreaks()
                ).show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
            }
            else if (it.enrollmentValidationMessages.any { it.enrollmentValidationMessageTypeID == 1}){
                // For example, two type 1 messages "A" and "B" become the text "A\nB".
                val messages = it.enrollmentValidationMessages.filter { item ->
                    item.enrollmentValidationMessageTypeID == 1
                }.joinToString("\n") { item -> item.getValueWithLineBreaks() }
                ConfirmationDialogFragment.newInstanceWithIcon(
                    iconResId = R.drawable._lms_ic_info,
                    title = getString(R.string._lms_msg_attention),
                    message = messages
                ).show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
            }
        }
    }

    /**
     * Starts the final approval submission and waits for its result.
     */
    fun reloadValidation() {
        observeValidation()
    }

    /**
     * Each call starts a new submission before observing the submission LiveData. ERROR shows the
     * message in an alert, and the screen stays.
     */
    private fun observeValidation() {
        viewModel.submitLearnersEnrollmentFinalApproval()
        viewModel.submitLearnersEnrollmentFinalApprovalLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(title = null, message = resource.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // When data or result is null, no dialog appears and the screen stays.
                    resource.data?.result?.let { serverResult ->
                        val imageRes = if (serverResult.toasterMessage == "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED") {
                            R.drawable._lms_ic_info
                        } else {
                            R.drawable._lms_ic_tick_green
                        }
                        val message = when (serverResult.toasterMessage) {
                            "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED" -> getString(R.string._lms_msg_learners_enrollment_result_none)
                            "LEARNER_HAVE_BEEN_ENROLLED" -> getString(R.string._lms_msg_confirm_approval)
                            else -> ""
                        }
                        val title = when (serverResult.toasterMessage) {
                            "ENROLLMENT_VALIDATION_NO_LEARNER_ENROLLED" -> getString(R.string._lms_label_warning)
                            "LEARNER_HAVE_BEEN_ENROLLED" -> getString(R.string._lms_msg_approved)
                            else -> ""
                        }

                        val dialog = ConfirmationDialogFragment.newInstanceWithIcon(
                            iconResId = imageRes,
                            title = title,
                            message = message
                        )
                        // The back navigation waits until the dialog is dismissed, so the user
                        // sees the outcome before leaving.
                        dialog.setOnDismissListener {
                            navigateBackFromDialog(dialog)
                        }
                        dialog.show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                    }
                }
            }
        })
    }

    /**
     * Pops the top destination of the navigation controller found from the dialog.
     */
    private fun navigateBackFromDialog(dialog: ConfirmationDialogFragment) {
        dialog.findNavController().popBackStack()
    }

    companion object
}
