/*
 * Shows a request approval in a tabbed pager. It seeds a fragment-scoped RequestDetailsViewModel
 * with the RequestApproval from its navigation arguments, asks it to load the request details, and
 * observes the result to drive a progress dialog, an error alert or a pager refresh. The pager
 * reports zero pages until the view model has details, so tabs appear only after a successful load
 * calls notifyDataSetChanged. Once loaded, Details and History are shown, plus a Learners tab only
 * for ADMIN or MANAGER sources. Swiping is disabled, and the showHistory argument preselects the
 * History tab.
 */
package com.zaltato.lmslib.ui.requests.approvals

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
import com.zaltato.lmslib.data.models.enums.RequestSource
import com.zaltato.lmslib.databinding.RequestApprovalDetailsFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.requests.RequestDetailsHistoryFragment
import com.zaltato.lmslib.ui.requests.RequestDetailsLearnersListFragment
import com.zaltato.lmslib.ui.requests.RequestDetailsViewModel

class RequestApprovalDetailsFragment : BaseFragment() {

    private lateinit var viewModel: RequestDetailsViewModel
    private lateinit var binding: RequestApprovalDetailsFragmentBinding
    private lateinit var pagerAdapter: RequestApprovalDetailsPagerAdapter

    override fun getTitle(): String {
        return getString(R.string._lms_title_request_details)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(RequestDetailsViewModel::class.java)
        viewModel.selectedRequestApprovalLiveData.value = RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval
        setHasOptionsMenu(true)
        binding = RequestApprovalDetailsFragmentBinding.inflate(layoutInflater)
        // Lets data-binding expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        // The observer fires only once the view lifecycle is started, and by then setupViewPager
        // has set pagerAdapter, which the SUCCESS branch uses.
        observeRequestDetails()
        setupViewPager()
        return binding.root
    }

    private fun observeRequestDetails() {
        val requestId = RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval.learningRequestID
        val requestType = RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval.learningRequestTypeOrOther
        // Only the type's id is sent for loading; the full type object is kept for use on success.
        viewModel.loadRequestDetails(requestId, requestType.id)

        viewModel.requestDetailsLiveData.observe(viewLifecycleOwner, { requestDetailsResource ->
            when (requestDetailsResource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // Copies the request type from the navigation arguments onto the loaded
                    // result, so tabs reading the details see that type.
                    requestDetailsResource.data?.result?.learningActivityTypeId = requestType
                    // Makes the pager ask getItemCount again, which now returns 2 or 3 instead of
                    // 0.
                    pagerAdapter.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // A missing message shows an alert with an empty body and no title.
                    showAlertDialog(null, requestDetailsResource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        })
    }

    private fun setupViewPager() {
        pagerAdapter = RequestApprovalDetailsPagerAdapter(this)
        // Pages change only by tapping a tab, not by swiping.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // Titles are fixed per position: 0 is Details, 1 is History, 2 is Learners; any other
        // position throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(when (position) {
                0 -> R.string._lms_btn_details
                1 -> R.string._lms_btn_history
                2 -> R.string._lms_btn_learners
                else -> throw IllegalStateException("Invalid position ($position)")
            })
        }.attach()

        val showHistory = RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).showHistory
        // Index 1 is the History tab.
        if (showHistory) binding.viewPager.currentItem = 1
    }

    /**
     * Declared inner so it can read the outer fragment's view model and arguments.
     */
    inner class RequestApprovalDetailsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            val requestSource = RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval.source
            // Example: after a successful load, a MANAGER source gives 3 pages and any other
            // source gives 2; before the load, the count is 0.
            if (viewModel.hasRequestDetails()) {
                return if (listOf(RequestSource.ADMIN, RequestSource.MANAGER).contains(requestSource)) 3 else 2
            }
            return 0
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RequestApprovalDetailsInformationFragment()
                1 -> RequestDetailsHistoryFragment()
                // Built with the same request id and type id that were used to load the details.
                2 -> RequestDetailsLearnersListFragment.newInstance(RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval.learningRequestID, RequestApprovalDetailsFragmentArgs.fromBundle(requireArguments()).requestApproval.learningRequestTypeOrOther.id)
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }
    }
}
