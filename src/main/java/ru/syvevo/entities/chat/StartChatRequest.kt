package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/** Тело запроса на старт чата. */
data class StartChatRequest(
    @SerializedName("pageUrl") val pageUrl: String? = null,
)
