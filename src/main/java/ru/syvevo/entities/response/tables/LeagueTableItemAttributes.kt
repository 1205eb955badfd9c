/*
 * Gson model of one standings row's attributes. The season arrives as an untyped value, and the
 * season getter turns it into a Season from null, a bare name string or a Gson object map.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

import ru.syvevo.entities.response.matches.Season

data class LeagueTableItemAttributes(
    @SerializedName("id")
    val id: Int,
    @SerializedName("season_id")
    val seasonId: Int,
    @SerializedName("season")
    val seasonAny: Any?,
    @SerializedName("competition_id")
    val competitionId: Int,
    @SerializedName("stage_id")
    val stageId: Int,
    @SerializedName("stage")
    val stage: Stage,
    @SerializedName("group")
    val group: Group,
    @SerializedName("location")
    val location: String,
    @SerializedName("positions")
    val positions: List<Any>?
) {
    /**
     * Built again on every access, and any other type throws. Example: {"id": 3.0, "name": "A"}
     * gives Season(3, "A"), and a map without a numeric id gives id 0.
     */
    val season: Season get() = when (val s = seasonAny) {
        null -> Season(0, "")
        is String -> Season(0, s)
        is LinkedTreeMap<*, *> -> Season(
            (s["id"] as? Number)?.toInt() ?: 0,
            s["name"] as String?
        )
        else -> throw IllegalArgumentException("Unexpected type for field")
    }
}
