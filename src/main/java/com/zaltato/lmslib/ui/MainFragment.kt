/*
 * Hosts the library's nested navigation screen and sets up the library's shared state before the
 * fragment exists. newInstance writes the configuration and optional callbacks into LMSLib, then
 * returns a plain fragment. onCreateView inflates the layout and registers a back-press callback.
 * That callback gives the visible destination the first chance to consume the press, then pops the
 * nested back stack, and finishes the activity only when nothing is left to pop.
 */
package com.zaltato.lmslib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.LMSConfigurations
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.MainFragmentBinding

class MainFragment : Fragment() {
    private lateinit var binding: MainFragmentBinding

    companion object {
        fun newInstance(
            lmsConfigurations: LMSConfigurations,
            titleHandler: ((title: String) -> Unit)? = null,
            cancelLoginHandler: (() -> Unit)? = null
        ): MainFragment {
            // These values go into LMSLib fields rather than fragment arguments, so each
            // newInstance call replaces them for every existing instance.
            LMSLib.lmsConfigurations = lmsConfigurations
            LMSLib.titleHandler = titleHandler
            LMSLib.cancelLoginHandler = cancelLoginHandler

            return MainFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainFragmentBinding.inflate(layoutInflater)

        // Registering against viewLifecycleOwner removes the callback when this fragment's view is
        // destroyed, so a stale view never handles back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // The first fragment in the nav host's child manager is treated as the visible
            // destination.
            val currentDest = navHostFragment?.childFragmentManager?.fragments?.get(0)

            // The current destination may consume the back press; otherwise pop the
            // navigation stack and close the activity when nothing is left to pop.
            if (
                (currentDest !is BackHandler || !currentDest.handleBackPress())
                &&
                !navHostFragment!!.findNavController().popBackStack()
            ) {
                requireActivity().finish()
            }
        }

        return binding.root
    }
}
