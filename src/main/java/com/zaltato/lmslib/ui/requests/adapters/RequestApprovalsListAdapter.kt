/*
 * Shows RequestApproval items in a RecyclerView and reports taps through onRequestApprovalClick.
 * setItems replaces the whole list and refreshes every row; onBindViewHolder then passes each item
 * to its holder, which sets the layout's request variable and the row icon.
 */
package com.zaltato.lmslib.ui.requests.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.RequestApproval
import com.zaltato.lmslib.databinding.RequestApprovalListItemBinding

class RequestApprovalsListAdapter : RecyclerView.Adapter<RequestApprovalsListAdapter.ViewHolder>() {
  var onRequestApprovalClick: ((RequestApproval) -> Unit)? = null

  val requestApprovalsList = arrayListOf<RequestApproval>()

  /**
   * Clears before adding so the list ends up equal to items with no leftovers, and an empty list
   * leaves no rows. notifyDataSetChanged rebinds all rows rather than animating single changes.
   */
  fun setItems(items: List<RequestApproval>) {
    requestApprovalsList.clear()
    requestApprovalsList.addAll(items)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, requestApprovalsList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      RequestApprovalListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return requestApprovalsList.count()
  }

  inner class ViewHolder(
    private val requestApprovalListItemBinding: RequestApprovalListItemBinding
  ) : RecyclerView.ViewHolder(requestApprovalListItemBinding.root) {
    init {
      itemView.setOnClickListener {
        val pos = adapterPosition
        if (pos != RecyclerView.NO_POSITION) onRequestApprovalClick?.invoke(requestApprovalsList[pos])
      }
    }

    fun bind(position: Int, item: RequestApproval) {
      requestApprovalListItemBinding.request = item
      // Set directly on the view rather than through the binding, from the icon resource of the
      // item's learningRequestTypeOrOther.
      requestApprovalListItemBinding.iconImage
        .setImageResource(item.learningRequestTypeOrOther.iconResId)
      requestApprovalListItemBinding.executePendingBindings()
    }
  }
}
