/*
 * Maps a top-stake bookmaker response to a UI model. It delegates the bonus to the injected bonus
 * mapper, replaces missing strings with empty ones and gives a missing id its orDefault value.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.domain.model.forecast.UIBookmakerTopStakeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.BookmakerTopStakeResponse

@Single
class BookmakerTopStakeMapper(
    private val bonusMapper: BonusMapper
) : Mapper<BookmakerTopStakeResponse?, UIBookmakerTopStakeModel> {
    override fun transform(data: BookmakerTopStakeResponse?): UIBookmakerTopStakeModel {
        // The bonus mapper is called even when the whole response is null, and it receives null.
        return UIBookmakerTopStakeModel(
            bonus = bonusMapper.transform(data?.bonus),
            id = data?.id.orDefault(),
            logoForWhiteBg = data?.logoForWhiteBg.orEmpty(),
            miniLogo = data?.miniLogo.orEmpty(),
            referralUri = data?.referralUri.orEmpty()
        )
    }
}
