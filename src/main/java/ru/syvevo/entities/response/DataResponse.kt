/*
 * Generic Gson wrapper that puts the JSON data array into results, alongside optional pagination.
 */
package ru.syvevo.entities.response

import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
        @SerializedName("data")
        val results: List<T>, @SerializedName("pagination")
        val pagination: PaginationResponse?)
