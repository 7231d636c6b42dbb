/*
 * Shows RequestType items in a RecyclerView, binding each to its row through the layout's
 * requestType variable. Each holder installs one click listener when it is created; a tap resolves
 * the type at the holder's current adapter position and passes it to onRequestTypeClick.
 */
package com.zaltato.lmslib.ui.requests.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.RequestType
import com.zaltato.lmslib.databinding.RequestTypeListItemBinding

class RequestTypesListAdapter : RecyclerView.Adapter<RequestTypesListAdapter.ViewHolder>() {
  var onRequestTypeClick: ((requestType: RequestType) -> Unit)? = null

  private val requestTypesList = arrayListOf<RequestType>()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, requestTypesList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      RequestTypeListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return requestTypesList.count()
  }

  inner class ViewHolder(
    private val requestTypeListItemBinding: RequestTypeListItemBinding
  ) : RecyclerView.ViewHolder(requestTypeListItemBinding.root) {
    init {
      // Installed once per holder rather than in bind, so rebinding a recycled row does not add
      // more listeners; the item is looked up when the tap happens, and nothing happens if the
      // callback is null.
      itemView.setOnClickListener {
        val pos = adapterPosition
        if (pos != RecyclerView.NO_POSITION) onRequestTypeClick?.invoke(requestTypesList[pos])
      }
    }

    fun bind(
      position: Int,
      item: RequestType
    ) {
      requestTypeListItemBinding.requestType = item
      requestTypeListItemBinding.executePendingBindings()
    }
  }
}
