/*
 * Collects the reason category and free-text reason for a learner enrollment request, then moves
 * on to the learners list once both are filled in. The state lives in a
 * LearnersEnrollmentViewModel scoped to the parent fragment, so it outlives this screen and is
 * shared with the next one. onCreate clears the form on first creation. onCreateView stores the
 * learning activity id from the arguments, then loads the initialization data whose lookups feed
 * the category selector. Only load errors are reported to the user.
 */
package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.LearnersEnrollmentInitializationData
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.LearnersEnrollmentReasonFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar

class LearnersEnrollmentReasonFragment : BaseFragment() {
    override fun getTitle(): String {
        return getString(R.string._lms_title_learners_enrollment_request)
    }

    private lateinit var binding: LearnersEnrollmentReasonFragmentBinding
    private lateinit var viewModel: LearnersEnrollmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the same instance already fetched in onCreate, because both calls use the parent
        // fragment's view model store.
        viewModel = ViewModelProvider(requireParentFragment()).get(LearnersEnrollmentViewModel::class.java)
        // This must come before observeInitializationData below, because loadInitializationData
        // reads this id at call time to build its request.
        viewModel.selectedCatalogItemIdLiveData.value = LearnersEnrollmentReasonFragmentArgs.fromBundle(requireArguments()).learningActivityId

        setHasOptionsMenu(true)
        binding = LearnersEnrollmentReasonFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Runs after the binding is set up; each new view starts a fresh load and observes it for
        // that view's lifetime.
        observeInitializationData()
        initializeViews()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so these fresh LiveData instances are in place before
        // the binding is attached. Because the view model is scoped to the parent fragment, this
        // reset also clears any reason, remarks and learner selections left from an earlier
        // request. A recreated fragment keeps the values already entered.
        viewModel = ViewModelProvider(requireParentFragment()).get(LearnersEnrollmentViewModel::class.java).apply {
            if (savedInstanceState != null) return@apply
            // selectedReasonCategoryLiveData and selectedLearnersLiveData are val, so their values
            // are cleared in place, while the var fields get new instances.
            selectedReasonCategoryLiveData.value = null
            reasonLiveData = MutableLiveData("")
            remarksLiveData = MutableLiveData("")
            searchParamLiveData = MutableLiveData("")
            overrideWarningsLiveData = MutableLiveData(false)
            selectedLearnersLiveData.value = arrayListOf()
        }
    }

    fun observeInitializationData() {
        viewModel.apply {
            // loadInitializationData replaces initializationData with a new LiveData, so the
            // observer has to be attached after this call or it would watch the old or
            // uninitialized field.
            loadInitializationData()
            initializationData.observe(viewLifecycleOwner) {
                handleResourceState(it)
            }
        }
    }

    private fun handleResourceState(resource: Resource<*>) {
        when (resource.status) {
            // Loaded data is not pushed into views here; showReasonCategorySelector reads it from
            // the LiveData when it is needed.
            Resource.Status.SUCCESS, Resource.Status.LOADING -> {
            }
            Resource.Status.ERROR -> {
                // A null error message gives an alert with empty text.
                showAlertDialog(title = null, message = resource.message ?: "",
                    positiveButtonText = getString(R.string._lms_btn_ok))
            }
        }
    }

    private fun initializeViews() {

    }

    fun showReasonCategorySelector() {
        // Does nothing until the load has succeeded with a result, for example while it is still
        // loading or after an error.
        val data = viewModel.initializationData.value?.data?.result?: return
        val message = getString(R.string._lms_label_select_reason_category)
        LookupSelectorDialogFragment.newInstance(message, data.lookups.enrollmentReasonCategories).apply {
            setOnLookupSelected { selectReasonCategory(data, it) }
            show(this@LearnersEnrollmentReasonFragment.childFragmentManager, "")
        }
    }

    private fun selectReasonCategory(data: LearnersEnrollmentInitializationData, lookup: Lookup) {
        val liveData = viewModel.selectedReasonCategoryLiveData
        // Maps the picked lookup back to its entity by matching the entity key to the lookup id;
        // first throws NoSuchElementException if no category has that key.
        liveData.value =  data.lookups.enrollmentReasonCategories.first { it.key ==lookup.id }
    }

    fun showCancelDialog() {
        val message = getString(R.string._lms_msg_cancel_request)
        val positive = getString(R.string._lms_btn_yes)
        val negative = getString(R.string._lms_btn_no)
        showConfirmDialog(title = null, message = message, positiveButtonText = positive, positiveButtonCallback = this::onCancelConfirmed, negativeButtonText = negative, negativeButtonCallback = this::onCancelDismissed)
    }

    /**
     * Yes closes the dialog and navigates up; the view model values stay until onCreate resets
     * them on a later first creation.
     */
    private fun onCancelConfirmed(dialog: MaterialDialog) {
        dialog.dismiss()
        findNavController().navigateUp()
    }

    private fun onCancelDismissed(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    fun onNextClicked() {
        // The checks run in order, so with both fields missing only the category message is shown,
        // and 0 means valid. A reason of only spaces passes isNullOrEmpty.
        val msgResId = when {
            viewModel.selectedReasonCategoryLiveData.value == null -> R.string._lms_validation_missing_enrollment_reason_category
            viewModel.reasonLiveData.value.isNullOrEmpty() -> R.string._lms_validation_missing_enrollment_reason
            else -> 0
        }

        msgResId.takeIf { it != 0 }?.let {
            showSnackbar(binding.root, it)
            return // Exit early if there's a validation error
        }
        // The action carries no arguments, so the entered values remain only in the shared view
        // model.
        val action = LearnersEnrollmentReasonFragmentDirections.toLearnersList()
        findNavController().navigate(action)
    }

    companion object
}
