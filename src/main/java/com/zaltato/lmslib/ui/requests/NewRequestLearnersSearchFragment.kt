/*
 * Lists the manager's learners from a search and keeps a tick list of the ones picked, which the
 * next step reads. onCreateView builds the list with the current selection and runs a first
 * search; the keyboard's search action runs later ones. Each tap toggles a learner in the view
 * model's selection list in place. navigateNext only moves on when that list is non-empty.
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
import com.zaltato.lmslib.data.models.LearnerProfile
import com.zaltato.lmslib.databinding.NewRequestLearnersSearchFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersListAdapter

/**
 * Manager mode of a new request: searches the manager's learners and picks the ones the request is
 * for. The selection lives in the shared NewRequestViewModel, which the learners list screen then
 * shows and submits.
 */
class NewRequestLearnersSearchFragment : BaseFragment() {

    private lateinit var binding: NewRequestLearnersSearchFragmentBinding
    private lateinit var viewModel: NewRequestViewModel
    private lateinit var learnersListAdapter: EnrollmentLearnersListAdapter

    override fun getTitle(): String = getString(R.string._lms_title_add_learners)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The parent fragment's store makes this the same view model instance the following
        // screens use, so the selection outlives this screen.
        viewModel = ViewModelProvider(requireParentFragment())[NewRequestViewModel::class.java]
        binding = NewRequestLearnersSearchFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@NewRequestLearnersSearchFragment
            lifecycleOwner = this@NewRequestLearnersSearchFragment.viewLifecycleOwner
            viewModel = this@NewRequestLearnersSearchFragment.viewModel
        }
        setupViews()
        // Runs after setupViews, because the search observer writes into the adapter created
        // there.
        searchLearners()
        return binding.root
    }

    private fun setupViews() {
        binding.learnersRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        learnersListAdapter = EnrollmentLearnersListAdapter().apply {
            // The current selection is handed over before any rows arrive, so learners ticked
            // earlier show as ticked on return.
            setSelectedLearnersList(viewModel.selectedLearnersLiveData.value ?: emptyList<LearnerProfile>())
            onLearnerClick = { _, learner -> toggleLearner(learner) }
        }
        binding.learnersRecyclerView.adapter = learnersListAdapter

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLearners()
                // The keyboard is closed after each search started from the editor.
                ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                true
            } else false
        }
    }

    /**
     * Learners are matched by userKey: a selected one is removed, any other one added.
     */
    private fun toggleLearner(learner: LearnerProfile) {
        // With no selection list in the view model, a tap changes nothing.
        val selected = viewModel.selectedLearnersLiveData.value ?: return
        // Matching by userKey makes a learner from a newer search equal to the one already ticked,
        // even when it is a different object.
        if (selected.any { it.userKey == learner.userKey }) {
            selected.removeAll { it.userKey == learner.userKey }
        } else {
            selected.add(learner)
        }
        // The view model's list is changed in place and handed to the adapter; the LiveData itself
        // is not set again.
        learnersListAdapter.setSelectedLearnersList(selected)
    }

    /**
     * Each call starts a new request and observes the LiveData it leaves in learnersLiveData.
     */
    fun searchLearners() {
        viewModel.searchLearners()
        val search = viewModel.learnersLiveData
        search.observe(viewLifecycleOwner) { resource ->
            // A search that a later one replaced may answer last: its rows are dropped.
            if (search !== viewModel.learnersLiveData) return@observe
            when (resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A missing body or result counts as no learners: the list empties and the
                    // empty layout shows.
                    val learners = resource.data?.result.orEmpty()
                    learnersListAdapter.setLearnersList(learners)
                    binding.noLearnersLayout.visibility = if (learners.isEmpty()) View.VISIBLE else View.GONE
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    fun navigateNext() {
        // Null and empty selections both keep the user here with a snackbar.
        if (viewModel.selectedLearnersLiveData.value.isNullOrEmpty()) {
            showSnackbar(binding.root, R.string._lms_validation_select_learners)
        } else {
            findNavController().navigate(NewRequestLearnersSearchFragmentDirections.actionToLearnersList())
        }
    }
}
