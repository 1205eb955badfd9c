/*
 * Copies the ten characteristic scores from a possibly null response into the UI model. Each
 * missing score takes the value orDefault supplies, so a null input yields a model filled with
 * defaults rather than failing.
 */
package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bookmaker.UICharacteristicsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.Characteristics

@Single
class CharacteristicsMapper : Mapper<Characteristics?, UICharacteristicsModel> {
    override fun transform(data: Characteristics?): UICharacteristicsModel {
        return UICharacteristicsModel(
            rating = data?.rating.orDefault(),
            linePre = data?.linePre.orDefault(),
            lineLive = data?.lineLive.orDefault(),
            coefficients = data?.coefficients.orDefault(),
            userRating = data?.userRating.orDefault(),
            support = data?.support.orDefault(),
            bonuses = data?.bonuses.orDefault(),
            tech = data?.tech.orDefault(),
            finance = data?.finance.orDefault(),
            reliability = data?.reliability.orDefault()
        )
    }
}
