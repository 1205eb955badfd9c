/*
 * Converts one event of a bet into a UIBetEventModel. BetMapper and BetNewMapper call it for each
 * entry, and an entry may be null. A null input still produces a model.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bet.UIBetEventModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.BetEventResponse

@Single
class BetEventMapper: Mapper<BetEventResponse?, UIBetEventModel> {

    override fun transform(data: BetEventResponse?): UIBetEventModel {
        return data.run {
            // id is taken from eventEeid. id, date, odds and status go through orDefault, and text
            // fields become empty strings when they are missing.
            UIBetEventModel(
                id = this?.eventEeid.orDefault(),
                eventDate = this?.eventDate.orDefault(),
                odds = this?.odds.orDefault(),
                league = this?.league.orEmpty(),
                event = this?.event.orEmpty(),
                bet = this?.bet.orEmpty(),
                betDescription = this?.betDescription.orEmpty(),
                statusId = this?.statusId.orDefault(),
            )
        }
    }
}
