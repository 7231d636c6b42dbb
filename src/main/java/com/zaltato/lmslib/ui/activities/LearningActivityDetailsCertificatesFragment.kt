/*
 * Shows the certificates of one learning activity and lets the user download them. On view
 * creation it reads the navigation arguments and binds them into the layout. It then wires the two
 * download buttons and asks the activity-scoped view model to fetch the certificate record for the
 * activity and user IDs. Each status of that record drives the screen: a progress dialog while
 * loading, one section per generated certificate plus a list of external attachments on success,
 * and an alert on error. Every download path, from a button or an attachment row, ends in
 * downloadFile, which requests the file bytes from the view model and saves them on success.
 */
package com.zaltato.lmslib.ui.activities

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
import com.zaltato.lmslib.data.models.Attachment
import com.zaltato.lmslib.data.models.CompletionCertificate
import com.zaltato.lmslib.databinding.LearningActivityDetailsCertificatesFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.ExternalCertificatesListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.formatDate
import com.zaltato.lmslib.ui.common.getMimeType
import com.zaltato.lmslib.ui.common.saveFile
import com.zaltato.lmslib.ui.common.showAlertDialog
import okhttp3.ResponseBody

class LearningActivityDetailsCertificatesFragment : BaseFragment() {
    /**
     * Obtained through the activity's ViewModelProvider, so it is scoped to the activity rather
     * than to this fragment and keeps its LiveData values across this fragment's view recreation.
     */
    private lateinit var viewModel: LearningActivityDetailsViewModel
    private lateinit var binding: LearningActivityDetailsCertificatesFragmentBinding
    /**
     * Holds the adapter last installed for external attachments; it stays null when no result has
     * had an external certificate with a non-null attachment list.
     */
    private var attachmentsAdapter: ExternalCertificatesListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before loadCertificates runs below, since that method reads viewModel
        // immediately.
        viewModel = ViewModelProvider(requireActivity()).get(LearningActivityDetailsViewModel::class.java)
        binding = LearningActivityDetailsCertificatesFragmentBinding.inflate(layoutInflater).apply {
            // Setting the lifecycle owner lets the layout's data-binding expressions observe
            // LiveData; the fragment itself is also handed to the layout as a variable.
            lifecycleOwner = this@LearningActivityDetailsCertificatesFragment
            fragment = this@LearningActivityDetailsCertificatesFragment
            learningActivity = LearningActivityDetailsCertificatesFragmentArgs.fromBundle(requireArguments()).learningActivity
            // isManagerMode defaults to false when the arguments do not contain it.
            hideCourseButton = LearningActivityDetailsCertificatesFragmentArgs.fromBundle(requireArguments()).isManagerMode
        }

        // Must follow the binding inflation because it attaches listeners to the binding's
        // buttons.
        bindDownloadButtons()
        loadCertificates()

