/*
 * Shows the selected learners with their enrollment validation results, lets the user change each
 * learner's priority and mandatory flag, and submits the enrollment. Learners and validation data
 * come from a view model scoped to the parent fragment, so the parent must already hold a
 * validation result before this view is created. fetchAndObserve asks the view model to submit,
 * then maps each status it emits to a progress dialog, an alert, or navigation to the submission
 * result screen. Cancelling returns to the catalog item details screen.
 */
package com.zaltato.lmslib.ui.enrollment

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
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.enums.Priority
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersValidationResultFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersValidationResultsAdapter

class LearnersEnrollmentLearnersValidationResultFragment : BaseFragment() {

    @Suppress("unused")
    override fun getTitle(): String = getString(R.string._lms_title_enroll_learners)

    private lateinit var viewModel: LearnersEnrollmentViewModel

    private lateinit var binding: LearnersEnrollmentLearnersValidationResultFragmentBinding
    private lateinit var learnersListAdapter: EnrollmentLearnersValidationResultsAdapter

    /**
     * Builds the adapter and wires its three callbacks. The click handlers read validation results
     * back from the adapter, and priority and mandatory edits change the learner items in place.
     */
    private fun setupLearnersList() {
        val learners = viewModel.selectedLearnersLiveData.value ?: emptyList()
        val initResponse = viewModel.initializationData.value?.data
        val initResult = initResponse?.result
        binding.totalLearnersCountLabel.text = learners.size.toString()

        val listAdapter = EnrollmentLearnersValidationResultsAdapter()

        listAdapter.onLearnerClick = { _, item ->
            val validationResults = listAdapter.validationResults
            val validationMessages =
                validationResults.learnerValidationResults.firstOrNull { x -> x.learnerUserID == item.userKey }
            if (validationMessages != null) {
                // Type 1 messages are joined one per line, while only the first type 2 message is
                // kept; for example, types 1, 1, 2 show just the type 2 text, and types 1, 1 show
                // both texts on two lines.
                val infoMessage =
                    validationMessages.enrollmentValidationMessages.filter { m -> m.enrollmentValidationMessageTypeID == 1 }
                        .joinToString(separator = "\n") { x -> x.textWithNewlines }
                val errorMessage =
                    validationMessages.enrollmentValidationMessages.firstOrNull { x -> x.enrollmentValidationMessageTypeID == 2 }
                // A type 2 message takes precedence over the joined type 1 messages
                val message = when {
                    errorMessage != null -> errorMessage.textWithNewlines
                    validationMessages.enrollmentValidationMessages.any { m -> m.enrollmentValidationMessageTypeID == 1 } -> infoMessage
                    else -> null
                }
                // A learner whose entries include neither type 1 nor type 2 gets no dialog.
                if (message != null) {
                    ConfirmationDialogFragment.newInstanceWithIcon(
                        iconResId = R.drawable._lms_ic_info,
                        title = getString(R.string._lms_msg_attention),
                        message = message
                    ).show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                }
            }
        }
        // Offers the five priorities in fixed order from LOW to URGENT, then redraws only the
        // clicked row after a choice.
        listAdapter.onLearnerPriorityClick = { index, item ->
            val listItems = listOf(
                Priority.LOW.let { LookupEntity(it.id, getString(it.labelResId)) },
                Priority.MEDIUM.let { LookupEntity(it.id, getString(it.labelResId)) },
                Priority.HIGH.let { LookupEntity(it.id, getString(it.labelResId)) },
                Priority.VERY_HIGH.let { LookupEntity(it.id, getString(it.labelResId)) },
                Priority.URGENT.let { LookupEntity(it.id, getString(it.labelResId)) }
            )
            LookupSelectorDialogFragment.newInstance(
                getString(R.string._lms_label_select),
                listItems
            ).apply {
                setOnLookupSelected {
                    // The !! relies on the chosen lookup id matching a Priority id, which the list
                    // built just above guarantees.
                    val priority = Priority.values().firstOrNull { x -> x.id == it.id }!!
                    item.priority = priority
                    listAdapter.notifyItemChanged(index)
                }
            }.show(parentFragmentManager, "")
        }
        // Flips the flag directly on the learner item the adapter holds.
        listAdapter.onLearnerMandatoryClick = { _, item ->
            item.isMandatory = !item.isMandatory
        }

        binding.learnersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = listAdapter.apply {
                // validationLiveData must already carry data with a non-null result, otherwise the
                // !! throws while the view is being created.
                setLearnersWithValidation(
                    itemsList = learners,
                    validationResult = viewModel.validationLiveData.value?.data?.result!!
                )
                setSelectedLearnersList(viewModel.selectedLearnersLiveData.value ?: emptyList())
            }.also {
                learnersListAdapter = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parentFragment = requireParentFragment()
        // Uses the parent as the store owner, so this screen shares state with the other
        // enrollment steps hosted by that parent.
        viewModel = ViewModelProvider(parentFragment)[LearnersEnrollmentViewModel::class.java]
        setHasOptionsMenu(true)
        // The binding receives the fragment, view model and lifecycle owner so the layout can call
        // fragment methods and observe LiveData.
        binding =
            LearnersEnrollmentLearnersValidationResultFragmentBinding.inflate(layoutInflater).apply {
                fragment = this@LearnersEnrollmentLearnersValidationResultFragment
                lifecycleOwner = this@LearnersEnrollmentLearnersValidationResultFragment.viewLifecycleOwner
                viewModel = this@LearnersEnrollmentLearnersValidationResultFragment.viewModel
            }

        setupLearnersList()

        return binding.root
    }

    fun refresh() {
        fetchAndObserve()
    }

    fun showCancelConfirmation() {
        // Yes pops back to catalogItemDetailsFragment and keeps that destination on the stack,
        // because inclusive is false.
        showConfirmDialog(
            title = null,
            positiveButtonText = getString(R.string._lms_btn_yes),
            positiveButtonCallback = {
                it.dismiss()
                findNavController().popBackStack(R.id.catalogItemDetailsFragment, false)
            },
            negativeButtonText = getString(R.string._lms_btn_no),
            negativeButtonCallback = {
                it.dismiss()
            },
            message = getString(R.string._lms_msg_cancel_request)
        )
    }

    fun fetchAndObserve() {
        // Submission starts before observing; LiveData then delivers its latest value to the new
        // observer, so the current status is handled straight away.
        viewModel.submitEnrollment()
        viewModel.enrollmentResultLiveData.observe(viewLifecycleOwner) { it.handleSubmitStatus() }
    }

    /**
     * LOADING shows the progress dialog, and both SUCCESS and ERROR close it first. A null error
     * message is shown as empty text.
     */
    private fun Resource<*>.handleSubmitStatus() {
        when (status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                val action =
                    LearnersEnrollmentLearnersValidationResultFragmentDirections.toSubmissionResult()
                findNavController().navigate(action)
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(title = null, message = message.orEmpty(), positiveButtonText = getString(R.string._lms_btn_ok))
            }

            Resource.Status.LOADING -> {
                showProgressDialog()
            }
        }
    }
}
