/*
 * Wraps the untyped Gson "data" payload and converts it on demand to football or hockey stats
 * through AmpEntitiesUtils, both nullable.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.util.AmpEntitiesUtils

data class Stats(
    @SerializedName("data")
    val data: Any
) {

    /**
     * Converts again on every call, because the result is not cached.
     */
    fun football(): DataStatsFootball? {
        return AmpEntitiesUtils.getDataStatsFootball(data)
    }

    fun hockey(): DataStatsHockey? {
        return AmpEntitiesUtils.getDataStatsHockey(data)
    }

}
