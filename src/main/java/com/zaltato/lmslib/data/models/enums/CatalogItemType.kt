package com.zaltato.lmslib.data.models.enums

import com.google.gson.annotations.SerializedName

/**
 * The kind of a catalog item or learning activity; value is sent as catalogueType. Each constant
 * is read from the int in @SerializedName.
 */
enum class CatalogItemType(val value: Int) {
    @SerializedName("1")
    INSTRUCTOR_LED(1),
    @SerializedName("2")
    SELF_PACED(2),
    @SerializedName("3")
    PROGRAM(3)
}
