/*
 * Gson-mapped chat conversation: id and status are non-null, and contactEmail may be null.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class ConversationDto(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("contactEmail") val contactEmail: String? = null,
)
