/*
 * Gson-mapped websocket stats message whose payload is read from dataStats, payload or data and
 * kept untyped until dataStatsFootball or dataStatsHockey converts it through AmpEntitiesUtils.
 * Routing info may sit under channel or options; effectiveOptions merges them, and
 * Options.effectiveSportId derives a numeric sport id.
 */
package ru.syvevo.entities.response.websocket.stats

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.stats.DataStatsFootball
import ru.syvevo.entities.response.stats.DataStatsHockey
import ru.syvevo.entities.util.AmpEntitiesUtils

data class SocketStatsResponse(
    @SerializedName("event")
    val event: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("channel")
    val channel: Options? = null,

    @SerializedName("options")
    val options: Options? = null,

    @SerializedName(value = "dataStats", alternate = ["payload", "data"])
    val dataStats: Any? = null,

    @SerializedName("result")
    val result: Boolean? = null
) {

    data class Options(
        @SerializedName("sportId")
        val sportId: Int? = null,

        @SerializedName("sport")
        val sport: String? = null,

        @SerializedName("matchId")
        val matchId: Int? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("view")
        val view: String? = null
    ) {
        /**
         * Возвращает sportId, если задан, иначе пытается распознать по строковому полю sport.
         */
        val effectiveSportId: Int
            get() {
                // A sportId of 0 counts as unset, like null; then "hockey" maps to 2 and any other
                // or missing sport to 1, e.g. sportId=0 with sport="hockey" gives 2.
                if (sportId != null && sportId != 0) return sportId
                return when (sport) {
                    "hockey" -> 2
                    else -> 1
                }
            }
    }

    /**
     * channel wins when both are present; the result is null only if neither arrived.
     */
    val effectiveOptions: Options?
        get() = channel ?: options

    fun dataStatsFootball(): DataStatsFootball? = AmpEntitiesUtils.getDataStatsFootball(dataStats)

    fun dataStatsHockey(): DataStatsHockey? = AmpEntitiesUtils.getDataStatsHockey(dataStats)
}
