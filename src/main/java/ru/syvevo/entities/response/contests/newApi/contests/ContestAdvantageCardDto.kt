/*
 * Models one advantage card read from JSON through Gson, with every field nullable and defaulting
 * to null. Several values may arrive under either of two keys, and the effective getters merge
 * each pair on every read.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestAdvantageCardDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("advantageId") val advantageId: Long? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("task") val task: String? = null,
    @SerializedName("points") val points: Long? = null,
    @SerializedName("pointsCount") val pointsCount: Long? = null,
    @SerializedName("tourId") val tourId: Long? = null,
    @SerializedName("tournamentId") val tournamentId: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("shortDescription") val shortDescription: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("tooltip") val tooltip: String? = null,
    @SerializedName("cardTitle") val cardTitle: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("priority") val priority: Int? = null,
) : Serializable {
    // Each value prefers the first field and falls back to its alternate one.
    val effectiveAdvantageId: Long? get() = id ?: advantageId
    /**
     * Only null falls through, so an empty kind string still wins over task.
     */
    val effectiveKind: String? get() = kind ?: task
    /**
     * For example, points 0 with pointsCount 40 yields 0, while points null with pointsCount 40
     * yields 40.
     */
    val effectivePoints: Long? get() = points ?: pointsCount
    /**
     * These getters have no backing fields, so Gson skips them, and the data-class equals, copy
     * and toString ignore them.
     */
    val effectiveTourId: Long? get() = tourId ?: tournamentId
}
