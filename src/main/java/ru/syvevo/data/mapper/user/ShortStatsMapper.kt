/*
 * Maps the short statistics block that UserDataMapper passes in into its UI model, and fills null
 * fields through orDefault.
 */
package ru.syvevo.data.mapper.user

import kotlin.math.roundToLong
import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIShortStatsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.ShortStatsResponse

@Single
class ShortStatsMapper : Mapper<ShortStatsResponse?, UIShortStatsModel> {
    override fun transform(data: ShortStatsResponse?): UIShortStatsModel {
        // The lost and return percentages are rounded to whole numbers before the default applies:
        // 33.5 becomes 34 and 12.4 becomes 12. The won percentage is passed on unrounded, and
        // roundToLong throws on NaN.
        return UIShortStatsModel(
            place = data?.place.orDefault(),
            roi = data?.roi.orDefault(),
            betsCount = data?.betsCount.orDefault(),
            profit = data?.profit.orDefault(),
            betsWonPercent = data?.betsWonPercent.orDefault(),
            betsLostPercent = data?.betsLostPercent?.roundToLong().orDefault(),
            betsReturnPercent = data?.betsReturnPercent?.roundToLong().orDefault(),
        )
    }
}
