/*
 * Shows a request's attachments in a vertical list and downloads one when it is tapped. The view
 * model is shared with the parent fragment, and the list is filled from that model's request
 * details, so the parent must load them before this view is created. A tap asks the view model for
 * the file, then observes the returned LiveData to show progress, save the bytes or show the
 * error.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.RequestDetailsInformationFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.AttachmentsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getMimeType
import com.zaltato.lmslib.ui.common.saveFile
import com.zaltato.lmslib.ui.common.showAlertDialog

class RequestDetailsInformationFragment : BaseFragment() {

    private lateinit var viewModel: RequestDetailsViewModel
    private lateinit var binding: RequestDetailsInformationFragmentBinding
    private lateinit var attachmentsAdapter: AttachmentsListAdapter

    private fun downloadAttachment(url: String, filename: String, mimeType: String) {
        viewModel.fetchAttachment(url)

        // This observer is attached only after fetchAttachment, because that call assigns a fresh
        // attachmentFileLiveData for each download, so each tap observes its own LiveData.
        viewModel.attachmentFileLiveData.observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    saveFile(it.data?.bytes(), filename, mimeType)
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()

                    showAlertDialog(
                        null,
                        message = it.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    private fun setupAttachmentsList() {
        binding.attachmentsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            attachmentsAdapter = AttachmentsListAdapter()
            // The MIME type is worked out from the attachment's file name, not from the downloaded
            // response.
            attachmentsAdapter.onAttachmentClick = {
                downloadAttachment(it.attachmentURL, it.attachmentName, it.attachmentName.getMimeType())
            }
            adapter = attachmentsAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to the parent fragment shares one view model with the parent and the sibling
        // pages; requireParentFragment throws if this fragment is not hosted as a child.
        viewModel = ViewModelProvider(requireParentFragment()).get(RequestDetailsViewModel::class.java)

        // viewModel must already be set here because this block hands it to the layout's bindings;
        // the lifecycle owner lets bound LiveData values refresh the layout.
        binding = RequestDetailsInformationFragmentBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@RequestDetailsInformationFragment.viewLifecycleOwner
            viewModel = this@RequestDetailsInformationFragment.viewModel
        }

        setupAttachmentsList()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requestDetailsLiveData is lateinit, so loadRequestDetails must have run first. Updates
        // without a result, such as loading or error, leave the list unchanged, and a null
        // attachments list shows as empty.
        viewModel.requestDetailsLiveData.observe(viewLifecycleOwner) {
            it.data?.result?.let { details ->
                attachmentsAdapter.setItems(details.attachments ?: listOf())
            }
        }
    }
}
