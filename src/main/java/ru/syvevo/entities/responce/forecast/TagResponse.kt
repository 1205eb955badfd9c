/*
 * Holds a tag decoded by Gson; unlike its sibling classes, its properties are mutable var.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName

data class TagResponse(
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String,
        @SerializedName("uri")
        var uri: String
)
