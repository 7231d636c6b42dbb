/*
 * Shows a five-page wizard in a ViewPager2 inside this fragment's inflated layout. onCreateView
 * inflates the binding, then setupViewPager attaches an adapter whose pages are each a new empty
 * Fragment.
 */
package com.zaltato.lmslib.ui.requests.instructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaltato.lmslib.databinding.InstructorApplicationHomeFragmentBinding

class InstructorApplicationWizardFragment: Fragment() {
    private lateinit var binding: InstructorApplicationHomeFragmentBinding
    private lateinit var pagerAdapter: InstructorApplicationWizardPagerAdapter

    private fun setupViewPager() {
        // Must run after binding is assigned in onCreateView, since it writes to
        // binding.viewPager.
        pagerAdapter = InstructorApplicationWizardPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Must set this so the options menu loads on fragments
        setHasOptionsMenu(true)

        binding = InstructorApplicationHomeFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this

        setupViewPager()

        return binding.root
    }

    /**
     * Built from this fragment, so the pages live in its child fragment manager and follow its
     * lifecycle.
     */
    inner class InstructorApplicationWizardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Keeps createFragment positions within 0 to 4; any other position throws.
         */
        override fun getItemCount(): Int = 5

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> Fragment()
                1 -> Fragment()
                2 -> Fragment()
                3 -> Fragment()
                4 -> Fragment()
                else -> throw IllegalStateException("Invalid position ($position)")
            }
        }
    }
}
