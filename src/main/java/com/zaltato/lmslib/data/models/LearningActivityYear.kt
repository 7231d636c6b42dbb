/*
 * Wraps a year read from JSON as a Lookup whose id is the year itself.
 */
package com.zaltato.lmslib.data.models

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.models.interfaces.Lookup
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningActivityYear(@SerializedName("year") val year: Int) : Parcelable, Lookup {
    override val id: Int get() = year
    override fun getDisplayName(context: Context?): String {
        // A year of 2 shows the localized overall label, or "" when context is null. Any other
        // year, such as 2024, shows as "2024".
        return if (year == 2) {
            context?.getString(R.string._lms_label_overall) ?: ""
        } else year.toString()
    }
}
