/*
 * Shows the user's requests, or the team's in manager view, as a list filtered by refiner,
 * catalog, type and search text. The view creation asks the view model for the refiners and for
 * the catalogs and request types, then observes both. The first refiner that arrives becomes the
 * selection, and the observers added in onViewCreated then call getRequests. getRequests asks the
 * view model for a load and shows only the newest requests live data in the adapter. Navigation
 * uses the requests home's actions when this fragment is its child, and otherwise this fragment's
 * own actions, which also carry the manager flag.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.Catalog
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.data.models.RequestType
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.RequestsListFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.requests.adapters.RequestsListAdapter

/**
 * The requests list: the user's own requests, or in manager view those of the team. It is the
 * first page of the requests home, where it gets no arguments and navigates with the home's
 * actions, and also a destination of its own.
 */
class RequestsListFragment : BaseFragment() {

    private lateinit var binding: RequestsListFragmentBinding
    private lateinit var viewModel: RequestsViewModel
    private lateinit var requestsListAdapter: RequestsListAdapter

    /**
     * With no arguments bundle the view falls back to the learner view, so fromBundle is read only
     * when arguments exist.
     */
    private val isManagerView: Boolean
        get() = arguments?.let { RequestsListFragmentArgs.fromBundle(it).isManagerView } ?: false

    /**
     * Checked at call time, so it depends on the fragment's current parent and picks which
     * navigation actions apply.
     */
    private val isInRequestsHome: Boolean
        get() = parentFragment is RequestsHomeFragment

    /**
     * The catalogue source and the refiner type the server expects for the view.
     */
    private val requestSource: Int
        get() = if (isManagerView) RequestSource.MANAGER.value else RequestSource.LEARNER.value

    override fun getTitle(): String = getString(R.string._lms_title_requests)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so a new view of the same fragment keeps the same view model.
        viewModel = ViewModelProvider(this).get(RequestsViewModel::class.java)
        binding = RequestsListFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // The view's lifecycle owner lets the layout's LiveData bindings stop when the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // The summary cards read the refiners, so they are loaded before the binding gets the
        // view model.
        viewModel.loadRequestsRefiners(requestSource)
        binding.viewModel = viewModel

        // setupViews runs before any observer is added, so the lateinit adapter exists by the time
        // a requests result reaches it.
        setupViews()
        observeRefiners()
        observeInitializationData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each filter change reloads the list; so does the first refiner being selected.
        viewModel.selectedRefinerLiveData.observe(viewLifecycleOwner) { getRequests() }
        // LiveData gives an observer a value that is already set as soon as it is added, so
        // several of these can fire at once; each fires getRequests, and only the newest load's
        // result is shown.
        viewModel.selectedRequestCatalogLiveData.observe(viewLifecycleOwner) { getRequests() }
        viewModel.selectedRequestTypeLiveData.observe(viewLifecycleOwner) { getRequests() }
    }

    private fun setupViews() {
        // A vertical list in normal top-to-bottom order.
        binding.requestsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requestsListAdapter = RequestsListAdapter().apply {
            onRequestClick = { request -> openRequestDetails(request) }
        }
        binding.requestsRecyclerView.adapter = requestsListAdapter

        // Only the keyboard's search action reloads; returning false for other actions leaves them
        // to their default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getRequests()
                // The ?. skips hiding the keyboard when no input method manager is returned.
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                true
            } else false
        }
    }

    private fun observeRefiners() {
        viewModel.requestsRefinersLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The first refiner is the default; a refiner chosen earlier is kept.
                    val refiners = resource.data?.result.orEmpty()
                    if (viewModel.selectedRefinerLiveData.value.isNullOrEmpty() && refiners.isNotEmpty()) {
                        // Once a refiner is set, getRequests passes its guard, and the
                        // selectedRefinerLiveData observer starts the first load.
                        viewModel.setSelectedRefiner(refiners[0].key)
                    }
                }
                // An error shows an alert with only an OK button and the message, or empty text
                // when there is none; nothing is retried.
                Resource.Status.ERROR -> showAlertDialog(
                    null,
                    resource.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
                // Only the requests load shows the progress dialog; refiners and initialization
                // data load without one.
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    private fun observeInitializationData() {
        // The load is started before the observer is added; the observer still receives the latest
        // value when it is added.
        viewModel.loadRequestInitialization(requestSource)
        viewModel.requestInitializationLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A missing result leaves both pickers as they were.
                    resource.data?.result?.let { data ->
                        // An entry with key -1 stands for all catalogs or all types.
                        binding.catalogPicker.update(
                            listOf(Catalog(-1, getString(R.string._lms_label_all_catalogs))) + data.catalogs,
                            viewModel.selectedRequestCatalogLiveData
                        )
                        // Built the same way from learningRequestTypes, with its own -1 entry for
                        // all types.
                        binding.requestTypesPicker.update(
                            listOf(RequestType(-1, getString(R.string._lms_label_all_types))) + data.learningRequestTypes,
                            viewModel.selectedRequestTypeLiveData
                        )
                    }
                }
                Resource.Status.ERROR -> showAlertDialog(
                    null,
                    resource.message ?: "",
                    getString(R.string._lms_btn_ok)
                )
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Loads the requests for the selected refiner, catalog, type and search text. Nothing is
     * loaded before a refiner is selected.
     */
    private fun getRequests() {
        if (viewModel.selectedRefinerLiveData.value.isNullOrEmpty()) return
        viewModel.loadRequests(requestSource)
        // Captured right after loadRequests, so the observer can compare it with the live data the
        // view model holds when a result arrives.
        val requests = viewModel.requestsLiveData
        requests.observe(viewLifecycleOwner) { resource ->
            // A load that a later one replaced (older filters) may answer last: its rows are dropped.
            if (requests !== viewModel.requestsLiveData) return@observe
            when (resource.status) {
                // The progress dialog stays up until a success or an error dismisses it.
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // This list shadows the live data named requests above.
                    val requests = resource.data?.result.orEmpty()
                    // An empty result is still passed on, so rows from the last load are cleared.
                    requestsListAdapter.setItems(requests)
                    // The empty-state layout shows only when the load returned no rows.
                    binding.noRequestsLayout.visibility = if (requests.isEmpty()) View.VISIBLE else View.GONE
                }
                Resource.Status.ERROR -> {
                    // The progress dialog is dismissed first so it does not stay under the alert.
                    dismissProgressDialog()
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    private fun openRequestDetails(request: Request) {
        // The home's action takes only the request; the fragment's own action also passes the
        // manager mode, so the details match this view.
        findNavController().navigate(
            if (isInRequestsHome) RequestsHomeFragmentDirections.actionToRequestDetails(request)
            else RequestsListFragmentDirections.actionToRequestDetails(request, isManagerMode = isManagerView)
        )
    }

    /**
     * Public, and unlike openRequestDetails it is not called from this class; it makes the same
     * home-or-standalone choice and passes isManagerView only on the standalone action.
     */
    fun onAddRequestClick() {
        findNavController().navigate(
            if (isInRequestsHome) RequestsHomeFragmentDirections.actionToNewRequestCatalogSearch()
            else RequestsListFragmentDirections.actionToNewRequestCatalogSearch(isManagerView)
        )
    }
}
