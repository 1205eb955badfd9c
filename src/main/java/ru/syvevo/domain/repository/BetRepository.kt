/*
 * Declares where bets come from and how votes for or against them are sent. Each call returns a
 * Flow, and getBets takes an optional filter string.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.bet.UIBetModel

interface BetRepository {
    fun getBets(filter: String?): Flow<List<UIBetModel>>
    fun voteFor(ids: String): Flow<UIIsSuccessModel>
    fun voteAgainst(ids: String): Flow<UIIsSuccessModel>

}
