/*
 * Copies all-time statistics into the UI model one field at a time, with no arithmetic. Each
 * numeric field goes through orDefault, so a null response or a null field gets that fallback, and
 * statsRange defaults to an empty string.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIShortStatsForAllTimeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.ShortStatsAllTime

@Single
class ShortStatsForAllTimeMapper : Mapper<ShortStatsAllTime?, UIShortStatsForAllTimeModel> {
    override fun transform(data: ShortStatsAllTime?): UIShortStatsForAllTimeModel {
        // No percentage is rounded here, unlike ShortStatsMapper, which rounds two of them.
        return UIShortStatsForAllTimeModel(
            roi = data?.roi.orDefault(),
            profit = data?.profit.orDefault(),
            betsWonPercent = data?.betsWonPercent.orDefault(),
            betsLostPercent = data?.betsLostPercent.orDefault(),
            betsReturnPercent = data?.betsReturnPercent.orDefault(),
            betsWinCount = data?.betsWinCount.orDefault(),
            betsLossCount = data?.betsLossCount.orDefault(),
            betsRefundCount = data?.betsRefundCount.orDefault(),
            place = data?.place.orDefault(),
            expertRating = data?.expertRating.orDefault(),
            statsRange = data?.statsRange ?: ""
        )
    }
}
