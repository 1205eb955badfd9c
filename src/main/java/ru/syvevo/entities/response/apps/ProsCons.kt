/*
 * Maps one JSON item with an id and text; either may be null.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

data class ProsCons(
    @SerializedName("id") val id: Long?,
    @SerializedName("text") val text: String?
)
