/*
 * Screen for forwarding a workflow request to another employee. It takes the employee returned
 * from the search screen, checks that one is chosen, submits through
 * RequestApprovalActionForwardViewModel and reacts to the result. The binding is given both this
 * fragment and the view model, so the layout can reach the click handlers and the bound fields. On
 * submit, the view model builds the request, and the LiveData it returns drives the progress
 * dialog, an error alert or popping back.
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
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.data.models.RequestActionReponse
import com.zaltato.lmslib.databinding.RequestApprovalActionForwardFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.showAlertDialog

class RequestApprovalActionForwardFragment : BaseFragment() {
    private lateinit var binding: RequestApprovalActionForwardFragmentBinding
    private lateinit var viewModel: RequestApprovalActionForwardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)
            .get(RequestApprovalActionForwardViewModel::class.java)

        // This runs on every view creation, so coming back from the search screen copies the
        // result into the view model. A null result overwrites any earlier selection.
        val selectedEmployee: EmployeeDetails? = getResult(
            "SELECTED_EMPLOYEE"
        )
        viewModel.selectedEmployeeLiveData.value = selectedEmployee

        setHasOptionsMenu(true)
        binding = RequestApprovalActionForwardFragmentBinding.inflate(layoutInflater)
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
        val missingErrorStringRes = viewModel.selectedEmployeeLiveData.value ?.let {
            0
        } ?: R.string._lms_validation_missing_employee

        when (missingErrorStringRes) {
            0 -> {
                observeSubmitResult()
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
     * The submit call must come before observe, because submitRequestActionLiveData is lateinit
     * and is assigned only there. fromBundle throws if workflowInstanceId is absent. Each valid
     * click starts a new submission and adds an observer to a fresh LiveData.
     */
    private fun observeSubmitResult() {
        val args = RequestApprovalActionForwardFragmentArgs.fromBundle(requireArguments())
        viewModel.submitForwardRequest(args.workflowInstanceId)

        viewModel.submitRequestActionLiveData
            .observe(viewLifecycleOwner) { handleSubmitResult(it) }
    }

    /**
     * Both SUCCESS and ERROR dismiss the dialog that LOADING opened. Success leaves the screen.
     * Error shows the response message, or an empty text when it is null, in an alert with an OK
     * button.
     */
    fun handleSubmitResult(response: Resource<ApiResponse<RequestActionReponse>>) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                findNavController().popBackStack()
            }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(null,
                    response.message ?: "",
                    getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> {
                showProgressDialog()
            }
        }
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Opens employee search, whose pick comes back through getResult in onCreateView.
     */
    fun navigateToEmployeeSearch() {
        findNavController().navigate(
            RequestApprovalActionForwardFragmentDirections.actionToEmployeeSearch()
        )
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_forward_request)
    }
}
