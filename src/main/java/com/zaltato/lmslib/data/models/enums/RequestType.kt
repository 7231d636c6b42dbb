package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * The type of a learning request; id is sent as the request type id. Each constant is read from
 * the int in @SerializedName.
 */
enum class RequestType(val id: Int, val labelResId: Int, val iconResId: Int) {
    @SerializedName("1")
    ENROLLMENT(1, R.string._lms_label_request_type_enrollment, R.drawable._lms_ic_request_type_enrollment),
    @SerializedName("2")
    NEW_COURSE(2, R.string._lms_label_request_type_new_course, R.drawable._lms_ic_request_type_new_course),
    @SerializedName("3")
    WITHDRAWAL(3, R.string._lms_label_request_type_withdrawal, R.drawable._lms_ic_request_type_withdrawal),
    @SerializedName("4")
    OTHER(4, R.string._lms_label_request_type_others, R.drawable._lms_ic_request_type_other);

    companion object {
        /**
         * An id that names no type gives OTHER.
         */
        fun fromId(id: Int): RequestType = values().firstOrNull { it.id == id } ?: OTHER
    }
}
