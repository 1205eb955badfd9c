/*
 * Gson-mapped media item whose full_uri JSON field is read into sourceUri.
 */
package ru.syvevo.entities.responce.media

import com.google.gson.annotations.SerializedName

data class MediaModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("full_uri")
    val sourceUri: String
)
