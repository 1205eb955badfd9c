/*
 * Gson model that reads only a numeric "id" as a Long.
 */
package ru.syvevo.entities.response.feedback

import com.google.gson.annotations.SerializedName

data class CreateFeedbackResponse(
    @SerializedName("id")
    val id: Long
)
