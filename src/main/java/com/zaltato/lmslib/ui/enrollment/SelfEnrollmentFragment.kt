/*
 * Drives a screen where the user asks to enroll in a catalog item: it loads reason categories,
 * lets the user pick one from a lookup dialog, checks the form and submits it through
 * SelfEnrollmentViewModel. onCreateView creates the view model, binds it and the fragment into the
 * layout, and starts the category load. Category loading and submission each assign a lateinit
 * LiveData in the view model, so those calls must come before that LiveData is observed. A
 * successful submission shows a confirmation dialog, and dismissing it navigates back.
 */
package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.databinding.SelfEnrollmentFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.tagOf

class SelfEnrollmentFragment : BaseFragment() {

    private lateinit var binding: SelfEnrollmentFragmentBinding
    private lateinit var viewModel: SelfEnrollmentViewModel
    override fun getTitle(): String {
        return getString(R.string._lms_title_self_enrollment_request)
    }

    companion object {
    }


    /**
     * Calls loadReasonCategories first because it assigns the lateinit reasonCategoriesLiveData,
     * and observing it earlier would throw. Only the ERROR status reacts, showing the message, or
     * an empty string if there is none, in an alert.
     */
    private fun observeReasonCategories() {
        viewModel.loadReasonCategories()
        viewModel.reasonCategoriesLiveData.observe(viewLifecycleOwner) {
            (when (it.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                }
            })
        }
    }

    private fun setUpViews() {

    }

    /**
     * Asks the user to confirm leaving: Yes dismisses the dialog and pops this screen off the back
     * stack, while No only dismisses the dialog.
     */
    fun confirmCancelRequest() {
        showConfirmDialog(
                null,
                getString(R.string._lms_msg_cancel_request),
                getString(R.string._lms_btn_yes),
                { onCancelRequestConfirmed(it) },
                getString(R.string._lms_btn_no),
                { onCancelRequestDismissed(it) }
        )
    }

    private fun onCancelRequestConfirmed(dialog: MaterialDialog) {
        dialog.dismiss()
        findNavController().popBackStack()
    }

    private fun onCancelRequestDismissed(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    /**
     * Opens the picker only after categories have loaded; if the LiveData has no value or its data
     * is null, nothing is shown.
     */
    fun showReasonCategoryPicker() {
        viewModel.reasonCategoriesLiveData.value?.data?.let {
            LookupSelectorDialogFragment.newInstance(getString(R.string._lms_label_select_reason_category), it)
                    .also {
                        it.setOnLookupSelected(::onReasonCategorySelected)
                    }.show(parentFragmentManager, "")
        }
    }

    /**
     * Maps the picked lookup back to the category whose key equals lookup.id, so id 4 selects the
     * category with key 4; first throws if no key matches. postValue delivers the change to the
     * main thread asynchronously.
     */
    private fun onReasonCategorySelected(lookup: Lookup) {
        viewModel.selectedReasonCategoryLiveData
                .postValue(viewModel.reasonCategoriesLiveData.value?.data?.first {
                    it.key == lookup.id
                })
    }


    /**
     * Checks in order, so a missing category is reported before a missing reason; remarks are not
     * checked. The request is submitted only when both are set.
     */
    fun submitRequest() {
        when {
            viewModel.selectedReasonCategoryLiveData.value == null ->
                showSnackbar(binding.root, R.string._lms_validation_missing_enrollment_reason_category)
            viewModel.reasonLiveData.value.isNullOrEmpty() ->
                showSnackbar(binding.root, R.string._lms_validation_missing_enrollment_reason)
            else -> submitEnrollment()
        }
    }

    /**
     * Submits first because submitSelfEnrollmentRequest assigns the lateinit
     * addSelfEnrollmentRequestLiveData; each call replaces it and attaches a new observer. LOADING
     * shows the progress dialog, and both SUCCESS and ERROR dismiss it.
     */
    private fun submitEnrollment() {
        val catalogItemDetails = SelfEnrollmentFragmentArgs.fromBundle(requireArguments())
                .catalogItemDetails
        viewModel.submitSelfEnrollmentRequest(
                catalogItemDetails.catalogItemDetails.id
        )
        viewModel.addSelfEnrollmentRequestLiveData
                .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            dismissProgressDialog()
                            ConfirmationDialogFragment.newInstance(getString(R.string._lms_msg_success), getString(R.string._lms_msg_request_submitted_successfully))
                                    .also {
                                        // Navigation runs only when the confirmation dialog is
                                        // dismissed, and it goes through the dialog's own nav
                                        // controller.
                                        it.setOnDismissListener {
                                            navigateBackToRequests(it)
                                        }
                                    }
                                    .show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                        }

                        Resource.Status.ERROR -> {
                            dismissProgressDialog()
                            showAlertDialog(
                                    null,
                                    resource.message ?: "", getString(R.string._lms_btn_ok)
                            )
                        }
                        Resource.Status.LOADING -> {
                            showProgressDialog()
                        }
                    }
                }
    }

    private fun navigateBackToRequests(dialogFragment: ConfirmationDialogFragment) {
        val direction = dialogFragment.findNavController()
        // Return to the requests home if it is on the back stack, keeping it (inclusive is false).
        // Otherwise pop just one entry. getBackStackEntry throws for a destination not on the stack.
        if (runCatching { direction.getBackStackEntry(R.id.requestsHomeFragment) }.isSuccess) {
            direction.popBackStack(R.id.requestsHomeFragment, false)
        } else {
            direction.popBackStack()
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The view model is obtained before binding so the layout's viewModel variable can be set;
        // lifecycleOwner lets bound LiveData update the views.
        viewModel = ViewModelProvider(this).get(SelfEnrollmentViewModel::class.java)
        setHasOptionsMenu(true)
        binding = SelfEnrollmentFragmentBinding.inflate(layoutInflater).also {
            it.fragment = this
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        observeReasonCategories()
        setUpViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelfEnrollmentViewModel::class.java)
    }
}
