package com.zaltato.lmslib.ui.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.databinding.ExamListItemBinding

/**
 * A RecyclerView adapter that shows exam names, one row per exam, and passes the tapped Exam to
 * onExamClick. setItems replaces the list wholesale and redraws every row. Each holder's single
 * click listener resolves the exam from its current adapter position when tapped, so rows that
 * moved or were rebound still report the right item.
 */
class ExamsListAdapter : RecyclerView.Adapter<ExamsListAdapter.ViewHolder>() {
    private val examsList: MutableList<Exam> = mutableListOf()
    /**
     * When this is null, taps on rows are ignored.
     */
    var onExamClick: ((Exam)->Unit)? = null

    fun setItems(items: List<Exam>) {
        examsList.clear()
        examsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemBinding = ExamListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(listItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, examsList[position])
    }

    override fun getItemCount(): Int {
        return examsList.size
    }

    inner class ViewHolder(private val examListItemBinding: ExamListItemBinding) :RecyclerView.ViewHolder(examListItemBinding.root) {
        init {
            itemView.setOnClickListener { handleClick(it)  }
        }

        private fun handleClick(view: View) {
            val position = bindingAdapterPosition
            // Skips taps on a row that has no adapter position, for example one that is being
            // removed, because looking up index -1 would throw.
            if (position == RecyclerView.NO_POSITION) return
            this@ExamsListAdapter.onExamClick?.invoke(examsList[position])
        }

        fun bind(position: Int, item: Exam) {
            examListItemBinding.titleLabel.text = item.name
            examListItemBinding.executePendingBindings()
        }
    }
}
