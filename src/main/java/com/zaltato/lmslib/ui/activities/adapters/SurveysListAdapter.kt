/*
 * Shows surveys in a RecyclerView, one row per survey labelled with its name. setItems clears and
 * refills surveysList and redraws every row. Binding and the click listener both read that list by
 * position, so changes made to it directly are not announced to the RecyclerView. A tap reaches
 * onSurveyClick only when a handler is set.
 */
package com.zaltato.lmslib.ui.activities.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltato.lmslib.data.models.Survey
import com.zaltato.lmslib.databinding.SurveyListItemBinding

internal class SurveysListAdapter : RecyclerView.Adapter<SurveysListAdapter.ViewHolder>() {
    val surveysList: ArrayList<Survey> = ArrayList()
    var onSurveyClick: ((Survey) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Survey>) {
        this.surveysList.clear()
        this.surveysList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SurveyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.surveysList[position]
        holder.bind(position, item)
    }

    override fun getItemCount(): Int {
        return this.surveysList.size
    }

    inner class ViewHolder(private val surveyListItemBinding: SurveyListItemBinding) :
        RecyclerView.ViewHolder(surveyListItemBinding.root) {

        init {
            itemView.setOnClickListener {
                // Resolved when tapped so the survey matches the holder's current row; a holder
                // with no position ignores the tap.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSurveyClick?.invoke(surveysList[position])
                }
            }
        }

        fun bind(position: Int, item: Survey) {
            // Only the name is shown; executePendingBindings applies pending binding work at once
            // instead of on the next frame.
            this.surveyListItemBinding.titleLabel.text = item.name
            this.surveyListItemBinding.executePendingBindings()
        }

    }

}
