/*
 * A custom LinearLayout that shows a learner summary and its collected points, with the points
 * list capped at two rows until the user expands it. update() stores the summary, hands it to the
 * data binding, copies the points into the inner adapter and shows the disclosure control only
 * when there are more than two points. onToggle() flips the expanded flag that the adapter reads
 * in getItemCount, then rotates the indicator. The binding's view variable is set to this instance
 * so the layout can reach its methods.
 */
package com.zaltato.lmslib.ui.activities

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.LearnerCollectedPoint
import com.zaltato.lmslib.data.models.LearnerSummary
import com.zaltato.lmslib.databinding.LearningSummaryViewBinding
import com.zaltato.lmslib.databinding.PointsListItemBinding

class LearningSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: LearningSummaryViewBinding
    private lateinit var learningSummary: LearnerSummary
    /**
     * Read by the inner adapter's getItemCount, so changing it changes the row count once the
     * adapter is notified.
     */
    private var expanded: Boolean = false

    private val pointsAdapter = PointsListAdapter()

    init {
        binding = LearningSummaryViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.view = this
        binding.pointsRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.pointsRecyclerView.adapter = pointsAdapter

    }

    fun onToggle() {
        expanded = !expanded
        // Required because getItemCount depends on expanded; without this call the list would keep
        // its old row count.
        pointsAdapter.notifyDataSetChanged()
        binding.root.clearAnimation()
        if (expanded) {
            // Rotations are absolute (180 when expanded, 0 when collapsed), so repeated toggles do
            // not add up.
            ViewCompat.animate(binding.disclosureIndicatorImage).rotation(180f).start()
        } else {
            ViewCompat.animate(binding.disclosureIndicatorImage).rotation(0f).start()
        }
    }

    fun update(learnerSummary: LearnerSummary) {
        this.learningSummary = learnerSummary
        binding.learningSummary = learnerSummary
        pointsAdapter.replaceItems(this.learningSummary.learnerCollectedPoints)
        // Matches the two-row cap in getItemCount: with 3 points, 2 are shown and the indicator
        // appears; with 2 or fewer nothing is hidden, so the indicator is removed.
        if (this.learningSummary.learnerCollectedPoints.size > 2) {
            binding.disclosureIndicatorLayout.visibility = View.VISIBLE
        } else {
            binding.disclosureIndicatorLayout.visibility = View.GONE
        }
        binding.invalidateAll()
    }

    inner class PointsListAdapter : RecyclerView.Adapter<PointsListAdapter.ViewHolder>() {
        private val pointsList: MutableList<LearnerCollectedPoint> = mutableListOf()

        /**
         * Copies the elements into the adapter's own list, so the adapter keeps its rows even if
         * the caller later changes the list it passed in.
         */
        fun replaceItems(items: List<LearnerCollectedPoint>) {
            pointsList.clear()
            pointsList.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val listItemBinding = PointsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(listItemBinding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(position, pointsList[position])
        }

        override fun getItemCount(): Int {
            // Example: with 5 points, collapsed shows 2 rows and expanded shows 5; 1 point gives 1
            // row either way; an empty list gives 0.
            return if (expanded) {
                pointsList.size
            } else pointsList.size.coerceAtMost(2)
        }

        inner class ViewHolder(private val listItemBinding: PointsListItemBinding) :
            RecyclerView.ViewHolder(listItemBinding.root) {
            fun bind(position: Int, item: LearnerCollectedPoint) {
                listItemBinding.point = item
                listItemBinding.executePendingBindings()
            }
        }
    }
}
