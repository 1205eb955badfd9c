/*
 * Gson model of paging metadata in which every field is nullable; nextPageLink is typed Any, so
 * its JSON shape is not fixed.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("nextPageLink")
    val nextPageLink: Any?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pageCount")
    val pageCount: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?,
    @SerializedName("total")
    val total: Int?
)
