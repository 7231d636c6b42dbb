/*
 * Holds one SCORM progress record that Gson fills from the JSON keys in each @SerializedName and
 * that @Parcelize makes parcelable, so it can travel in a Bundle or Intent.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.enums.ProgressCompletionStatus
import kotlinx.parcelize.Parcelize

/**
 * Only scormDuration, scormScore, scormStatus and unitPageTitle are public; the private fields
 * still take part in parceling, equals, hashCode and copy.
 */
@Parcelize
data class SCORMDetails(
    @SerializedName("learnerID")
    private val learnerID: Int,
    @SerializedName("learnerUserID")
    private val learnerUserID: Int,
    @SerializedName("learningActivityID")
    private val learningActivityID: Int,
    @SerializedName("progressCompletionStatus")
    private val progressCompletionStatus: ProgressCompletionStatus,
    @SerializedName("progressPageNumber")
    private val progressPageNumber: Int,
    @SerializedName("progressTime")
    private val progressTime: Int,
    @SerializedName("scormData")
    private val scormData: String,
    @SerializedName("scormDuration")
    val scormDuration: String,
    @SerializedName("scormScore")
    val scormScore: Int,
    @SerializedName("scormStatus")
    val scormStatus: String,
    @SerializedName("tableContaintDefinitionID")
    private val tableContaintDefinitionID: String,
    @SerializedName("unitPageTitle")
    val unitPageTitle: String
) : Parcelable
