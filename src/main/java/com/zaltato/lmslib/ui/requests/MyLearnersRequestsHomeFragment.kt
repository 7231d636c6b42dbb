/*
 * Shows the requests home screen, with its title read from a string resource. It inflates a
 * data-binding layout and passes this fragment into it as a variable, so the layout can call the
 * two navigation methods.
 */
package com.zaltato.lmslib.ui.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.zaltato.lmslib.R
import com.zaltato.lmslib.databinding.MyLearnersRequestsHomeFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment

class MyLearnersRequestsHomeFragment : BaseFragment()  {

    override fun getTitle(): String {
        return getString(R.string._lms_title_requests)
    }

    private lateinit var binding: MyLearnersRequestsHomeFragmentBinding

    fun navigateToRequestsFiltered() {
        // Passes true to the requests-list action, while the other method opens the approvals list
        // with no argument.
        findNavController().navigate(RequestsHomeFragmentDirections.actionToRequestsList(true))
    }

    fun navigateToRequests() {
        findNavController().navigate(RequestsHomeFragmentDirections.actionToRequestApprovalsList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = MyLearnersRequestsHomeFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // Setting a lifecycle owner lets LiveData-backed expressions in the layout refresh on
        // their own.
        binding.lifecycleOwner = this

        initViews()

        return binding.root
    }

    private fun initViews() {

    }


}
