package com.zaltato.lmslib.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersSearchFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.enrollment.adapters.EnrollmentLearnersListAdapter

/**
 * Searches the manager's learners and lets them tick the ones to enroll; the ticked learners are
 * kept in the shared view model's selection, which the learners list screen shows next.
 */
class LearnersEnrollmentLearnersSearchFragment : BaseFragment() {
    private lateinit var viewModel: LearnersEnrollmentViewModel
    private lateinit var binding: LearnersEnrollmentLearnersSearchFragmentBinding
    private lateinit var learnersListAdapter: EnrollmentLearnersListAdapter

    override fun getTitle(): String = getString(R.string._lms_title_enroll_learners)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the parent fragment, like the other enrollment steps, so the selection made
        // here is the one the next steps read.
        viewModel = ViewModelProvider(requireParentFragment()).get(LearnersEnrollmentViewModel::class.java)

        binding = LearnersEnrollmentLearnersSearchFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupLearnersList()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchLearners()
    }

    private fun setupLearnersList() {
        with(binding.learnersRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            learnersListAdapter = EnrollmentLearnersListAdapter().apply {
                // A tap adds the learner to the selection, or removes the one with the same
                // userKey; the row flips its own checkbox.
                onLearnerClick = { _, learner ->
                    val selectedLearners = viewModel.selectedLearnersLiveData.value ?: arrayListOf()
                    if (!selectedLearners.removeAll { it.userKey == learner.userKey }) {
                        selectedLearners.add(learner)
                    }
                    viewModel.selectedLearnersLiveData.value = selectedLearners
                    setSelectedLearnersList(selectedLearners)
                }
            }
            adapter = learnersListAdapter
        }

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchLearners()
                true
            } else {
                false
            }
        }
    }

    fun searchLearners() {
        binding.noLearnersLayout.visibility = View.GONE
        viewModel.searchLearners()
        val search = viewModel.learnersLiveData
        search.observe(viewLifecycleOwner) { resource ->
            // A search that a later one replaced may answer last: its rows are dropped.
            if (search !== viewModel.learnersLiveData) return@observe
            when (resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    val learners = resource.data?.result.orEmpty()
                    // The selection goes in first, so the rows bind with their checkboxes set.
                    learnersListAdapter.setSelectedLearnersList(viewModel.selectedLearnersLiveData.value ?: listOf())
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
        findNavController().navigateUp()
    }

    fun navigateNext() {
        if (viewModel.selectedLearnersLiveData.value.isNullOrEmpty()) {
            showSnackbar(binding.root, R.string._lms_validation_select_learners)
            return
        }
        findNavController().navigate(
            LearnersEnrollmentLearnersSearchFragmentDirections.toLearnersListFragment()
        )
    }

    companion object
}
