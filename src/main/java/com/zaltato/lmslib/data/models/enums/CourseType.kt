package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.R

/**
 * How an instructor-led course is given. Each constant is read from the int in @SerializedName.
 */
enum class CourseType(val labelResId: Int) {
    @SerializedName("1")
    CLASSROOM(R.string._lms_label_course_type_classroom),
    @SerializedName("2")
    WEBINAR(R.string._lms_label_course_type_webinar)
}
