/*
 * Shows the calendar section as a tabbed pager whose pages depend on whether the stored user
 * details mark the user as a manager. The pager adapter and the tab-strip visibility each read
 * those details on their own. A manager gets two pages and a visible tab strip. Anyone else,
 * including when no details are stored, gets one page and a hidden strip.
 */
package com.zaltato.lmslib.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.CalendarHomeFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil

/**
 * Fragment with a view pager whose tab count depends on user type.
 * For example: employee has only one tab "My calendar", a manager has two tabs "My calendar" and "My team"
 */
class CalendarHomeFragment : BaseFragment() {

    private lateinit var binding : CalendarHomeFragmentBinding
    private lateinit var pagerAdapter: CalendarHomePagerAdapter

    override fun getTitle(): String {
        return getString(R.string._lms_title_calendar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true)
        binding = CalendarHomeFragmentBinding.inflate(this.layoutInflater)
        binding.lifecycleOwner = this
        setupViewPager()
        return binding.root
    }


    private fun setupViewPager() {
        pagerAdapter = CalendarHomePagerAdapter(this)

        with(binding) {
            with(viewPager) {
                // Swiping is off, so pages change only by tapping a tab.
                isUserInputEnabled = false
                adapter = pagerAdapter
            }

            // Titles must cover every position the adapter can report; any position past 1 throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = when(position) {
                    0 -> getString(R.string._lms_btn_my_calendar)
                    1 -> getString(R.string._lms_btn_my_team)
                    else -> {
                        throw IllegalStateException("Invalid position ($position)")
                    }
                }
            }.attach()

            val userDetails = SharedPreferencesUtil.getUserDetails()
            // Null details count as non-manager, matching getItemCount, so a hidden strip goes
            // with a single page.
            tabLayoutContainer.visibility = if (userDetails != null && userDetails.isManager) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    inner class CalendarHomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Example: details with isManager true give 2 pages, calendar and team; null details or
         * isManager false give 1.
         */
        override fun getItemCount(): Int {
            val userDetails = SharedPreferencesUtil.getUserDetails()
            return if (userDetails != null && userDetails.isManager) {
                2
            } else {
                1
            }
        }

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> MyCalendarFragment()
                1 -> MyLearnersCalendarFragment()
                else -> {
                    throw IllegalStateException("Invalid position ($position)")
                }
            }
        }
    }
}
