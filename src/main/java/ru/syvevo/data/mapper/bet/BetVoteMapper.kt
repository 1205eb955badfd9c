/*
 * Converts the vote data of a bet into a UIBetVoteModel. BetMapper and BetNewMapper pass the votes
 * in even when they are null, and every field then comes from orDefault.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bet.UIBetVoteModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.BetVoteResponse

@Single
class BetVoteMapper: Mapper<BetVoteResponse?, UIBetVoteModel> {

    override fun transform(data: BetVoteResponse?): UIBetVoteModel {
        return data.run {
            UIBetVoteModel(
                forr = this?.forr.orDefault(),
                against = this?.against.orDefault(),
                total = this?.total.orDefault(),
                voted = this?.voted.orDefault()
            )
        }
    }
}
