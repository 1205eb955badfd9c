/*
 * Gson-mapped messenger entry; every field is nullable, so any JSON key may be absent.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class MessengerDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null,
)
