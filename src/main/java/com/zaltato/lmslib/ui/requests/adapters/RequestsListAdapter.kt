/*
 * Shows Request items in a RecyclerView with a per-row icon taken from the request's
 * learningRequestType. setItems replaces the contents and refreshes all rows; taps are turned back
 * into the tapped Request and sent to onRequestClick.
 */
package com.zaltato.lmslib.ui.requests.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.Request
import com.zaltato.lmslib.databinding.RequestListItemBinding

class RequestsListAdapter : RecyclerView.Adapter<RequestsListAdapter.ViewHolder>() {
  var onRequestClick: ((Request) -> Unit)? = null

  val requestsList = arrayListOf<Request>()

  fun setItems(items: List<Request>) {
    requestsList.clear()
    requestsList.addAll(items)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, requestsList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      RequestListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return requestsList.count()
  }

  inner class ViewHolder(
    private val requestListItemBinding: RequestListItemBinding
  ) : RecyclerView.ViewHolder(requestListItemBinding.root) {
    init {
      itemView.setOnClickListener {
        val pos = adapterPosition
        // Besides NO_POSITION, the size check keeps the lookup in range if setItems has shrunk or
        // cleared the list after the holder got its position, so a late tap does nothing instead
        // of throwing.
        if (pos != RecyclerView.NO_POSITION && pos < requestsList.size) {
          onRequestClick?.invoke(requestsList[pos])
        }
      }
    }

    fun bind(
      position: Int,
      item: Request
    ) {
      requestListItemBinding.request = item
      requestListItemBinding.iconImage
        .setImageResource(item.learningRequestType.iconResId)
      requestListItemBinding.executePendingBindings()
    }
  }
}
