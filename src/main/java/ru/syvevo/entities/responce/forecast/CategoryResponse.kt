/*
 * Gson fills a category's id, title and URI from the matching JSON keys.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("uri")
    var uri: String
)
