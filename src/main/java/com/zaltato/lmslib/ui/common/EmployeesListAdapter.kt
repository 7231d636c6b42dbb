/*
 * RecyclerView adapter that shows employees through data-bound rows and passes row clicks to
 * onEmployeeClick. The whole list is swapped at once by replaceItems.
 */
package com.zaltato.lmslib.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.EmployeeDetails
import com.zaltato.lmslib.databinding.EmployeesListItemBinding

class EmployeesListAdapter : RecyclerView.Adapter<EmployeesListAdapter.ViewHolder>() {

    private val employeesList: ArrayList<EmployeeDetails> = arrayListOf()

    var onEmployeeClick: ((item: EmployeeDetails) -> Unit)? = null

    /**
     * Copies the items into the adapter's own list and redraws every row, because no per-item
     * change is computed.
     */
    fun replaceItems(items: List<EmployeeDetails>) {
        employeesList.clear()
        employeesList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(employeesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EmployeesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return employeesList.size
    }

    private fun handleItemClick(holder: ViewHolder, view: View) {

        // NO_POSITION appears when a row is clicked while its data is being replaced or removed;
        // such clicks are dropped.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        onEmployeeClick?.invoke(
            employeesList[position]
        )
    }

    /**
     * Inner, so the click listener set in init can reach the adapter's handleItemClick and list.
     */
    inner class ViewHolder internal constructor(private val employeesListItemBinding: EmployeesListItemBinding)
        : RecyclerView.ViewHolder(employeesListItemBinding.root) {

            init {
                itemView.setOnClickListener {
                    handleItemClick(this, it)
                }
            }

            fun bind(item: EmployeeDetails) {
                employeesListItemBinding.employee = item
                // Applies the binding right away, so the row shows the new employee before it is
                // measured, not on the next frame.
                employeesListItemBinding.executePendingBindings()
            }
    }
}
