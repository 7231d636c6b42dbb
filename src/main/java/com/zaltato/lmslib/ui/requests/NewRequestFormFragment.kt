/*
 * Shows the form for a new enrollment request, filling its option lists from initialization data
 * loaded through NewRequestViewModel and storing each choice, the reason, the expected date and
 * attached files back in that view model. The layout binds to this fragment and the view model, so
 * its click handlers call the public methods here (submit, confirmCancel, showDatePicker,
 * showFilePicker and the visibility toggles). submit checks the required fields, then either
 * navigates to learner search in manager mode or sends the request itself and watches the result.
 * Success or cancellation pops the back stack to the requests list in manager mode, or to the
 * requests home otherwise.
 */
package com.zaltato.lmslib.ui.requests

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.FileDetails
import com.zaltato.lmslib.data.models.LookupEntity
import com.zaltato.lmslib.data.models.NewRequestInitializationData
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.NewRequestFormFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.FilePickerDialogFragment
import com.zaltato.lmslib.ui.common.FilesListAdapter
import com.zaltato.lmslib.ui.common.LookupEntitiesListAdapter
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.tagOf
import java.time.LocalDate

class NewRequestFormFragment : BaseFragment() {

    companion object

    /**
     * Data-binding object for the form; assigned in onCreateView and used by every handler that
     * shows, hides or refreshes views.
     */
    private lateinit var binding: NewRequestFormFragmentBinding

    /**
     * Taken from the parent fragment's ViewModelProvider, so any fragment asking the same parent
     * gets this instance and the form's selections live as long as the parent does, not just this
     * view.
     */
    private lateinit var viewModel: NewRequestViewModel

    /**
     * One adapter per option list; all six are created in setupRecyclerViews and filled when the
     * initialization data arrives.
     */
    private lateinit var reasonCategoriesListAdapter: LookupEntitiesListAdapter
    private lateinit var prioritiesListAdapter: LookupEntitiesListAdapter
    private lateinit var languagesListAdapter: LookupEntitiesListAdapter
    private lateinit var timesListAdapter: LookupEntitiesListAdapter
    private lateinit var locationsListAdapter: LookupEntitiesListAdapter
    private lateinit var providersListAdapter: LookupEntitiesListAdapter
    /**
     * Mirrors viewModel.selectedFiles; it is refreshed by hand after every add or remove.
     */
    private lateinit var filesListAdapter: FilesListAdapter

    override fun getTitle(): String = getString(R.string._lms_title_new_request)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be set before the binding below, which hands this same instance to the layout.
        viewModel =
            ViewModelProvider(requireParentFragment())[NewRequestViewModel::class.java]

        setHasOptionsMenu(true)

