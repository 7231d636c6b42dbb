/*
 * Shows an activity overview with a vertical list of attachments, and downloads an attachment when
 * a row is tapped. onCreateView binds the navigation arguments to the layout and then calls
 * setupAttachments to fill the list. A tap goes through onAttachmentClicked to downloadAttachment,
 * which asks the view model to fetch the file and reacts to each LiveData state. The view model is
 * scoped to the activity, so other fragments of the same activity share its state.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.Attachment
import com.zaltato.lmslib.databinding.LearningActivityDetailsOverviewFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.AttachmentsListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.getMimeType
import com.zaltato.lmslib.ui.common.saveFile
import com.zaltato.lmslib.ui.common.showAlertDialog
import okhttp3.ResponseBody

class LearningActivityDetailsOverviewFragment : BaseFragment() {
    /**
     * Set in onCreateView, so it must be assigned before any download starts.
     */
    private lateinit var viewModel: LearningActivityDetailsViewModel
    private lateinit var binding: LearningActivityDetailsOverviewFragmentBinding
    private var attachmentsAdapter: AttachmentsListAdapter? = null

    private fun setupAttachments() {
        // Needs an arguments bundle; fromBundle throws if the activity or overview entry is
        // missing or null.
        val args = LearningActivityDetailsOverviewFragmentArgs.fromBundle(requireArguments())
        val overview = args.learningActivityOverview
        binding.attachmentsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = AttachmentsListAdapter().apply {
                setItems(overview.attachments)
                onAttachmentClick = { onAttachmentClicked(it) }
                // The qualified this refers to the fragment, because a plain this inside apply
                // refers to the adapter.
                this@LearningActivityDetailsOverviewFragment.attachmentsAdapter = this
            }
        }
    }

    private fun onAttachmentClicked(attachment: Attachment) {
        // The attachment name gives both the MIME type, through getMimeType, and the name of the
        // saved file.
        downloadAttachment(attachment.attachmentURL, attachment.attachmentName, attachment.attachmentName.getMimeType())
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_overview)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity()).get(LearningActivityDetailsViewModel::class.java)
        binding = LearningActivityDetailsOverviewFragmentBinding.inflate(layoutInflater)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        val args = LearningActivityDetailsOverviewFragmentArgs.fromBundle(requireArguments())
        binding.learningActivity = args.learningActivity
        binding.overview = args.learningActivityOverview
        val hideButton = args.isManagerMode
        binding.hideCourseButton = hideButton
        // Runs after binding is assigned, because setupAttachments configures binding's recycler
        // view.
        setupAttachments()
        return binding.root
    }

    private fun downloadAttachment(attachmentId: String, attachmentName: String, mimeType: String) {
        viewModel.fetchAttachment(attachmentId)
        // The observer is tied to the view lifecycle. LOADING shows the progress dialog, and both
        // SUCCESS and ERROR dismiss it.
        viewModel.attachmentFileLiveData.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Reads the whole response body into memory. A null body passes null on to
                    // saveFile.
                    val bytes = response.data?.bytes()
                    saveFile(bytes, attachmentName, mimeType)
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, response.message ?: "", getString(R.string._lms_btn_ok))
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }
}
