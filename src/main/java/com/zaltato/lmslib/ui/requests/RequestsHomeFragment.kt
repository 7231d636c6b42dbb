/*
 * Builds a requests screen from a tab strip over a ViewPager2, where page 0 lists the user's own
 * requests and page 1 lists learners' requests. onCreateView inflates the binding first and then
 * calls setupViewPager, which needs the binding to exist. The adapter's page count and the tab
 * strip's visibility both read the stored user details. A missing or non-manager user therefore
 * gets a single page and no visible tabs.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.RequestsHomeFragmentBinding
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class RequestsHomeFragment : Fragment() {

    private lateinit var binding:RequestsHomeFragmentBinding
    private lateinit var pagerAdapter:RequestsHomePagerAdapter

    private fun setupViewPager() {
        pagerAdapter = RequestsHomePagerAdapter(this)
        // With swiping off, the user can only change pages by tapping a tab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter
        // The mediator requests one title per page the adapter reports, so the title for position
        // 1 is only needed when getItemCount returns 2.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val title = when (position) {
                0 -> R.string._lms_btn_my_requests
                1 -> R.string._lms_btn_learners_requests
                else -> throw IllegalStateException("Invalid position ($position)")
            }
            tab.text = getString(title)
        }.attach()
        val userDetails = SharedPreferencesUtil.getUserDetails()
        // Null user details count as non-manager, which hides the container and leaves one
        // untitled page showing.
        binding.tabLayoutContainer.visibility = if (userDetails != null && userDetails.isManager)
            View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = RequestsHomeFragmentBinding.inflate(layoutInflater)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        setupViewPager()
        return binding.root
    }

    /**
     * FragmentStateAdapter is built on this fragment, so the page fragments belong to its child
     * fragment manager.
     */
    inner class RequestsHomePagerAdapter(fragment:Fragment):FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RequestsListFragment()
                1 -> MyLearnersRequestsHomeFragment()
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }

        /**
         * User details are read again on every call: a manager gets 2, and a non-manager or null
         * user gets 1.
         */
        override fun getItemCount(): Int {
            val userDetails = SharedPreferencesUtil.getUserDetails()
            return if (userDetails != null && userDetails.isManager) 2 else 1
        }

    }
}
