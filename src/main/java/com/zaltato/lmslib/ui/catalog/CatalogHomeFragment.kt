/*
 * Shows the catalog screen as a ViewPager2 with tabs. The first page is MyCatalogFragment, and a
 * second page, MyLearnersCatalogFragment, exists only for managers. The manager flag from
 * SharedPreferencesUtil sets both the page count and whether the tab strip is visible, so other
 * users see a single page with no tabs. Back presses are passed to the current page so it can
 * close its filters. False is returned when that page is of neither type.
 */
package com.zaltato.lmslib.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.CatalogHomeFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.findCurrentFragment
import com.zaltato.lmslib.utils.SharedPreferencesUtil

class CatalogHomeFragment: BaseFragment(), BackHandler {

    private lateinit var binding: CatalogHomeFragmentBinding

    private lateinit var pagerAdapter: CatalogHomePagerAdapter

    override fun getTitle(): String = getString(
            com.zaltato.lmslib.R.string._lms_title_catalog
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)

        binding = CatalogHomeFragmentBinding.inflate(layoutInflater)
        // Lets data-bound expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // Must run after the binding is created, since it wires the pager and tabs inside it.
        setupPager()

        return binding.root
    }

    private fun setupPager() {
        pagerAdapter = CatalogHomePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Pages change only through the tabs, not by swiping.
        binding.viewPager.isUserInputEnabled = false

        // Position 1 can only appear for managers, because the adapter then reports two pages.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.setText(
                getString(
                    when (position) {
                        0 -> com.zaltato.lmslib.R.string._lms_btn_my_catalog
                        1 -> com.zaltato.lmslib.R.string._lms_btn_my_team
                        else -> throw IllegalStateException("Invalid position ($position)")
                    }
                )
            )
        }.attach()

        // The team tab is only shown to managers
        binding.tabsLayoutContainer.visibility =
            if (SharedPreferencesUtil.getUserDetails()?.isManager == true) View.VISIBLE else View.GONE
    }

    inner class CatalogHomePagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {
        /**
         * Re-read on each call; a user with no stored details counts as a non-manager and gets one
         * page.
         */
        override fun getItemCount(): Int =
            if (SharedPreferencesUtil.getUserDetails()?.isManager == true) 2 else 1

        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> MyCatalogFragment()
                1 -> MyLearnersCatalogFragment()
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }
    }

    /**
     * Each branch looks up the current page again and calls its own filter-closing method,
     * returning that method's result.
     */
    override fun handleBackPress(): Boolean =
        when(
            binding
                .viewPager
                .findCurrentFragment(
                    childFragmentManager
                )
        ) {
            is MyCatalogFragment -> {
                (binding
                    .viewPager
                    .findCurrentFragment(
                        childFragmentManager
                    ) as MyCatalogFragment)
                    .hideFiltersIfVisible()
            }
            is MyLearnersCatalogFragment -> {
                (binding
                    .viewPager
                    .findCurrentFragment(
                        childFragmentManager
                    ) as MyLearnersCatalogFragment)
                    .hideFilters()
            }
            else -> false
        }
}
