/*
 * Holds one event of a bet for display, with its Int id overridden from DiffUtilModel.
 */
package ru.syvevo.domain.model.bet

import ru.syvevo.domain.model.DiffUtilModel

data class UIBetEventModel(
    override val id: Int,
    var eventDate: Long,
    var odds: Double,
    var league: String,
    var event: String,
    var bet: String,
    var betDescription: String,
    var statusId: Int
):DiffUtilModel<Int>()
