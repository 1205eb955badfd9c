/*
 * Holds one timeline participant as read by Gson, keeping the attributes object untyped and
 * converting it to Attributes only when it is read. Each read of attributes serializes the raw
 * value to JSON with a shared writer, then parses that text as Attributes, yielding null on any
 * exception.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.util.fromJsonThrowable

data class Participant(
    @SerializedName("attributes")
    val attributesJson: Any,
    @SerializedName("participant_id")
    val participantId: Int,
    @SerializedName("person")
    val person: Person?,
    @SerializedName("role")
    val role: Int,
    @SerializedName("team")
    val team: Team,
    @SerializedName("timeline_type")
    val timelineType: Int,
    @SerializedName("type")
    val type: Int
) {
    val attributes: Attributes? get() {
        return try {
            Gson().fromJsonThrowable(attributesToJson(attributesJson), Attributes::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    private fun attributesToJson(value: Any): String = attributesWriter.toJson(value)

    private companion object {
        // Whole doubles such as 2.0 are written as 2, so a string field reads "2" rather than
        // "2.0".
        val attributesWriter: Gson = GsonBuilder()
            .registerTypeAdapter(Double::class.javaObjectType, JsonSerializer<Double> { src, _, _ ->
                if (src % 1.0 == 0.0) JsonPrimitive(BigDecimal(src).toBigInteger()) else JsonPrimitive(src)
            })
            .create()
    }
}
