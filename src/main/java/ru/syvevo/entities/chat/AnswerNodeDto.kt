package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * A node of the answer-base menu: kind "submenu" holds children, "answer" is selected by id,
 * "link" opens url.
 */
data class AnswerNodeDto(
    @SerializedName("id") val id: String,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("children") val children: List<AnswerNodeDto>? = null,
)
