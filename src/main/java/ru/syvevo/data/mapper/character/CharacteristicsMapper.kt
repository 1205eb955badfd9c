/*
 * Builds the UI characteristics model from a possibly missing characteristics response, carrying
 * only the rating.
 */
package ru.syvevo.data.mapper.character

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UICharacteristicsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonuses.Characteristics

@Single
class CharacteristicsMapper : Mapper<Characteristics?, UICharacteristicsModel> {

    override fun transform(data: Characteristics?): UICharacteristicsModel {
        // A null response is accepted: the safe call yields a null rating, which orDefault then
        // handles like a missing rating.
        return data.let {
            UICharacteristicsModel(
                rating = it?.rating.orDefault()
            )
        }
    }
}
