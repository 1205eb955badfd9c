/*
 * Holds a bet's four vote counts: forr, against, total and voted.
 */
package ru.syvevo.domain.model.bet

data class UIBetVoteModel(
    var forr: Int,
    var against: Int,
    var total: Int,
    var voted: Int
)
