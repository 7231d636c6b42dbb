package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * Who a call is made as; value is sent as requestSource. Each constant is read from the int in
 * @SerializedName.
 */
enum class RequestSource(val value: Int) {
    @SerializedName("1")
    LEARNER(1),
    @SerializedName("2")
    MANAGER(2),
    @SerializedName("3")
    ADMIN(3)
}
