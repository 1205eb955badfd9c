/*
 * Holds the attachment's "full_uri" string, which Gson fills from JSON.
 */
package ru.syvevo.entities.response.news

import com.google.gson.annotations.SerializedName

data class AttachmentModel (
    @SerializedName("full_uri")
    val full_uri: String
)
