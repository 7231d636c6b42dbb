/*
 * Builds the team screen's view model and binding in onCreateView, wires the learners list and the
 * search key, and starts the first load. Each loadLearners call asks LearnersViewModel to load for
 * the userId argument, then observes the learnersLiveData it exposes. Loading shows a progress
 * dialog, success fills the list and toggles the empty-state view, and an error shows an alert.
 * Tapping a row navigates to that learner's details. newInstance sets only the track-learning
 * flag, so userId falls back to its argument default.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltato.lmslib.NavMainDirections
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.MyLearnersListFragmentBinding
import com.zaltato.lmslib.ui.activities.adapters.LearnersListAdapter
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

/**
 * The manager's team: searches the learners under the userId argument (0, the signed-in manager,
 * when not given) and opens a learner's details on tap.
 */
class MyLearnersListFragment : BaseFragment() {
    /**
     * Set in onCreateView and initViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MyLearnersListFragmentBinding
    private lateinit var viewModel: LearnersViewModel
    private lateinit var learnersListAdapter: LearnersListAdapter

    override fun getTitle(): String = getString(R.string._lms_title_my_team)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment rather than its view, so it outlives a recreated view; the
        // binding gets the view's lifecycle owner so its LiveData observers stop with the view.
        viewModel = ViewModelProvider(this).get(LearnersViewModel::class.java)

        binding = MyLearnersListFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // initViews must run before loadLearners, because the load's observer fills
        // learnersListAdapter, which initViews creates.
        initViews()
        loadLearners()
        return binding.root
    }

    private fun initViews() {
        binding.learnersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        learnersListAdapter = LearnersListAdapter().apply {
            // Opened from the learning-activities tab, the details offer to track the learner's
            // learning; opened from home, they offer the manager actions.
            onLearnerClick = { learner ->
                findNavController().navigate(
                    NavMainDirections.actionGlobalLearnerDetailsFragment(
                        learner.userKey,
                        arguments?.getBoolean(ARG_SHOW_TRACK_LEARNING) ?: false
                    )
                )
            }
        }
        binding.learnersRecyclerView.adapter = learnersListAdapter

        // Only the search action starts a load and hides the keyboard; returning false for other
        // actions leaves them to the field's default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    loadLearners()
                    ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
                    true
                }
                else -> false
            }
        }
    }

    fun loadLearners() {
        // A missing arguments bundle is read as an empty one, so the argument default applies.
        val userId = MyLearnersListFragmentArgs.fromBundle(arguments ?: Bundle()).userId
        viewModel.loadLearners(userId)
        val search = viewModel.learnersLiveData
        // Each call adds an observer to the LiveData exposed after that call; these observers stay
        // until the view is destroyed.
        search.observe(viewLifecycleOwner) {
            // A search that a later one replaced may answer last: its rows are dropped.
            if (search !== viewModel.learnersLiveData) return@observe
            when (it.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A missing payload counts as no learners, so the empty-state layout is shown.
                    val learners = it.data?.result ?: listOf()
                    learnersListAdapter.setItems(learners)
                    binding.noLearnersLayout.visibility =
                        if (learners.isEmpty()) View.VISIBLE else View.GONE
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // A null message gives an alert with an empty body.
                    showAlertDialog(null, it.message ?: "", getString(R.string._lms_btn_ok))
                }
            }
        }
    }

    companion object {
        private const val ARG_SHOW_TRACK_LEARNING = "ARG_SHOW_TRACK_LEARNING"

        /**
         * The learning-activities home's team tab: the list of the signed-in manager's learners.
         */
        fun newInstance(showTrackLearning: Boolean) = MyLearnersListFragment().apply {
            // Only the track-learning flag goes into the bundle.
            arguments = bundleOf(ARG_SHOW_TRACK_LEARNING to showTrackLearning)
        }
    }
}