        return binding.root
    }

    override fun getTitle(): String {
        return getString(R.string._lms_title_certificates)
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    fun loadCertificates() {
        // All three result sections start hidden, so only what the SUCCESS branch of
        // onCertificateLoaded turns on is shown, and the empty message does not appear while
        // loading.
        binding.apply {
            noDataLayout.visibility = View.GONE
            completionCertificateLayout.visibility = View.GONE
            attendanceCertificateLayout.visibility = View.GONE
        }

        // userId is -1 when the arguments did not supply one, and that value is passed on as is.
        viewModel.fetchCertificate(
            LearningActivityDetailsCertificatesFragmentArgs.fromBundle(requireArguments()).learningActivityId,
            LearningActivityDetailsCertificatesFragmentArgs.fromBundle(requireArguments()).userId
        )

        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed; a
        // value already held by the activity-scoped LiveData is delivered again to this new
        // observer.
        viewModel.learningActivityCertificateLiveData.observe(viewLifecycleOwner) {
            onCertificateLoaded(it)
        }
    }

    private fun onCertificateLoaded(resource: Resource<ApiResponse<CompletionCertificate>>) {
        when (resource.status) {
            Resource.Status.LOADING -> showProgressDialog()

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()

                // A successful response without a result leaves every section hidden, including
                // the no-data message, once the progress dialog is dismissed.
                val certificate = resource.data?.result ?: return

                // Each built-in certificate is shown with its generation date only when its flag
                // is set; the else branches hide the section again in case an earlier result
                // showed it.
                if (certificate.isCompletionCertificateGenerated) {
                    binding.completionCertificateLayout.visibility = View.VISIBLE
                    binding.completionCertificateGeneratedOnLabel.text =
                        certificate.completionGeneratedOn.formatDate("EEEE, MMM dd, yyyy")
                } else {
                    binding.completionCertificateLayout.visibility = View.GONE
                }

                if (certificate.isAttendanceCertificateGenerated) {
                    binding.attendanceCertificateLayout.visibility = View.VISIBLE
                    binding.attendanceCertificateGeneratedOnLabel.text =
                        certificate.attendanceGeneratedOn.formatDate("EEEE, MMM dd, yyyy")
                } else {
                    binding.attendanceCertificateLayout.visibility = View.GONE
                }

                // External certificate attachments
                if (certificate.hasExternalCertificate && certificate.attachments != null) {
                    // Needs both the flag and a non-null attachment list; each qualifying result
                    // installs a new vertical layout manager and a new adapter, and row clicks go
                    // to onAttachmentClicked.
                    binding.attachmentsRecyclerView.apply {
                        layoutManager = LinearLayoutManager(
                            requireActivity(),
                            RecyclerView.VERTICAL,
                            false
                        )
                        adapter = ExternalCertificatesListAdapter().apply {
                            setItems(certificate.attachments)
                            onAttachmentClick = { attachment -> onAttachmentClicked(attachment) }
                        }.also {
                            attachmentsAdapter = it
                        }
                    }
                }

                // The empty message depends only on the three flags: with flags false, false, true
                // and null attachments, neither the list nor the message is filled.
                binding.noDataLayout.visibility =
                    if (certificate.isCompletionCertificateGenerated.not()
                            && certificate.isAttendanceCertificateGenerated.not()
                            && certificate.hasExternalCertificate.not()
                    ) View.VISIBLE else View.GONE
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                // A null message becomes an empty string, so the dialog still opens with only the
                // OK button.
                showAlertDialog(
                    null,
                    resource.message.orEmpty(),
                    getString(R.string._lms_btn_ok)
                )
            }
        }
    }

    // ── Buttons ───────────────────────────────────────────────────────────────

    private fun bindDownloadButtons() {
        binding.completionCertificateDownloadButton.setOnClickListener { onCompletionDownloadClick(it) }
        binding.attendanceCertificateDownloadButton.setOnClickListener { onAttendanceDownloadClick(it) }
    }

    fun onCompletionDownloadClick(view: View) {
        // Reads the value already cached in the LiveData instead of fetching again; a click before
        // any load, or while the current value carries no result, does nothing.
        val certificate = viewModel.learningActivityCertificateLiveData.value?.data?.result ?: return

        // The attachment name serves as both the saved file name and the source of the MIME type.
        downloadFile(
            url = certificate.completionCertificateUrl,
            name = certificate.completionAttachmentName,
            mimeType = certificate.completionAttachmentName.getMimeType()
        )
    }

    /**
     * Same lookup as the completion handler, but uses the attendance URL and attachment name.
     */
    fun onAttendanceDownloadClick(view: View) {
        val certificate = viewModel.learningActivityCertificateLiveData.value?.data?.result ?: return

        downloadFile(
            url = certificate.attendanceCertificateUrl,
            name = certificate.attendanceAttachmentName,
            mimeType = certificate.attendanceAttachmentName.getMimeType()
        )
    }

    /**
     * Attachment rows carry their own URL and name, so no lookup in the certificate record is
     * needed.
     */
    private fun onAttachmentClicked(attachment: Attachment) {
        downloadFile(
            url = attachment.attachmentURL,
            name = attachment.attachmentName,
            mimeType = attachment.attachmentName.getMimeType()
        )
    }

    // ── File download ─────────────────────────────────────────────────────────

    fun downloadFile(url: String, name: String?, mimeType: String?) {
        // The request is started first, then the shared file LiveData is observed, and the name
        // and MIME type captured here are applied to whatever value reaches this observer.
        viewModel.fetchCertificateFile(url)
        viewModel.learningActivityCertificateFileLiveData.observe(viewLifecycleOwner) {
            onDownloadResult(name, mimeType, it)
        }
    }

    /**
     * Takes a Resource of any type because the payload is treated as a ResponseBody only in the
     * SUCCESS branch.
     */
    private fun onDownloadResult(name: String?, mimeType: String?, resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> showProgressDialog()

            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                // A null body passes null bytes to saveFile; otherwise bytes() reads the whole
                // response into memory before saving.
                saveFile((resource.data as ResponseBody?)?.bytes(), name, mimeType)
            }

            Resource.Status.ERROR -> {
                dismissProgressDialog()
                showAlertDialog(
                    null,
                    resource.message.orEmpty(),
                    getString(R.string._lms_btn_ok)
                )
            }
        }
    }
}
