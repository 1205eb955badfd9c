/*
 * Generic Gson envelope pairing a list of items under data with optional pagination.
 */
package ru.syvevo.entities.responce

import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
        @SerializedName("data")
        val results: List<T>,
        @SerializedName("pagination")
        val pagination: PaginationResponse?
)
