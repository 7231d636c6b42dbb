/*
 * RecyclerView adapter that lists learning activities together with their credits. It keeps its
 * own copy of the items. setItems replaces that copy wholesale and redraws every row. Each row's
 * binding receives its item and sets the icon from the item's resource id.
 */
package com.zaltato.lmslib.ui.credits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.databinding.LearningActivityWithCreditsItemBinding

class TrainingListCreditsActivitiesListAdapter :
    RecyclerView.Adapter<TrainingListCreditsActivitiesListAdapter.ViewHolder>() {
    /**
     * The adapter keeps a private copy, so later changes to the caller's list have no effect until
     * setItems is called again.
     */
    private val learningActivitiesList = ArrayList<LearningActivity>()

    inner class ViewHolder(private val learningActivityItemBinding: LearningActivityWithCreditsItemBinding) :
        RecyclerView.ViewHolder(learningActivityItemBinding.root) {
        fun bind(position: Int, item: LearningActivity) {
            learningActivityItemBinding.learningActivity = item
            learningActivityItemBinding.iconImage.setImageResource(item.iconResId)
            // This forces the binding to apply the new item immediately, so a recycled row does
            // not briefly show the previous item's data.
            learningActivityItemBinding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, learningActivitiesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated against the parent with attach set to false. It gets the parent's
        // layout params, and RecyclerView attaches it itself.
        return ViewHolder(
            LearningActivityWithCreditsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return learningActivitiesList.size
    }

    fun setItems(items: List<LearningActivity>) {
        // Clearing and refilling means an empty input empties the list. notifyDataSetChanged then
        // rebinds every visible row, without per-item animations.
        learningActivitiesList.clear()
        learningActivitiesList.addAll(items)
        notifyDataSetChanged()
    }
}
