/*
 * Parcelable Gson model wrapping a list of training providers, read from the JSON key
 * internalTrainingProviders into the property providers.
 */
package com.zaltato.lmslib.data.models.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zaltato.lmslib.data.models.TrainingProvider
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainingProviderResponse(
    @SerializedName("internalTrainingProviders") val providers: List<TrainingProvider>
) : Parcelable
