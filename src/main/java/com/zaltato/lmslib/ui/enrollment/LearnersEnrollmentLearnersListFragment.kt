/*
 * Lists the learners chosen for enrollment and lets each learner's priority and mandatory flag be
 * edited before validation. The ViewModel is scoped to the parent fragment, so the selected
 * learners and the initialization data are shared with other fragments under that parent. The
 * adapter edits those learner objects in place. Cancelling pops back to the catalog item details
 * screen. refresh runs validation, then either navigates to the validation result screen or shows
 * the error in an alert.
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
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersListFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersOptionsListAdapter

class LearnersEnrollmentLearnersListFragment : BaseFragment() {
    private lateinit var viewModel: LearnersEnrollmentViewModel
    private lateinit var binding: LearnersEnrollmentLearnersListFragmentBinding
    private var learnersListAdapter: EnrollmentLearnersOptionsListAdapter? = null

    override fun getTitle(): String = getString(R.string._lms_title_enroll_learners)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the parent fragment so this screen sees the same selections as its sibling
        // fragments.
        viewModel = ViewModelProvider(requireParentFragment()).get(LearnersEnrollmentViewModel::class.java)

        setHasOptionsMenu(true)

        binding = LearnersEnrollmentLearnersListFragmentBinding.inflate(layoutInflater)
        // Makes this fragment and the ViewModel available to the layout's data binding
        // expressions.
        binding.fragment = this
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupLearnersList()

        return binding.root
    }

    private fun setupLearnersList() {
        // This is null until the initialization data has loaded successfully; in that case the
        // learners keep their current values.
        val enrollmentRequest = viewModel.initializationData.value?.data?.result
        val selectedLearners = viewModel.selectedLearnersLiveData.value ?: arrayListOf()
        binding.totalLearnersCountLabel.text = selectedLearners.size.toString()

        with (binding.learnersRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            learnersListAdapter = EnrollmentLearnersOptionsListAdapter().apply {
                // This runs on every view creation, so each learner's flag and priority are reset
                // to the request's defaults each time.
                enrollmentRequest?.also {
                    selectedLearners.forEach { learner ->
                        with(learner) {
                            isMandatory = enrollmentRequest.isMandatory
                            priority = enrollmentRequest.priorityID
                        }
                    }
                }

                // The same list serves as both the displayed rows and the selected set.
                learnersList = selectedLearners
                setSelectedLearnersList(viewModel.selectedLearnersLiveData.value ?: listOf())
                // The dialog offers the five Priority values; the row index is kept so that only
                // that row is redrawn after a choice.
                onLearnerPriorityClick = { index, learner ->
                    val priorityItems = listOf(
                        LookupEntity(Priority.LOW.id, getString(Priority.LOW.labelResId)),
                        LookupEntity(Priority.MEDIUM.id, getString(Priority.MEDIUM.labelResId)),
                        LookupEntity(Priority.HIGH.id, getString(Priority.HIGH.labelResId)),
                        LookupEntity(Priority.VERY_HIGH.id, getString(Priority.VERY_HIGH.labelResId)),
                        LookupEntity(Priority.URGENT.id, getString(Priority.URGENT.labelResId))
                    )

                    val dialog = LookupSelectorDialogFragment.newInstance(
                        title = getString(R.string._lms_label_select),
                        items = priorityItems
                    ).apply {
                        setOnLookupSelected { selectedValue ->
                            learner.priority = Priority.values().firstOrNull { it.id == selectedValue.id }!!
                            notifyItemChanged(index)
                        }
                    }

                    dialog.show(parentFragmentManager, "")
                }
                // Flips the flag on the shared learner object, which is the same object the
                // ViewModel's list holds.
                onLearnerMandatoryClick = { _, learner ->
                    learner.isMandatory = learner.isMandatory.not()
                }
            }
            adapter = learnersListAdapter
        }
    }

    /**
     * Popping with inclusive false leaves catalogItemDetailsFragment as the visible destination.
     */
    fun showCancelConfirmation() {
        showConfirmDialog(
            title = null,
            message = getString(R.string._lms_msg_cancel_request),
            positiveButtonText = getString(R.string._lms_btn_yes),
            positiveButtonCallback = {
                it.dismiss()
                findNavController().popBackStack(R.id.catalogItemDetailsFragment, false)
            },
            negativeButtonText = getString(R.string._lms_btn_no),
            negativeButtonCallback = {
                it.dismiss()
            }
        )
    }

    fun refresh() {
        observeEnrollmentResult()
    }

    fun observeEnrollmentResult() {
        // Each call adds a new observer tied to the view lifecycle; the observer is dropped when
        // the view is destroyed.
        viewModel.validateEnrollment().also {
            viewModel.validationLiveData.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Resource.Status.LOADING -> showProgressDialog()
                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        findNavController().navigate(
                            LearnersEnrollmentLearnersListFragmentDirections
                                .toLearnersValidationResult()
                        )
                    }
                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        // A failed result without a message shows an empty alert body.
                        showAlertDialog(
                            message = result.message ?: "",
                            positiveButtonText = getString(R.string._lms_btn_ok))
                    }
                }
            }
        }
    }

    companion object
}
