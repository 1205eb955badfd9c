/*
 * Copies a contest bet response into the UI bet model one field at a time, with no defaults or
 * conversions.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.entities.response.contests.ContestBet

@Single
class ContestBetMapper : Mapper<ContestBet, UIContestBets> {
    override fun transform(data: ContestBet): UIContestBets {
        // Every field keeps its name except ampEventId, which becomes eventId; oddsEventId is
        // passed through separately.
        return UIContestBets(
            id = data.id,
            contestId = data.contestId,
            userId = data.userId,
            eventId = data.ampEventId,
            oddsEventId = data.oddsEventId,
            contestType = data.contestType,
            bet = data.bet,
            points = data.points
        )
    }
}
