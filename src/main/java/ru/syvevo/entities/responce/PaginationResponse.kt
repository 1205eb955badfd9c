/*
 * Gson model of a total count and a more flag, both nullable.
 */
package ru.syvevo.entities.responce

import com.google.gson.annotations.SerializedName

data class PaginationResponse (
        @SerializedName("total")
        val count: Int?,
        @SerializedName("more")
        val more: Boolean?
)
