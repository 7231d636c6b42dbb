/*
 * Lets the user search employees by name from the keyboard's search action and shows the matches
 * in a list. onCreateView builds the binding and list. setupViews wires the row tap and the search
 * action. search asks the view model for a new result LiveData and renders its loading, error and
 * success states. A tapped employee is stored on the previous back-stack entry, and then this
 * screen is popped.
 */
package com.zaltato.lmslib.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.databinding.EmployeeSearchFragmentBinding

/**
 * Searches employees by name; the one tapped goes back to the previous screen under
 * "SELECTED_EMPLOYEE" (the approval consult and forward screens read it there).
 */
class EmployeeSearchFragment : BaseFragment() {

    private lateinit var binding: EmployeeSearchFragmentBinding
    private lateinit var viewModel: EmployeeSearchViewModel
    private lateinit var employeesListAdapter: EmployeesListAdapter

    override fun getTitle(): String {
        return getString(R.string._lms_label_employee)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment rather than a parent, so nothing here is shared with other
        // screens.
        viewModel = ViewModelProvider(this).get(EmployeeSearchViewModel::class.java)
        binding = EmployeeSearchFragmentBinding.inflate(layoutInflater).apply {
            fragment = this@EmployeeSearchFragment
            lifecycleOwner = this@EmployeeSearchFragment.viewLifecycleOwner
            viewModel = this@EmployeeSearchFragment.viewModel
        }
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        binding.employeesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        employeesListAdapter = EmployeesListAdapter().apply {
            // The result is written before popping: putResult targets the previous entry, which
            // after the pop would no longer be the screen that asked.
            onEmployeeClick = { employee ->
                putResult(employee, "SELECTED_EMPLOYEE")
                findNavController().popBackStack()
            }
        }
        binding.employeesRecyclerView.adapter = employeesListAdapter

        // Only the search action is consumed; returning false leaves other editor actions to their
        // default handling.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun search() {
        viewModel.search()
        // Read after viewModel.search(), so this observer attaches to the LiveData of the search
        // just started.
        val search = viewModel.employeesLiveData
        search.observe(viewLifecycleOwner) { resource ->
            // A search that a later one replaced may answer last: its rows are dropped.
            if (search !== viewModel.employeesLiveData) return@observe
            when (resource.status) {
                Resource.Status.LOADING -> showProgressDialog()
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showAlertDialog(null, resource.message ?: "", getString(R.string._lms_btn_ok))
                }
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    // A missing body or result counts as no employees, which clears the list and
                    // shows the empty label.
                    val employees = resource.data?.result.orEmpty()
                    employeesListAdapter.replaceItems(employees)
                    binding.noEmployeesLabel.isVisible = employees.isEmpty()
                }
            }
        }
    }
}
