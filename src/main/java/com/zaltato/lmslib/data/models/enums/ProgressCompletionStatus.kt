package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * A unit's progress; value is what UpdateUnitStatus sends. Each constant is read from the int in
 * @SerializedName.
 */
enum class ProgressCompletionStatus(val value: Int) {
    @SerializedName("1")
    NOT_STARTED(1),
    @SerializedName("2")
    IN_PROGRESS(2),
    @SerializedName("3")
    COMPLETED(3)
}
