package ru.syvevo.entities

import com.google.gson.annotations.SerializedName

/**
 * A related entity that sits one level down, under "data", as id plus attributes.
 */
data class DataSmartResponse<T>(
    @SerializedName("data")
    val data: Data<T>?
) {
    /**
     * Gson leaves id null and attributes null when their keys are absent.
     */
    data class Data<T>(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("attributes")
        val attributes: T
    )
}
