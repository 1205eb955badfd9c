/*
 * Models one websocket timeline message decoded by Gson, where "channel" or "options" fills
 * options and "data" or "payload" fills dataElement. The event list is not stored: each read of
 * data parses dataElement again through parseTimelineEvents, creating a new Gson every time.
 */
package ru.syvevo.entities.response.websocket.timeline

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Timeline (события) по матчу.
 * Источник вложенных data может быть `data` или `payload`.
 */
data class MatchTimelineResponse(
    val event: String? = null,
    val type: String? = null,
    @SerializedName(value = "channel", alternate = ["options"])
    val options: Options? = null,
    @SerializedName(value = "data", alternate = ["payload"])
    val dataElement: JsonElement? = null,
    @SerializedName("result")
    val result: Boolean? = null
) {
    /** Единообразный доступ: парсит `data`/`payload` и возвращает список событий. */
    val data: List<TimelineEvent>? get() = parseTimelineEvents(dataElement)

    /**
     * Returns null for an absent element, JSON null, a primitive, an object with no array under
     * "events" or "data", or any parse failure.
     */
    private fun parseTimelineEvents(elem: JsonElement?): List<TimelineEvent>? {
        if (elem == null || elem.isJsonNull) return null
        return try {
            val gson = Gson()
            when {
                elem.isJsonArray -> {
                    val listType = object : TypeToken<List<TimelineEvent>>() {}.type
                    gson.fromJson<List<TimelineEvent>>(elem, listType)
                }
                elem.isJsonObject -> {
                    val objElem = elem.asJsonObject
                    // Поиск типичных ключей с массивом событий
                    val candidates = arrayOf("events", "data")
                    var arrElem: JsonElement? = null
                    for (c in candidates) {
                        // Keys are tried in order and null values skipped, so {"events": null,
                        // "data": [...]} yields the data array, while a non-null, non-array
                        // "events" value stops the search and gives null.
                        if (objElem.has(c) && !objElem.get(c).isJsonNull) {
                            arrElem = objElem.get(c)
                            break
                        }
                    }
                    if (arrElem != null && arrElem.isJsonArray) {
                        val listType = object : TypeToken<List<TimelineEvent>>() {}.type
                        gson.fromJson<List<TimelineEvent>>(arrElem, listType)
                    } else null
                }
                else -> null
            }
        } catch (e: Exception) {
            // A malformed event is printed here and the data getter returns null rather than
            // throwing.
            e.printStackTrace(); null
        }
    }
}
