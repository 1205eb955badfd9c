/*
 * Gson model of page metadata: item count, page count and next/prev strings, each nullable.
 */
package ru.syvevo.entities.responce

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
