/*
 * Each constant pairs the label and colour resources that show a request's status. Each of the
 * four codes 1 to 4 has its own colour.
 */
package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * Each constant is read from the int in @SerializedName.
 */
enum class RequestStatus(val labelRes: Int, val colorRes: Int) {
    @SerializedName("1")
    SUBMITTED(R.string._lms_label_approvals_refiner_type_submitted, R.color._lms_request_status_submitted),
    @SerializedName("2")
    APPROVED(R.string._lms_label_approvals_refiner_type_approved, R.color._lms_request_status_approved),
    @SerializedName("3")
    REJECTED(R.string._lms_label_approvals_refiner_type_rejected, R.color._lms_request_status_rejected),
    /**
     * FORWARDED is the highest code, 4. Gson reads any int outside 1 to 4 as null.
     */
    @SerializedName("4")
    FORWARDED(R.string._lms_label_approvals_refiner_type_forwarded, R.color._lms_request_status_forwarded)
}
