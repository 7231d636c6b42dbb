/*
 * Shows a tabbed home screen with a page for the user's own learning activities, and for managers
 * a second team page and a visible tab strip. onCreateView inflates the binding, then
 * setupViewPager connects the inner adapter to the ViewPager2 and attaches a TabLayoutMediator
 * that names each tab through the companion setTabTitle. The adapter's page count and the tab
 * container's visibility both read the same manager flag from SharedPreferencesUtil, so they agree
 * only while the stored user details stay the same between those reads. createFragment and
 * setTabTitle map positions 0 and 1 the same way, so adding or reordering a page means changing
 * both.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.LearningActivitiesHomeFragmentBinding
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class LearningActivitiesHomeFragment : Fragment() {
    private lateinit var binding: LearningActivitiesHomeFragmentBinding
    private lateinit var pagerAdapter: RequestsHomePagerAdapter

    /*
    Layout callbacks
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = LearningActivitiesHomeFragmentBinding.inflate(layoutInflater)
        // Lets data-bound LiveData in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        setupViewPager()
        return binding.root
    }

    private fun setupViewPager() {
        binding.apply {
            pagerAdapter = RequestsHomePagerAdapter(this@LearningActivitiesHomeFragment)
            with(viewPager) {
                // Swiping is turned off, so pages change only when a tab is tapped.
                isUserInputEnabled = false
                adapter = pagerAdapter
            }

            // The adapter must be set before attach(), because TabLayoutMediator throws if the
            // ViewPager2 has no adapter yet.
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position -> setTabTitle(this@LearningActivitiesHomeFragment, tab, position) }.attach()

            // Null user details count as not a manager, so the tab strip is hidden and only the
            // single "my activities" page can be reached.
            tabLayoutContainer.visibility =
                if (SharedPreferencesUtil.getUserDetails()?.isManager == true)
                    View.VISIBLE
                else View.GONE
        }
    }

    /*
     Pager Adapter
    */
    inner class RequestsHomePagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Returns 2 pages for managers and 1 otherwise, so position 1 is only requested when the
         * user is a manager.
         */
        override fun getItemCount(): Int {
            return when {
                SharedPreferencesUtil.getUserDetails()?.isManager == true ->
                    2
                else -> 1
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyLearningActivitiesFragment()
                1 -> {
                    // The team page is created with true for its single argument.
                    MyLearnersListFragment.newInstance(true)
                }
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }
    }

    companion object {
        fun setTabTitle(
            fragment: LearningActivitiesHomeFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // The position-to-title mapping must match the page order in createFragment.
            tab.text = fragment.getString(
                when (position) {
                    0 -> R.string._lms_btn_my_activities
                    1 -> R.string._lms_btn_my_team
                    else -> throw IllegalStateException("Invalid position ($position)")
                }
            )
        }
    }
}
