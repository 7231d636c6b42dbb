package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * What the user may do with, or is told about, a catalog item (its allowedActions). Each constant
 * is read from the int in @SerializedName.
 */
enum class CourseAction {
    @SerializedName("1")
    ENROLL,
    @SerializedName("2")
    ENROLL_LEARNERS,
    @SerializedName("3")
    FULL,
    @SerializedName("4")
    ALREADY_HAVE_COURSE,
    @SerializedName("5")
    LEARNER_ENROLLED,
    @SerializedName("6")
    ENROLLMENT_SUBMITTED,
    @SerializedName("7")
    ENROLLMENT_STARTS_ON,
    @SerializedName("8")
    ENROLLMENT_ENDS_ON,
    @SerializedName("9")
    ALREADY_STARTED
}
