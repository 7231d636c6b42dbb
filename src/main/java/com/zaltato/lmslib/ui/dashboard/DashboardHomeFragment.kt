/*
 * Shows a tabbed dashboard. Everyone gets a personal page, and managers also get a team page. A
 * ViewPager2 is backed by an inner FragmentStateAdapter and tied to a TabLayout through
 * TabLayoutMediator. The manager check on the stored user details sets both the page count and
 * whether the tab strip is visible, so those two stay in step.
 */
package com.zaltato.lmslib.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.DashboardHomeFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class DashboardHomeFragment : BaseFragment() {

    private lateinit var binding: DashboardHomeFragmentBinding
    private lateinit var pagerAdapter: DashboardHomePagerAdapter

    override fun getTitle(): String = getString(R.string._lms_title_dashboard)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        binding = DashboardHomeFragmentBinding.inflate(this.layoutInflater)
        // Binding expressions that observe LiveData need a lifecycle owner before they update.
        binding.lifecycleOwner = this

        setupViewPager()

        return binding.root
    }

    /** Initializes the [ViewPager2] */
    private fun setupViewPager() {
        with(binding) {
            pagerAdapter = DashboardHomePagerAdapter(this@DashboardHomeFragment)
            // Swiping is turned off, so pages change only when a tab is selected.
            viewPager.setUserInputEnabled(false)
            viewPager.adapter = pagerAdapter

            // The tab titles cover positions 0 and 1 only, which matches the most pages the
            // adapter can report.
            TabLayoutMediator(tabLayout, viewPager, { tab, position ->
                tab.text = getString(when (position) {
                    0 -> R.string._lms_btn_my_dashboard
                    1 -> R.string._lms_btn_my_team
                    else -> throw IllegalStateException("Invalid position ($position)")
                })
            }).attach()

            // Managers have 2 tabs
            tabLayoutContainer.visibility =
                if (SharedPreferencesUtil.getUserDetails()?.isManager == true) View.VISIBLE
                else View.GONE
        }
    }

    inner class DashboardHomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Missing user details count as a non-manager, which leaves one page.
         */
        override fun getItemCount(): Int = if (SharedPreferencesUtil.getUserDetails()?.isManager == true) 2 else 1

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyDashboardFragment()
                1 -> MyLearnersDashboardFragment()
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }
    }
}
