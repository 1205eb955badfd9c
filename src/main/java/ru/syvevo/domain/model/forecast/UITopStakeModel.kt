/*
 * Holds top-stake forecast data. Every parameter has a default, so the no-argument constructor
 * builds an empty instance.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.bet.UIBetTopStakeModel

/**
 * forecastId is the only val; every other field is var and can be reassigned after construction.
 */
data class UITopStakeModel(
    var author: UIAuthorModel = UIAuthorModel(),
    var bet: UIBetTopStakeModel = UIBetTopStakeModel(),
    var bg: String = "",
    var commentsCount: Int = 0,
    var forecastUri: String = "",
    var sportTypes: List<UILeagueTypeModel> = listOf(),
    val forecastId: Long = 0L,
)
