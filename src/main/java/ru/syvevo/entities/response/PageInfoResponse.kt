/*
 * Gson-mapped page info holding a count, a page total and next and previous links. Every field is
 * nullable.
 */
package ru.syvevo.entities.response

import com.google.gson.annotations.SerializedName

data class PageInfoResponse(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("next")
        val next: String?,
        @SerializedName("pages")
        val pages: Int?,
        @SerializedName("prev")
        val prev: String?
)
