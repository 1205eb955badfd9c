/*
 * Gson maps a tag, and unlike the other types here, its fields are var and can be changed after
 * parsing.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("uri")
    var uri: String,
)
