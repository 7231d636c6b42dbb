/*
 * Shows the workflow requests awaiting the user's approval and lets the user act on each one. The
 * requests are narrowed by a selected refiner (a request status) and by four filter pickers.
 * onCreateView gets the view model, starts loading the picker lookups and the refiners, and wires
 * up the list and the search field. onViewCreated then observes the five selections, and any
 * change reruns getRequests. Each action method calls the view model and observes that call's
 * result LiveData, driving the progress and alert dialogs from the Resource status. A successful
 * action ends in loadApprovals, which re-selects the refiner and so reloads the list.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.data.models.RequestApprovalstInitializationData
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.data.models.enums.RequestStatus
import com.zaltato.lmslib.data.models.enums.RequestType
import com.zaltato.lmslib.data.models.responses.EnrollmentValidationResult
import com.zaltato.lmslib.databinding.RequestApprovalsListFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.LookupSelectorDialogFragment
import com.zaltato.lmslib.ui.common.PromptDialogFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.requests.adapters.RequestApprovalsListAdapter

class RequestApprovalsListFragment : BaseFragment() {

    override fun getTitle(): String = getString(R.string._lms_title_request_approvals)

    /**
     * Set in initViews, which runs inside onCreateView. The selection observers that reach
     * getRequests are only registered in onViewCreated, so the adapter exists before its first
     * use.
     */
    private lateinit var requestApprovalsListAdapter: RequestApprovalsListAdapter

    private lateinit var binding: RequestApprovalsListFragmentBinding

    private lateinit var viewModel: RequestApprovalsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) returns the same instance for this fragment, so selections made
        // earlier survive a view recreation and are reapplied by the observers.
        viewModel = ViewModelProvider(this).get(RequestApprovalsViewModel::class.java)
        setHasOptionsMenu(true)
        binding = RequestApprovalsListFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // Lets the layout's LiveData bindings update views while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Both loaders register their observers before initViews runs, but their values are only
        // delivered once the view lifecycle starts, after the adapter is in place.
        observeInitData()
        loadApprovals()
        initViews()
        return binding.root
    }

    /**
     * Starts the lookup load and fills the four pickers from one successful response. Each list
     * gets an extra first entry with key -1 meaning "all". For example, catalogs [A, B] become
     * [All(-1), A, B]. The default goes to that first entry only while nothing is selected, so a
     * selection kept in the view model is not reset.
     */
    fun observeInitData() {
        viewModel.loadRequestApprovalsInitialization()
        viewModel.requestApprovalsInitializationLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                // Lookups load without a progress dialog. Only the refiner and request loads show
                // one.
                Resource.Status.LOADING -> {}

                Resource.Status.ERROR -> showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))

                Resource.Status.SUCCESS -> {
                    (it.data as? ApiResponse<RequestApprovalstInitializationData?>)?.result?.let { data ->
                        data.catalogs?.let {
                            // A copy is needed because the "all" entry is inserted at index 0
                            // without changing the response's own list.
                            val items = it.toMutableList()
                            items.add(0, LookupEntity(key = -1, name = getString(R.string._lms_label_all_catalogs)))
                            if (viewModel.selectedCatalogLiveData.value == null) {
                                viewModel.selectedCatalogLiveData.value = items.first()
                            }
                            // The picker is given the selection LiveData itself, so a pick in the
                            // picker updates the view model and reaches the getRequests observer.
                            binding.catalogPicker.update(items, viewModel.selectedCatalogLiveData)
                        }
                    }

                    (it.data as? ApiResponse<RequestApprovalstInitializationData?>)?.result?.let { data ->
                        data.learningRequestTypes?.let {
                            // A null request-type list leaves this picker untouched, as a null
                            // result or list does for every picker.
                            val items = it.toMutableList()
                            items.add(0, LookupEntity(key = -1, name = getString(R.string._lms_label_all_types)))
                            if (viewModel.selectedRequestTypeLiveData.value == null) {
                                viewModel.selectedRequestTypeLiveData.value = items.first()
                            }
                            binding.requestTypePicker.update(items, viewModel.selectedRequestTypeLiveData)
                        }
                    }

                    (it.data as? ApiResponse<RequestApprovalstInitializationData?>)?.result?.let { data ->
                        data.learningObjects?.let {
                            // Same pattern as the catalogs: an "all" entry at 0 and a default
                            // selection only when none exists.
                            val items = it.toMutableList()
                            items.add(0, LookupEntity(key = -1, name = getString(R.string._lms_label_all_learning_objects)))
                            if (viewModel.selectedLearningObjectLiveData.value == null) {
                                viewModel.selectedLearningObjectLiveData.value = items.first()
                            }
                            binding.learningObjectPicker.update(items, viewModel.selectedLearningObjectLiveData)
                        }
                    }

                    (it.data as? ApiResponse<RequestApprovalstInitializationData?>)?.result?.let { data ->
                        data.learningRequestSources?.let {
                            // Same pattern for request sources, the fourth and last picker.
                            val items = it.toMutableList()
                            items.add(0, LookupEntity(key = -1, name = getString(R.string._lms_label_all_sources)))
                            if (viewModel.selectedRequestSourceLiveData.value == null) {
                                viewModel.selectedRequestSourceLiveData.value = items.first()
                            }
                            binding.sourcePicker.update(items, viewModel.selectedRequestSourceLiveData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the refiners and chooses which one is selected. Setting selectedRefinerLiveData always
     * notifies its observer, even with an equal key, so every successful load ends in a fresh
     * getRequests. This also makes the method serve as the refresh step after actions.
     */
    fun loadApprovals() {
        viewModel.loadRequestApprovalsRefiners()
        viewModel.requestApprovalsRefinersLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }

                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    it.data?.result?.let { refiners ->
                        if (viewModel.selectedRefinerLiveData.value == null) {
                            // refiners[0] requires a non-empty list when nothing was selected
                            // before.
                            viewModel.selectedRefinerLiveData.value = refiners[0]
                        } else {
                            // After a reload the previous refiner is matched by key, so the
                            // selection follows the new object with fresh workflow instances.
                            // first requires that key to still be present in the new list.
                            val selected = viewModel.selectedRefinerLiveData.value
                            viewModel.selectedRefinerLiveData.value = refiners.first { ref -> ref.key == selected?.key }
                        }
                        // Applies the layout bindings at once so views bound to the refiner show
                        // the new selection without waiting for the next frame.
                        binding.executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * Clears the list, then either shows the empty layout or starts a load for the current
     * filters. Each of the five selection observers can call it, so several loads may overlap.
     */
    private fun getRequests() {
        // Hidden first so the empty message does not stay visible over a list that is still
        // loading.
        binding.noRequestsLayout.visibility = View.GONE
        requestApprovalsListAdapter.setItems(listOf())
        requestApprovalsListAdapter.notifyDataSetChanged()
        val selectedWFIs = viewModel.selectedRefinerLiveData.value?.workflowInstancesKeys
        // A refiner with no workflow instance keys has nothing to fetch. The empty layout is shown
        // without any call to the view model.
        if (selectedWFIs.isNullOrEmpty()) {
            binding.noRequestsLayout.visibility = View.VISIBLE
        } else {
            viewModel.loadRequestApprovals()
            // The LiveData instance current right after the load started is captured, so the check
            // below can tell whether a newer load has replaced it.
            val approvals = viewModel.requestApprovalsLiveData
            approvals.observe(viewLifecycleOwner) {
                // A load that a later one replaced (older filters or keys) may answer last: its rows are dropped.
                if (approvals !== viewModel.requestApprovalsLiveData) return@observe
                when (it.status) {
                    Resource.Status.LOADING -> showProgressDialog()

                    Resource.Status.ERROR -> {
                        dismissProgressDialog()
                        showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                    }

                    Resource.Status.SUCCESS -> {
                        dismissProgressDialog()
                        it.data?.result?.let { results ->
                            requestApprovalsListAdapter.setItems(results.sortedByDescending { req -> req.submittedOn })
                            binding.noRequestsLayout.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the list's row clicks to the action menu and makes the search field reload the list on
     * the search key or when it is cleared.
     */
    private fun initViews() {
        val requestsRecyclerView = binding.requestsRecyclerView
        requestsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = RequestApprovalsListAdapter()
        adapter.onRequestApprovalClick = { requestApproval -> showActionOptions(requestApproval) }
        requestApprovalsListAdapter = adapter
        requestsRecyclerView.adapter = adapter
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key reruns the load with the current filters, then hides the
                // keyboard. Returning true tells the field the action was handled.
                getRequests()
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                true
            } else false
        }
        // The clear icon at the end of the search field is only shown while there is text
        val clearIcon: Drawable? = binding.searchEditText.compoundDrawablesRelative[2]
        // Hiding the icon through alpha keeps its bounds in place. The touch handler below
        // therefore still reacts in that area when the field is empty.
        clearIcon?.alpha = if (binding.searchEditText.text!!.length > 0) 255 else 0
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                clearIcon?.alpha = if (!s.isNullOrEmpty()) 255 else 0
            }
        })
        binding.searchEditText.setOnTouchListener { view, event ->
            if (event.x >= (binding.searchEditText.width - binding.searchEditText.compoundDrawablesRelative[2].bounds.width())) {
                // Every touch on the icon is consumed, and only the release clears.
                if (event.action == MotionEvent.ACTION_UP) {
                    binding.searchEditText.text!!.clear()
                    // performClick is reported for accessibility services, because this listener
                    // consumes the touch.
                    view.performClick()
                    // The cleared search reloads the list at once, without needing the search key.
                    getRequests()
                }
                true
            } else false
        }
    }

    /**
     * Builds the action menu from the selected refiner's status. Only a SUBMITTED status offers
     * more than details. In that case a request marked as a consultation gets Send and Details,
     * and any other request gets Consult, Forward, Reject, Approve and Details.
     */
    private fun showActionOptions(requestApproval: RequestApproval) {
        val status = viewModel.selectedRefinerLiveData.value?.key
        val options = if (status == RequestStatus.SUBMITTED) {
            // The row is matched to the refiner's workflow instance by ID. With no match, request
            // is null and the non-consultation menu is used.
            val request = viewModel.selectedRefinerLiveData.value?.workflowInstances?.firstOrNull { it.workflowInstancesKey == requestApproval.workflowInstanceID }
            if (request?.isConsultationRequest == true) {
                listOf(
                    LookupEntity(key = OPTION_SEND, name = getString(R.string._lms_btn_option_send)),
                    LookupEntity(key = OPTION_DETAILS, name = getString(R.string._lms_btn_option_details))
                )
            } else {
                listOf(
                    LookupEntity(key = OPTION_CONSULT, name = getString(R.string._lms_btn_option_consult_with)),
                    LookupEntity(key = OPTION_FORWARD, name = getString(R.string._lms_btn_option_forward_to)),
                    LookupEntity(key = OPTION_REJECT, name = getString(R.string._lms_btn_option_reject)),
                    LookupEntity(key = OPTION_APPROVE, name = getString(R.string._lms_btn_option_approve)),
                    LookupEntity(key = OPTION_DETAILS, name = getString(R.string._lms_btn_option_details))
                )
            }
        } else {
            listOf(
                LookupEntity(key = OPTION_DETAILS, name = getString(R.string._lms_btn_option_details))
            )
        }
        val dialog = LookupSelectorDialogFragment.newInstance(title = getString(R.string._lms_label_select), items = options)
        // Dispatches on the picked item's id against the OPTION_ constants.
        dialog.setOnLookupSelected { lookup ->
            when (lookup.id) {
                OPTION_APPROVE -> {
                    // Withdrawal and new-course requests are approved at once. Enrollment needs
                    // the matching workflow instance: it is approved at once while not in its
                    // final state, validated first when final and from a learner, and otherwise
                    // handled on the final-approval screen. Any other type, or an enrollment with
                    // no matching instance, does nothing.
                    if (requestApproval.learningRequestType == RequestType.WITHDRAWAL || requestApproval.learningRequestType == RequestType.NEW_COURSE) {
                        approveRequest(requestApproval.workflowInstanceID)
                    } else if (requestApproval.learningRequestType == RequestType.ENROLLMENT) {
                        val request = viewModel.selectedRefinerLiveData.value?.workflowInstances?.firstOrNull { it.workflowInstancesKey == requestApproval.workflowInstanceID }
                        if (request != null) {
                            if (!request.isFinalState) {
                                approveRequest(requestApproval.workflowInstanceID)
                            } else if (requestApproval.source == RequestSource.LEARNER) {
                                validateEnrollment(requestApproval)
                            } else {
                                dialog.findNavController().navigate(RequestApprovalsListFragmentDirections.actionToLearnersEnrollmentFinalApproval(requestApproval))
                            }
                        }
                    }
                }

                OPTION_REJECT -> {
                    dialog.findNavController().navigate(RequestApprovalsListFragmentDirections.actionToRequestApprovalActionReject(requestApproval.workflowInstanceID))
                }

                OPTION_CONSULT -> {
                    dialog.findNavController().navigate(RequestApprovalsListFragmentDirections.actionToRequestApprovalActionConsult(requestApproval.workflowInstanceID))
                }

                OPTION_SEND -> {
                    sendRequest(requestApproval.workflowInstanceID)
                }

                OPTION_FORWARD -> {
                    dialog.findNavController().navigate(RequestApprovalsListFragmentDirections.actionToRequestApprovalActionForward(requestApproval.workflowInstanceID))
                }

                OPTION_DETAILS -> {
                    dialog.findNavController().navigate(RequestApprovalsListFragmentDirections.actionToRequestApprovalDetails(requestApproval))
                }
            }
        }
        // The dialog is added without a tag.
        dialog.show(parentFragmentManager, "")
    }

    /**
     * Sends a consultation request. On success it reloads the refiners, which re-selects the
     * refiner and refreshes the list through getRequests.
     */
    fun sendRequest(workflowInstanceId: String) {
        viewModel.sendRequest(workflowInstanceId)
        viewModel.submitRequestSendActionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }

                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    loadApprovals()
                }
            }
        }
    }

    /**
     * Approves one workflow instance. The refresh waits until the user dismisses the confirmation
     * dialog, so the list does not change behind it.
     */
    fun approveRequest(workflowInstanceId: String) {
        viewModel.approveRequest(workflowInstanceId)
        viewModel.submitRequestApproveActionLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }

                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    val dialogFragment = ConfirmationDialogFragment.newInstance(
                        getString(R.string._lms_msg_approved),
                        getString(R.string._lms_msg_confirm_approval)
                    )
                    dialogFragment.setOnDismissListener { loadApprovals() }
                    dialogFragment.show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                }
            }
        }
    }

    /**
     * Submits the final approval of a self-enrollment and follows the same confirm-then-reload
     * path as approveRequest.
     */
    fun finalizeRequest(requestApprovalToApprove: RequestApproval) {
        viewModel.submitSelfEnrollmentFinalApproval(requestApprovalToApprove)
        viewModel.submitSelfEnrollmentFinalApprovalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }

                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    val dialogFragment = ConfirmationDialogFragment.newInstance(
                        getString(R.string._lms_msg_approved),
                        getString(R.string._lms_msg_confirm_approval)
                    )
                    dialogFragment.setOnDismissListener { loadApprovals() }
                    dialogFragment.show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                }
            }
        }
    }

    /**
     * Validates a learner's self-enrollment before its final approval. With no errors, warnings or
     * conflicts, 0 + 0 + 0 = 0, it finalizes directly. Otherwise only the first learner result's
     * messages are inspected, and that result must exist. Type 2 is checked before type 1, so when
     * both are present the approval stops. When neither is present, nothing is shown and nothing
     * is submitted.
     */
    fun validateEnrollment(requestApproval: RequestApproval) {
        viewModel.validateSelfEnrollmentForFinalApproval(requestApproval)
        viewModel.validateSelfEnrollmentForFinalApprovalLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(message = it.message ?: "", positiveButtonText = getString(R.string._lms_btn_ok))
                }

                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    (it.data as? ApiResponse<EnrollmentValidationResult?>)?.result?.let { result ->
                        if (result.totalErrorCount + result.totalWarningCount + result.totalConflictsCount == 0) {
                            finalizeRequest(requestApproval)
                        } else if (result.learnerValidationResults[0].enrollmentValidationMessages.any { msg -> msg.enrollmentValidationMessageTypeID == 2 }) {
                            // Type 2 messages only get a notice, the approval does not go on
                            val msg = result.learnerValidationResults[0].enrollmentValidationMessages.first { message -> message.enrollmentValidationMessageTypeID == 2 }
                            ConfirmationDialogFragment.newInstanceWithIcon(
                                iconResId = R.drawable._lms_ic_info,
                                title = getString(R.string._lms_msg_attention),
                                message = msg.textWithNewlines
                            ).show(parentFragmentManager, ConfirmationDialogFragment.tagOf())
                        } else if (result.learnerValidationResults[0].enrollmentValidationMessages.any { msg -> msg.enrollmentValidationMessageTypeID == 1 }) {
                            val msg = result.learnerValidationResults[0].enrollmentValidationMessages.first { message -> message.enrollmentValidationMessageTypeID == 1 }
                            // Type 1 messages can be confirmed to go on with the approval
                            val dialog = PromptDialogFragment.newInstance(
                                iconResId = R.drawable._lms_ic_info,
                                title = getString(R.string._lms_msg_attention),
                                message = msg.textWithNewlines
                            )
                            // The approval goes on only if the user chooses to continue in the
                            // prompt.
                            dialog.setOnContinue { finalizeRequest(requestApproval) }
                            dialog.show(parentFragmentManager, PromptDialogFragment.tagOf())
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the five selections reruns getRequests on every change, and once on registration if
     * a value is already held. The init response alone can set four selections, and the refiner
     * load a fifth. This is why getRequests drops results from loads that a later load replaced.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(RequestApprovalsViewModel::class.java)
        viewModel.selectedCatalogLiveData.observe(viewLifecycleOwner) {
            getRequests()
        }
        viewModel.selectedRequestTypeLiveData.observe(viewLifecycleOwner) {
            getRequests()
        }
        viewModel.selectedLearningObjectLiveData.observe(viewLifecycleOwner) {
            getRequests()
        }
        viewModel.selectedRequestSourceLiveData.observe(viewLifecycleOwner) {
            getRequests()
        }
        viewModel.selectedRefinerLiveData.observe(viewLifecycleOwner) {
            getRequests()
        }
    }

    /**
     * These action IDs are the keys of the menu items built in showActionOptions and are matched
     * in its selection handler, so each must stay distinct.
     */
    companion object {
        const val OPTION_CONSULT = 1
        const val OPTION_FORWARD = 2
        const val OPTION_REJECT = 3
        const val OPTION_APPROVE = 4
        const val OPTION_DETAILS = 5
        const val OPTION_SEND = 6
    }
}
