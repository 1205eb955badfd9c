/*
 * Gson-mapped pagination in which the JSON total becomes count and more flags whether further
 * items exist.
 */
package ru.syvevo.entities.response

import com.google.gson.annotations.SerializedName

data class PaginationResponse(
        @SerializedName("total")
        val count: Int?,
        @SerializedName("more")
        val more: Boolean?
)
