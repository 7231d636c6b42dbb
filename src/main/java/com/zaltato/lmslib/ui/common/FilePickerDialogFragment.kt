/*
 * Bottom-sheet dialog that collects an attachment type and a document, uploads the file, and hands
 * the result back to the caller. The type comes from the lookup list passed to newInstance,
 * through LookupSelectorDialogFragment and onFileTypeSelected. The document comes from the system
 * picker, through openFilePicker and onActivityResult. submit checks that both are chosen, then
 * uploadFile reads the bytes, starts the upload in FilePickerViewModel and observes its LiveData.
 * handleUploadResult shows or hides progress, reports errors, and on a successful response fills
 * fileServerId, calls onChooseFile and dismisses the sheet.
 */
package com.zaltato.lmslib.ui.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.FileDetails
import com.zaltato.lmslib.data.models.interfaces.Lookup
import com.zaltato.lmslib.data.models.responses.SaveAttachmentResponse
import com.zaltato.lmslib.databinding.FilePickerDialogFragmentBinding

class FilePickerDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FilePickerDialogFragmentBinding
    private lateinit var viewModel: FilePickerViewModel

    /**
     * Both selections start null and must be set before submit goes on to upload; they are kept
     * only in these fields.
     */
    private var selectedFileType: Lookup? = null
    private var selectedUri: Uri? = null

    /**
     * Set by the caller; invoked only after a successful upload, with the same FileDetails now
     * carrying the server identifier.
     */
    var onChooseFile: ((FileDetails) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.LMS_BottomSheetDialogTheme_Transparent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for this fragment's request code updates the selection, so
        // cancelling the picker keeps any earlier choice and label.
        if (requestCode == REQUEST_CODE_FILE_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            selectedUri = data.data!!
            binding.fileValueLabel.text = getFileName(selectedUri!!, requireActivity())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(FilePickerViewModel::class.java)
        // The binding receives the fragment itself, so layout expressions can reach its public
        // methods.
        binding = FilePickerDialogFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@FilePickerDialogFragment
        }

        setupViews()
        return binding.root
    }

    private fun setupViews() {}

    fun openFilePicker() {
        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            startActivityForResult(this, REQUEST_CODE_FILE_SELECTION)
        }
    }

    fun showFileTypeSelector() {
        // The list was stored by newInstance under ARG_TYPES and is read back with an unchecked
        // cast.
        val types = requireArguments().getSerializable(ARG_TYPES) as List<Lookup>

        // The selector is shown on the parent fragment manager, and the chosen lookup is routed
        // back to onFileTypeSelected.
        LookupSelectorDialogFragment.newInstance(getString(R.string._lms_label_select_file_type), types).apply {
            setOnLookupSelected { type -> onFileTypeSelected(type) }
        }.show(parentFragmentManager, LookupSelectorDialogFragment.tagOf())
    }

    private fun onFileTypeSelected(lookup: Lookup) {
        selectedFileType = lookup
        binding.fileTypeValueLabel.text = lookup.getDisplayName()
    }

    fun submit() {
        // The type is checked first, so with nothing chosen the user sees the file-type message
        // rather than the file message.
        val validationErrorMessage = when {
            selectedFileType == null -> R.string._lms_validation_select_file_type
            selectedUri == null -> R.string._lms_validation_select_file
            else -> null
        }

        if (validationErrorMessage != null) {
            // The Snackbar is anchored to the dialog's own window so it appears over the sheet;
            // without a dialog nothing is shown, but submission still stops.
            dialog?.window?.decorView?.let { decorView ->
                Snackbar.make(decorView, getString(validationErrorMessage), Snackbar.LENGTH_SHORT).show()
            }
            return
        }

        uploadFile(FileDetails(selectedFileType!!, selectedUri!!, null))
    }

    fun uploadFile(fileDetails: FileDetails) {
        // The whole document is read into memory before sending.
        val inputStream = requireActivity().contentResolver.openInputStream(fileDetails.uri)
        val bytes = inputStream?.use { it.readBytes() }

        viewModel.uploadAttachment(
            fileDetails.type.id,
            16,
            getFileName(fileDetails.uri, requireActivity()),
            bytes!!
        )

        // Observation must come after uploadAttachment, because saveAttachmentLiveData is lateinit
        // and is assigned only there; each call observes the LiveData created for that call.
        viewModel.saveAttachmentLiveData.observe(viewLifecycleOwner) { resource ->
            handleUploadResult(fileDetails, resource)
        }
    }

    private fun handleUploadResult(details: FileDetails, resource: Resource<ApiResponse<SaveAttachmentResponse>>) {
        when (resource.status) {
            Resource.Status.LOADING -> { showProgressDialog() }
            Resource.Status.ERROR -> {
                dismissProgressDialog()
                // A null error message becomes an empty alert body.
                showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
            }
            Resource.Status.SUCCESS -> {
                dismissProgressDialog()
                resource.data?.let { response ->
                    if (response.isSuccessful) {
                        // The identifier is nested one level deeper, as response.result.result,
                        // and is written onto the same details object through apply before it is
                        // passed to the callback.
                        val fileIdentifier = response.result
                        onChooseFile?.invoke(details.apply { fileServerId = fileIdentifier.result })
                        dismiss()
                    } else {
                        // Only the NOT_VALID_EXTENSION code gets a message; other unsuccessful
                        // responses leave the sheet open with progress already dismissed.
                        if (response.errors.contains("NOT_VALID_EXTENSION")) {
                            showAlertDialog(null,
                                getString(R.string._lms_error_file_type), getString(R.string._lms_btn_ok))
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_TYPES = "ARG_TYPES"
        /**
         * Matched in onActivityResult to recognise the picker's result.
         */
        private const val REQUEST_CODE_FILE_SELECTION = 7000

        fun newInstance(attachmentTypes: List<Lookup>): FilePickerDialogFragment {
            return FilePickerDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TYPES to attachmentTypes
                )
            }
        }
    }

}
