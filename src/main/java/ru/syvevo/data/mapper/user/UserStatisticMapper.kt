/*
 * Builds the UI statistics model from a server statistics response. Absent scalar values are
 * filled through orDefault, and the odds and each bet are handed to the injected odds and bet
 * mappers.
 */
package ru.syvevo.data.mapper.user

import kotlin.math.roundToInt
import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.bet.OddsMapper
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.UserStatisticResponse

@Single
class UserStatisticMapper(
    private val oddsMapper: OddsMapper,
    private val betMapper: BetMapper
) : Mapper<UserStatisticResponse, UIUserStatisticModel> {

    /**
     * A null bets list becomes an empty list, while odds are passed to the odds mapper unchanged,
     * null or not.
     */
    override fun transform(data: UserStatisticResponse): UIUserStatisticModel = with(data) {
        // Lost and return percentages are rounded to whole numbers before defaulting, so 12.5
        // becomes 13 and 12.4 becomes 12. A NaN value makes roundToInt throw.
        UIUserStatisticModel(
            userId = userId.orDefault(),
            place = place ?: "",
            roi = roi.orDefault(),
            betsCount = betsCount.orDefault(),
            profit = profit.orDefault(),
            betsWonPercent = betsWonPercent.orDefault(),
            betsLostPercent = betsLostPercent?.roundToInt().orDefault(),
            betsReturnPercent = betsReturnPercent?.roundToInt().orDefault(),
            odds = oddsMapper.transform(odds),
            bets = bets?.map(betMapper::transform) ?: emptyList()
        )
    }
}
