package ru.syvevo.entities

import com.google.gson.annotations.SerializedName

/**
 * A page of a list together with the total count of items on all pages.
 */
data class SmartWitchTotalResponse<T>(
    @SerializedName("data")
    val data: List<T> = emptyList(),
    @SerializedName("total")
    val total: Int? = null
)
