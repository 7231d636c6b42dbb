/*
 * Shows a request's attachments in a vertical list and downloads one when it is tapped, using a
 * view model shared with the parent fragment. onCreateView binds the layout to that view model and
 * builds the adapter, and then onViewCreated feeds each request-details result into the adapter. A
 * tap asks the view model to fetch the file, then reacts to its loading, success and error states
 * with a progress dialog, a saved file or an alert.
 */
package com.zaltato.lmslib.ui.requests.approvals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.RequestDetails
import com.zaltato.lmslib.databinding.RequestApprovalDetailsInformationFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.AttachmentsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getMimeType
import com.zaltato.lmslib.ui.common.saveFile
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.requests.RequestDetailsViewModel

class RequestApprovalDetailsInformationFragment : BaseFragment() {
    companion object {
        private const val ARG_REQUEST_TYPE = "ARG_REQUEST_TYPE"
    }

    private lateinit var binding: RequestApprovalDetailsInformationFragmentBinding
    private lateinit var viewModel: RequestDetailsViewModel

    private lateinit var attachmentsAdapter: AttachmentsListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the view model to the parent fragment gives this fragment the same instance the
        // parent uses, so it reads details loaded there instead of loading its own.
        viewModel = ViewModelProvider(requireParentFragment()).get(RequestDetailsViewModel::class.java)
        binding = RequestApprovalDetailsInformationFragmentBinding.inflate(layoutInflater)
        // Data-binding expressions in the layout follow the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The adapter has to exist before onViewCreated starts observing, because
        // handleRequestDetails writes into the lateinit adapter.
        setupAttachmentsList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.requestDetailsLiveData.observe(viewLifecycleOwner) { resource -> handleRequestDetails(resource) }
    }

    /**
     * Unwraps the resource data to an ApiResponse and then a RequestDetails, and does nothing if
     * either is null. A null attachments list becomes an empty list, which clears the adapter.
     */
    private fun handleRequestDetails(resource: Resource<*>) {
        (resource.data as ApiResponse<*>?)?.let { apiResponse ->
            (apiResponse.result as RequestDetails?)?.let { requestDetails ->
                attachmentsAdapter.setItems(requestDetails.attachments ?: emptyList())
            }
        }
    }

    private fun setupAttachmentsList() {
        binding.attachmentsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        attachmentsAdapter = AttachmentsListAdapter()
        // The MIME type comes from the attachment name through getMimeType, and the same name
        // becomes the saved file's name.
        attachmentsAdapter.onAttachmentClick = { attachment ->
            downloadAttachment(
                attachment.attachmentURL,
                attachment.attachmentName,
                attachment.attachmentName.getMimeType()
            )
        }
        binding.attachmentsRecyclerView.adapter = attachmentsAdapter
    }

    private fun downloadAttachment(url: String, fileName: String?, mimeType: String?) {
        viewModel.fetchAttachment(url)
        // LOADING opens the progress dialog, and both SUCCESS and ERROR close it before they go
        // on.
        viewModel.attachmentFileLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource!!.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Passes the payload's bytes, or null when the resource carries no data.
                    saveFile(resource.data?.bytes(), fileName, mimeType)
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(
                        null,
                        message = resource.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }
}
