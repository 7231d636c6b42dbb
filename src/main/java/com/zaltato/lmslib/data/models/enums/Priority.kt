/*
 * Each constant carries the same number as id, for sending back, and a label resource. The codes
 * run from 1 to 5.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class Priority(val id: Int, val labelResId: Int) {
    /**
     * id repeats the serialized code, so a value read and sent again keeps its number. For
     * example, "3" reads as HIGH, whose id is 3.
     */
    @SerializedName("1")
    LOW(1, R.string._lms_label_priority_low),
    @SerializedName("2")
    MEDIUM(2, R.string._lms_label_priority_medium),
    @SerializedName("3")
    HIGH(3, R.string._lms_label_priority_high),
    @SerializedName("4")
    VERY_HIGH(4, R.string._lms_label_priority_very_high),
    @SerializedName("5")
    URGENT(5, R.string._lms_label_priority_urgent)
}
