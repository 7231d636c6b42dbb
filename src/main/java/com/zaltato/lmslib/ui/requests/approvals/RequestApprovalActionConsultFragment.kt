/*
 * A screen that sends a consultation on an approval request to a selected employee. The employee
 * is returned from the employee search screen under "SELECTED_EMPLOYEE" and placed in the view
 * model each time the view is created. Submitting first checks that an employee is selected. It
 * then calls the view model with the workflow instance ID from the fragment arguments and observes
 * the outcome: a progress dialog while loading, an alert on error, and a return to the previous
 * screen on success.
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
import com.zaltato.lmslib.databinding.RequestApprovalActionConsultFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getResult
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar

class RequestApprovalActionConsultFragment : BaseFragment() {

    private lateinit var binding: RequestApprovalActionConsultFragmentBinding
    private lateinit var viewModel: RequestApprovalActionConsultViewModel

    private fun setupViews() {

    }

    override fun getTitle() = getString(R.string._lms_title_consultation_request)

    fun navigateBack() {
        findNavController().popBackStack()
    }

    fun submitIfValid() {

        // The only check is for a missing employee; a null resource means the input is valid.
        val messageRes: Int? = when {
            viewModel.selectedEmployeeLiveData.value == null -> {
                R.string._lms_validation_missing_employee
            }
            else -> {
                null
            }
        }

        if (messageRes != null) {
            showSnackbar(binding.root, messageRes)
        } else {
            validateRequest()
        }
    }

    fun navigateToEmployeeSearch() {
        findNavController().navigate(
            RequestApprovalActionConsultFragmentDirections.actionToEmployeeSearch()
        )
    }

    fun validateRequest() {
        viewModel.submitConsultRequest(
            workflowInstanceId = RequestApprovalActionConsultFragmentArgs.fromBundle(requireArguments()).workflowInstanceId
        )
        // The observer is bound to viewLifecycleOwner, so updates stop once the fragment's view is
        // destroyed.
        viewModel.submitRequestActionLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    findNavController().popBackStack()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // The dialog has no title, and a null error message produces an empty body.
                    showAlertDialog(
                        null,
                        resource.message ?: "",
                        getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel = ViewModelProvider(this).get(RequestApprovalActionConsultViewModel::class.java)

        // This runs on every view creation, so the selection is replaced each time with whatever
        // getResult returns for this key.
        viewModel.selectedEmployeeLiveData.value =
            getResult("SELECTED_EMPLOYEE")

        setHasOptionsMenu(true)
        binding = RequestApprovalActionConsultFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        setupViews()
        return binding.root
    }


}