        binding = NewRequestFormFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@NewRequestFormFragment
            lifecycleOwner = this@NewRequestFormFragment.viewLifecycleOwner
            viewModel = this@NewRequestFormFragment.viewModel
        }

        // Observing before the adapters exist is fine: a LiveData observer only receives values
        // once viewLifecycleOwner reaches STARTED, and by then setupRecyclerViews has run.
        observeInitData()
        setupRecyclerViews()

        return binding.root
    }

    /**
     * Asks the view model to load the lookup data each time the view is created and maps the
     * Resource states onto the progress dialog, the adapters or an error alert.
     */
    private fun observeInitData() {
        viewModel.loadNewRequestInitialization()

        viewModel.newRequestInitializationLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    // If data is not an ApiResponse or its result is not
                    // NewRequestInitializationData, initData is null and the lists keep their old
                    // contents with no message.
                    val initData = (resource.data as? ApiResponse<*>)?.result as? NewRequestInitializationData

                    if (initData != null) {
                        reasonCategoriesListAdapter.setItems(initData.enrollmentReasonCategories)
                        prioritiesListAdapter.setItems(initData.coursePriorities)
                        languagesListAdapter.setItems(initData.languages)
                        timesListAdapter.setItems(initData.times)
                        locationsListAdapter.setItems(initData.locations)
                        providersListAdapter.setItems(initData.externalTrainingProvider)
                    }
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(
                        null,
                        resource.message.orEmpty(),
                        getString(R.string._lms_btn_ok)
                    )
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Gives every option list a vertical LinearLayoutManager and an adapter whose click handler
     * stores the choice and collapses the list, sets the submit label and fills the files list.
     */
    private fun setupRecyclerViews() {
        binding.reasonCategoriesRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            reasonCategoriesListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onReasonCategorySelected(lookupEntity)
                }
            }
            adapter = reasonCategoriesListAdapter
        }

        binding.prioritiesRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            prioritiesListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onPrioritySelected(lookupEntity)
                }
            }
            adapter = prioritiesListAdapter
        }

        binding.languagesRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            languagesListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onLanguageSelected(lookupEntity)
                }
            }
            adapter = languagesListAdapter
        }

        binding.timesRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            timesListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onTimeSelected(lookupEntity)
                }
            }
            adapter = timesListAdapter
        }

        binding.locationsRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            locationsListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onLocationSelected(lookupEntity)
                }
            }
            adapter = locationsListAdapter
        }

        binding.externalProvidersRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            providersListAdapter = LookupEntitiesListAdapter().apply {
                onLookupClick = { lookupEntity ->
                    onProviderSelected(lookupEntity)
                }
            }
            adapter = providersListAdapter
        }

        // Read once when the view is built; a later change to manager mode does not relabel the
        // button.
        binding.submitButton.text =
            if (viewModel.isManagerModeLiveData.value == true) {
                getString(R.string._lms_btn_add_learners)
            } else {
                getString(R.string._lms_btn_submit)
            }

        binding.filesRecyclerView.apply {
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    requireActivity(),
                    androidx.recyclerview.widget.RecyclerView.VERTICAL,
                    false
                )
            filesListAdapter = FilesListAdapter().apply {
                onFileRemove = { file ->
                    onFileRemoved(file)
                }
            }
            // Seeds the list from the view model so files picked before the view was recreated
            // show again.
            viewModel.selectedFiles.value?.let { filesListAdapter.setFiles(it) }
            adapter = filesListAdapter
        }
    }

    /**
     * Sends the request with the LEARNER source, then shows a progress dialog while loading, a
     * success dialog on success and an alert with the server message on error.
     */
    fun submitRequest() {
        viewModel.submitNewRequest(RequestSource.LEARNER.value)

        viewModel.addRequestLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()

                    val successDialog = ConfirmationDialogFragment.newInstance(
                        getString(R.string._lms_msg_success),
                        getString(R.string._lms_msg_request_submitted_successfully)
                    )

                    // Navigation waits for the success dialog to close; popBackStack with false
                    // keeps the target destination and removes only what lies above it.
                    successDialog.setOnDismissListener {
                        successDialog.findNavController().popBackStack(
                            if (viewModel.isManagerModeLiveData.value == true) R.id.requestsListFragment else R.id.requestsHomeFragment,
                            false
                        )
                    }

                    successDialog.show(
                        parentFragmentManager,
                        ConfirmationDialogFragment.tagOf()
                    )
                }

                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(
                        null,
                        resource.message.orEmpty(),
                        getString(R.string._lms_btn_ok)
                    )
                }

                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Asks before leaving; only the Yes button pops back, to the same destination as a successful
     * submit.
     */
    fun confirmCancel() {
        showConfirmDialog(
            null,
            getString(R.string._lms_msg_cancel_request),
            getString(R.string._lms_btn_yes),
            { dialog ->
                dialog.dismiss()

                findNavController().popBackStack(
                    if (viewModel.isManagerModeLiveData.value == true) R.id.requestsListFragment else R.id.requestsHomeFragment,
                    false
                )
            },
            getString(R.string._lms_btn_no),
            { dialog ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Opens a date dialog seeded with the chosen expected date or today; the value is saved only
     * from the Done button.
     */
    fun showDatePicker() {
        // The date-set callback is empty because the positive button below is replaced and reads
        // the date from the widget itself.
        val datePicker = DatePickerDialog(
            requireActivity(),
            { _, _, _, _ -> },
            viewModel.selectedExpectedDate.value?.year ?: LocalDate.now().year,
            (viewModel.selectedExpectedDate.value ?: LocalDate.now()).monthValue - 1,
            viewModel.selectedExpectedDate.value?.dayOfMonth ?: LocalDate.now().dayOfMonth
        )

        datePicker.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string._lms_btn_done)
        ) { dialog, which ->
            viewModel.selectedExpectedDate.value =
                LocalDate.of(datePicker.datePicker.year, datePicker.datePicker.month + 1, datePicker.datePicker.dayOfMonth)

            // Pushes the new date into the bound views at once instead of waiting for the next
            // frame.
            binding.executePendingBindings()
        }

        datePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string._lms_btn_cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }

        datePicker.show()

        // Buttons are only created when the dialog is shown, so styling them has to follow show();
        // before that getButton returns null.
        datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_txt_button))
        datePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color._lms_txt_button))
    }

    /**
     * Opens the file picker limited to the attachment types from the loaded initialization data;
     * if that data has not loaded or has the wrong type, nothing happens.
     */
    fun showFilePicker() {
        viewModel.newRequestInitializationLiveData.value?.data?.let { response ->
            val initData = (response as? ApiResponse<*>)?.result as? NewRequestInitializationData

            if (initData != null) {
                val filePicker = FilePickerDialogFragment.newInstance(
                    attachmentTypes = initData.attachmentTypes
                )

                filePicker.onChooseFile = { fileDetails ->
                    onFileAdded(fileDetails)
                }

                filePicker.show(parentFragmentManager, FilePickerDialogFragment.tagOf())
            }
        }
    }

    /**
     * Checks fields in a fixed order and shows only the first failure: reason category, reason
     * text, priority, then expected date.
     */
    fun submit() {
        val validationErrorMessage: Int? = when {
            viewModel.selectedReasonCategoryLiveData.value == null -> {
                R.string._lms_validation_missing_enrollment_reason_category
            }

            // Both null and an empty string count as missing; a reason of only spaces passes.
            viewModel.reasonLiveData.value.isNullOrEmpty() -> {
                R.string._lms_validation_missing_enrollment_reason
            }

            viewModel.selectedPriorityLiveData.value == null -> {
                R.string._lms_validation_missing_priority
            }

            (viewModel.selectedExpectedDate.value != null) &&
                    (viewModel.selectedExpectedDate.value?.isBefore(LocalDate.now()) == true) -> {
                R.string._lms_validation_expected_date
            }

            else -> null
        }

        // Valid input in manager mode leads to learner search without sending anything here;
        // otherwise submitRequest sends it now.
        if (validationErrorMessage != null) {
            showSnackbar(binding.root, validationErrorMessage)
        } else {
            if (viewModel.isManagerModeLiveData.value == true) {
                findNavController().navigate(
                    NewRequestFormFragmentDirections.actionToLearnersSearch()
                )
            } else {
                submitRequest()
            }
        }
    }

    /**
     * Each toggle flips its list between GONE and VISIBLE; a list that is INVISIBLE is treated as
     * shown and becomes GONE.
     */
    fun toggleReasonCategoriesVisibility() {
        binding.reasonCategoriesRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun togglePrioritiesVisibility() {
        binding.prioritiesRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun toggleLanguagesVisibility() {
        binding.languagesRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun toggleTimesVisibility() {
        binding.timesRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun toggleLocationsVisibility() {
        binding.locationsRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    fun toggleProvidersVisibility() {
        binding.externalProvidersRecyclerView.let { recyclerView ->
            recyclerView.visibility =
                if (recyclerView.visibility == View.GONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    /**
     * Adds the file to the view model's list in place, so the list must be mutable and already
     * set; the adapter is refreshed by hand because changing the list does not notify LiveData
     * observers.
     */
    private fun onFileAdded(file: FileDetails) {
        viewModel.selectedFiles.value?.let { list ->
            list.add(file)
        }

        // Throws if selectedFiles holds no list, since the add above would then have been skipped.
        filesListAdapter.setFiles(viewModel.selectedFiles.value!!)
    }

    /**
     * Removes every entry whose URI matches, so duplicates of one file all go in a single tap.
     */
    private fun onFileRemoved(file: FileDetails) {
        viewModel.selectedFiles.value?.let { list ->
            list.removeAll { isSameFile(file, it) }
        }

        filesListAdapter.setFiles(viewModel.selectedFiles.value!!)
    }

    /**
     * Two FileDetails count as the same when their URIs have equal string forms; other fields are
     * ignored.
     */
    private fun isSameFile(
        fileDetails1: FileDetails,
        fileDetails2: FileDetails,
    ): Boolean {
        return (fileDetails2.uri.toString() == fileDetails1.uri.toString())
    }

    /**
     * Each selection handler stores the entity in its view-model field and then toggles the list;
     * a click can only come from a visible list, so the toggle collapses it.
     */
    private fun onPrioritySelected(lookupEntity: LookupEntity) {
        viewModel.selectedPriorityLiveData.value = lookupEntity

        togglePrioritiesVisibility()
    }

    private fun onReasonCategorySelected(lookupEntity: LookupEntity) {
        viewModel.selectedReasonCategoryLiveData.value = lookupEntity

        toggleReasonCategoriesVisibility()
    }

    private fun onLanguageSelected(lookupEntity: LookupEntity) {
        viewModel.selectedLanguageLiveData.value = lookupEntity

        toggleLanguagesVisibility()
    }

    private fun onTimeSelected(lookupEntity: LookupEntity) {
        viewModel.selectedTimeLiveData.value = lookupEntity

        toggleTimesVisibility()
    }

    private fun onLocationSelected(lookupEntity: LookupEntity) {
        viewModel.selectedLocationLiveData.value = lookupEntity

        toggleLocationsVisibility()
    }

    private fun onProviderSelected(lookupEntity: LookupEntity) {
        viewModel.selectedExternalLearningProviderLiveData.value = lookupEntity

        toggleProvidersVisibility()
    }
}
