/*
 * Renders PendingAction cards in a RecyclerView and forwards taps on each card's action button to
 * onPendingActionClick. The hosting screen fills the private list with replaceItems, which clears
 * it, copies the new items and redraws all rows. Each bind sets the card's data-binding variable,
 * caps the label line counts and rebinds the button listener to the item now shown.
 */
package com.zaltato.lmslib.ui.pendingactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.PendingAction
import com.zaltato.lmslib.databinding.PendingActionCardFragmentBinding

/**
 * Adapter for a RecyclerView list of [PendingAction] cards.
 */
class PendingActionsListAdapter() : RecyclerView.Adapter<PendingActionsListAdapter.ViewHolder>() {

    private val pendingActionsList = arrayListOf<PendingAction>()

    /**
     * While this is null, button taps are ignored.
     */
    var onPendingActionClick: ((PendingAction) -> Unit)? = null

    fun replaceItems(items: List<PendingAction>) {
        this.pendingActionsList.clear()
        this.pendingActionsList.addAll(items)
        // Rebinds every visible row, so passing an empty list clears the display.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pendingActionsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PendingActionCardFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return pendingActionsList.size
    }

    inner class ViewHolder(private val pendingActionCardFragmentBinding: PendingActionCardFragmentBinding) :
        RecyclerView.ViewHolder(pendingActionCardFragmentBinding.root) {

        fun bind(item: PendingAction) {
            pendingActionCardFragmentBinding.pendingAction = item
            // Line limits are set on every bind: titles and dates get 2 lines, and catalog and
            // course titles get 3, whatever a recycled view held before.
            pendingActionCardFragmentBinding.titleLabel.maxLines = 2
            pendingActionCardFragmentBinding.catalogLabel.maxLines = 3
            pendingActionCardFragmentBinding.courseTitleLabel.maxLines = 3
            pendingActionCardFragmentBinding.dateLabel.maxLines = 2
            // The listener is replaced on each bind so the lambda captures the current item. It
            // reads onPendingActionClick at tap time, so a callback assigned after binding still
            // fires.
            pendingActionCardFragmentBinding.pendingActionButton.setOnClickListener { v: View? ->
                onPendingActionClick?.let {
                    it(item)
                }
            }
            pendingActionCardFragmentBinding.executePendingBindings()

        }
    }
}
