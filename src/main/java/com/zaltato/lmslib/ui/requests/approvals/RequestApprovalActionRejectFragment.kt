/*
 * Screen for rejecting a workflow request, which requires a note. The layout is bound to
 * RequestApprovalActionRejectViewModel, whose rejectionNotesLiveData holds the note text.
 * onSubmitClick checks that the note is non-empty and then reads workflowInstanceId from the
 * navigation arguments. It has the view model submit, then observes the returned LiveData to show
 * progress, pop back on success or alert on error. Unlike the forward screen, no employee is
 * chosen.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.RequestApprovalActionRejectFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.showAlertDialog

class RequestApprovalActionRejectFragment : BaseFragment() {
    private lateinit var binding: RequestApprovalActionRejectFragmentBinding
    private lateinit var viewModel: RequestApprovalActionRejectViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(RequestApprovalActionRejectViewModel::class.java)

        setHasOptionsMenu(true)
        binding = RequestApprovalActionRejectFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // Lets the layout's LiveData bindings follow this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupBinding()

        return binding.root
    }

    private fun setupBinding() {
    }

    fun onSubmitClick() {
        // 0 means the input is valid
        val missingErrorStringRes = viewModel.rejectionNotesLiveData.value
            .takeUnless { it.isNullOrEmpty() } ?. let {
                0
            } ?: R.string._lms_validation_missing_note

        when (missingErrorStringRes) {
            0 -> {
                submitRejectRequest()
            }
            else -> {
                showSnackbar(
                    binding.root,
                    missingErrorStringRes
                )
            }
        }
    }

    /**
     * The submit call must run before observe, because the observed LiveData is assigned by
     * submitRejection. Each valid click adds a new observer to a fresh LiveData.
     */
    private fun submitRejectRequest() {
        val args = RequestApprovalActionRejectFragmentArgs.fromBundle(requireArguments())
        viewModel.submitRejection(args.workflowInstanceId)

        viewModel.submitRequestActionLiveData
            .observe(
                viewLifecycleOwner, {
                    // LOADING opens the progress dialog, which SUCCESS and ERROR both close first.
                    // Success returns to the previous screen. Error shows the message, or an empty
                    // text when it is null, in an alert with an OK button.
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            dismissProgressDialog()
                            findNavController().popBackStack()
                        }
                        Resource.Status.ERROR -> {
                            dismissProgressDialog()
                            showAlertDialog(null,
                                it.message ?: "",
                                getString(R.string._lms_btn_ok))
                        }
                        Resource.Status.LOADING -> {
                            showProgressDialog()
                        }
                    }
                }
            )
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_reject_request)
    }
}
