/*
 * League season with required name, string dates and season id and name; timestamps and prizes may
 * be null.
 */
package ru.syvevo.domain.model.contests

data class SeasonLeagueModel(
    val name: String,
    val startDate: String,
    val endDate: String,
    val createdAt: String?,
    val updatedAt: String?,
    val publishedAt: String?,
    val prizes: List<UIPrizeModel>?,
    val seasonId: Int,
    val seasonName: String,
    )
