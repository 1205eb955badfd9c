/*
 * Maps a stage standings block whose positions can arrive under several keys and in several JSON
 * shapes. It keeps the positions as raw JSON and converts them only on demand. toLeagueTableItem
 * calls getPositionsList to unwrap the positions into an untyped list, then builds a
 * LeagueTableItem with zero or empty placeholders for missing fields.
 */
package ru.syvevo.entities.response.events

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import ru.syvevo.entities.response.tables.Group
import ru.syvevo.entities.response.tables.LeagueTableItem
import ru.syvevo.entities.response.tables.LeagueTableItemAttributes
import ru.syvevo.entities.response.tables.Stage

data class GatewayStageTable(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName(value = "positions", alternate = ["table", "items", "standings", "teams"])
    val positionsElement: JsonElement? = null,
    @SerializedName("stage") val stage: Stage? = null,
    @SerializedName("group") val group: Group? = null
) {
    /**
     * Returns null when positions is absent, JSON null, a primitive, or an object without a data
     * or positions key. Elements come back as Gson's generic types, so objects become maps and
     * numbers become doubles.
     */
    fun getPositionsList(): List<Any>? {
        return if (positionsElement != null && !positionsElement.isJsonNull) {
            try {
                // Пробуем разные варианты парсинга
                val gson = Gson()
                when {
                    positionsElement.isJsonArray ->
                        gson.fromJson(positionsElement, object : TypeToken<List<Any>>() {}.type)

                    // An object is unwrapped only one level, and data is checked before positions,
                    // so an object holding both keys yields the data list.
                    positionsElement.isJsonObject && positionsElement.asJsonObject.has("data") ->
                        gson.fromJson(positionsElement.asJsonObject.get("data"), object : TypeToken<List<Any>>() {}.type)

                    positionsElement.isJsonObject && positionsElement.asJsonObject.has("positions") ->
                        gson.fromJson(positionsElement.asJsonObject.get("positions"), object : TypeToken<List<Any>>() {}.type)

                    else -> null
                }
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so callers only ever see null.
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun toLeagueTableItem(): LeagueTableItem {
        // Динамически парсим positions в список
        val positionsList = getPositionsList()

        // The same parsed list is passed as both positions and directPositions.
        return LeagueTableItem(
            id = this.id ?: 0,
            attributes = LeagueTableItemAttributes(
                this.id ?: 0,
                0,
                null,
                0,
                stageId = this.stage?.id ?: 0,
                stage = this.stage ?: Stage(0, "", ""),
                group = this.group ?: Group(0,"",""),
                location = this.location ?: "",
                positions = positionsList
            ),
            directPositions = positionsList
        )
    }
}
