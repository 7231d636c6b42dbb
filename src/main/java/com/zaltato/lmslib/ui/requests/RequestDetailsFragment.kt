/*
 * Shows one learning request as tabbed pages. onCreateView takes the request from the navigation
 * arguments, stores it in RequestDetailsViewModel, starts loading its details and builds a
 * ViewPager2 with tabs. The pager adapter reports no pages until the view model has details, and a
 * successful load calls notifyDataSetChanged so the tabs appear. The Learners tab appears only in
 * manager mode, and a load error is shown in an alert dialog.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.RequestDetailsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog

class RequestDetailsFragment : BaseFragment() {

    private lateinit var viewModel: RequestDetailsViewModel
    private lateinit var binding: RequestDetailsFragmentBinding
    private lateinit var pagerAdapter: RequestDetailsPagerAdapter

    override fun getTitle() = getString(R.string._lms_title_request_details)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this).get(RequestDetailsViewModel::class.java)

        // The request from the navigation arguments is put in the shared view model before any
        // child page is created, so the pages can read it from there.
        viewModel.selectedRequestLiveData.value =
            RequestDetailsFragmentArgs.fromBundle(requireArguments()).request

        setHasOptionsMenu(true)

        binding = RequestDetailsFragmentBinding.inflate(layoutInflater)
        // Lets binding expressions observe LiveData for as long as this fragment is alive.
        binding.lifecycleOwner = this

        // This runs before setupViewPager assigns pagerAdapter, which works because LiveData only
        // delivers to an owner that is at least STARTED, after onCreateView returns.
        observeRequest()

        setupViewPager()

        return binding.root
    }

    private fun setupViewPager() {
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false

        pagerAdapter = RequestDetailsPagerAdapter(this)

        binding.viewPager.adapter = pagerAdapter

        // Tab titles follow the same position order as createFragment; any position past 2 throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string._lms_btn_details
                    1 -> R.string._lms_btn_history
                    2 -> R.string._lms_btn_learners
                    else -> throw(IllegalStateException("Invalid position ($position)"))
                }
            )
        }.attach()

        val args = RequestDetailsFragmentArgs.fromBundle(requireArguments())

        // Opens on the History tab when the caller asks for it.
        if (args.showHistory) {
            binding.viewPager.currentItem = 1
        }
    }

    fun observeRequest() {
        val selectedRequest =
            RequestDetailsFragmentArgs.fromBundle(requireArguments()).request

        viewModel.loadRequestDetails(
            selectedRequest.learningRequestID,
            selectedRequest.learningRequestType.id
        )

        viewModel.requestDetailsLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Makes the adapter re-read getItemCount, which goes from 0 to 2 or 3 once details
                // exist.
                Resource.Status.SUCCESS -> pagerAdapter.notifyDataSetChanged()

                Resource.Status.ERROR -> {
                    showAlertDialog(
                        null,
                        message = resource.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }

                Resource.Status.LOADING -> {
                }
            }
        }
    }

    /**
     * An inner class, so it can read the fragment's viewModel and navigation arguments.
     */
    inner class RequestDetailsPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            // No tabs until the details are loaded; the learners tab is only shown in manager mode
            return if (viewModel.hasRequestDetails()) {
                if (RequestDetailsFragmentArgs.fromBundle(requireArguments()).isManagerMode) {
                    3
                } else {
                    2
                }
            } else {
                0
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RequestDetailsInformationFragment()
                1 -> RequestDetailsHistoryFragment()
                2 -> {
                    val request = RequestDetailsFragmentArgs.fromBundle(requireArguments()).request
                    // The learners page is built from the request id and type id, the same values
                    // used to load the details.
                    RequestDetailsLearnersListFragment.newInstance(request.learningRequestID, request.learningRequestType.id)
                }
                else -> throw(IllegalStateException("Invalid position ($position)"))
            }
        }
    }
}
