/*
 * Holds nullable card texts, an icon link, a point count and completion details for one advantage,
 * and can be passed with Java serialization.
 */
package ru.syvevo.domain.model.contests

import java.io.Serializable

data class AdvantagesCompetitions(
    val shortDescription: String?,
    val tooltip: String?,
    val cardTitle: String?,
    val description: String?,
    val pointsCount: Int?,
    val task: String?,
    val iconUrl: String?,
    val tournamentId: Long?,
    val completed: Boolean?,
    val completedAt: String?
): Serializable
