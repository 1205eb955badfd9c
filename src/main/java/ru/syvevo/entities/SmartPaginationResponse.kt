package ru.syvevo.entities

import com.google.gson.annotations.SerializedName

/**
 * A page of a list; a missing "data" key gives null, not an empty list.
 */
data class SmartPaginationResponse<T>(
    @SerializedName("data")
    val data: List<T>?
)
