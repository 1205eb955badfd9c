/*
 * Holds one top-stake entry for display; every field has a default, so UIBetTopStakeModel() builds
 * an instance without arguments.
 */
package ru.syvevo.domain.model.bet

import ru.syvevo.domain.model.forecast.UIBookmakerTopStakeModel

data class UIBetTopStakeModel(
    var bookmaker: UIBookmakerTopStakeModel = UIBookmakerTopStakeModel(),
    var event: String = "",
    var eventDate: Long = 0L,
    var league: String = "",
    var odds: Double = 0.0,
    var percent: Int = 0,
    var stake: String = ""
)
