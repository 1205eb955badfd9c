/*
 * Maps a BetTopStakeResponse that may be null to a UIBetTopStakeModel. The bookmaker is handed to
 * BookmakerTopStakeMapper, even when it is null, rather than to the BookmakerMapper used for
 * regular bets.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerTopStakeMapper
import ru.syvevo.domain.model.bet.UIBetTopStakeModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.BetTopStakeResponse

@Single
class BetTopStakeMapper(
    private val bookmakerTopStakeMapper: BookmakerTopStakeMapper
): Mapper<BetTopStakeResponse?, UIBetTopStakeModel> {

    override fun transform(data: BetTopStakeResponse?): UIBetTopStakeModel {
        return data.run {
            // stake, event and league are text fields that fall back to empty strings. eventDate,
            // odds and percent go through orDefault.
            UIBetTopStakeModel(
                bookmaker = bookmakerTopStakeMapper.transform(this?.bookmaker),
                event = this?.event.orEmpty(),
                eventDate = this?.eventDate.orDefault(),
                league = this?.league.orEmpty(),
                odds = this?.odds.orDefault(),
                percent = this?.percent.orDefault(),
                stake = this?.stake.orEmpty()
            )
        }
    }
}
