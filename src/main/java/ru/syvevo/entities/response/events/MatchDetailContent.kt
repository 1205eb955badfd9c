package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * The match description as a tree of content nodes; null when "json" is absent.
 */
data class MatchDetailContent(
    @SerializedName("json")
    val json: List<Content>? = null,
)
