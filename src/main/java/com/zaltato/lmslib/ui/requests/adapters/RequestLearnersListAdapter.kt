/*
 * Shows RequestLearnerProfile items in a RecyclerView without any click handling. setItems swaps
 * in a new list and calls notifyDataSetChanged, after which each visible row is rebound with its
 * profile through the layout's learner variable.
 */
package com.zaltato.lmslib.ui.requests.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.RequestLearnerProfile
import com.zaltato.lmslib.databinding.RequestLearnerListItemBinding

class RequestLearnersListAdapter :
  RecyclerView.Adapter<RequestLearnersListAdapter.ViewHolder>() {

  private val learnersList = arrayListOf<RequestLearnerProfile>()

  fun setItems(items: List<RequestLearnerProfile>) {
    learnersList.clear()
    learnersList.addAll(items)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(position, learnersList[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      RequestLearnerListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return learnersList.count()
  }

  inner class ViewHolder(
    private val requestLearnerListItemBinding: RequestLearnerListItemBinding
  ) : RecyclerView.ViewHolder(requestLearnerListItemBinding.root) {

    fun bind(
      position: Int,
      item: RequestLearnerProfile
    ) {
      requestLearnerListItemBinding.learner = item
      // Applies the learner value at once instead of on the next frame, so a recycled row never
      // draws the previous profile before the new one.
      requestLearnerListItemBinding.executePendingBindings()
    }
  }
}
