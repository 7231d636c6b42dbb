/*
 * Lists the learners of one request and shows an empty-state layout when there are none. The
 * request and type ids come from the arguments set by newInstance. loadLearners passes them to the
 * view model shared with the parent fragment, then observes the returned LiveData to fill the
 * adapter or show an error dialog.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.RequestDetailsLearnersListFragmentBinding
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.requests.adapters.RequestLearnersListAdapter

class RequestDetailsLearnersListFragment : Fragment() {

    private lateinit var viewModel: RequestDetailsViewModel
    private lateinit var binding: RequestDetailsLearnersListFragmentBinding
    private lateinit var requestLearnersListAdapter: RequestLearnersListAdapter

    /**
     * The empty state is hidden first so that it appears only after a successful load returns no
     * learners.
     */
    private fun loadLearners() {
        binding.noLearnersLayout.visibility = View.GONE

        // requireArguments throws unless arguments were set; a missing id key reads as 0.
        viewModel.loadLearners(requireArguments().getInt(ARG_REQUEST_ID), requireArguments().getInt(
            ARG_TYPE_ID))

        // Observed after loadLearners because that call assigns requestLearnersLiveData.
        viewModel.requestLearnersLiveData.observe(viewLifecycleOwner) { result ->
            when(result.status) {
                Resource.Status.SUCCESS -> {
                    result.data?.result?.let {
                        requestLearnersListAdapter.setItems(it)

                        // For example, three learners hide the layout and an empty list shows it;
                        // a null result skips both the list update and this toggle.
                        binding.noLearnersLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                Resource.Status.ERROR -> {
                    showAlertDialog(
                        null,
                        message = result.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    private fun setupLearnersList() {
        binding.learnersRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            requestLearnersListAdapter = RequestLearnersListAdapter()
            adapter = requestLearnersListAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(requireParentFragment()).get(RequestDetailsViewModel::class.java)

        setHasOptionsMenu(true)

        binding = RequestDetailsLearnersListFragmentBinding.inflate(layoutInflater)

        // This runs before setupLearnersList assigns the adapter. LiveData delivers to the
        // observer only once the view lifecycle is started, after onCreateView returns, so the
        // adapter is set by the first callback.
        loadLearners()

        setupLearnersList()

        return binding.root
    }

    companion object {
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_TYPE_ID = "ARG_TYPE_ID"

        /**
         * The argument keys are private, so this is the only way to supply the ids that
         * loadLearners reads.
         */
        fun newInstance(requestId: Int, typeId: Int) =
            RequestDetailsLearnersListFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_ID to requestId,
                    ARG_TYPE_ID to typeId
                )
            }
    }
}
