/*
 * Gson model that reads the "json" array into a nullable list of Content items.
 */
package ru.syvevo.entities.response.events.newevents.tennis

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.htmlcontent.Content

data class MatchContent(
    @SerializedName("json")
    val content: List<Content>?
)
