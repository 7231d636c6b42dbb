/*
 * A Parcelable response type that carries only one private Int.
 */
package com.zaltato.lmslib.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestActionReponse(
    private val dummy: Int
) : Parcelable
