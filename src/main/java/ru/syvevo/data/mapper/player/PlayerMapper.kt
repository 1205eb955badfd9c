/*
 * Converts a nullable player response into a UiPlayerModel with no null fields. Strings fall back
 * through orEmpty and numbers through orDefault, so a null response gives a model of defaults
 * only.
 */
package ru.syvevo.data.mapper.player

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.player.UiPlayerModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.player.PlayerResponse

@Single
class PlayerMapper : Mapper<PlayerResponse?, UiPlayerModel> {

    override fun transform(data: PlayerResponse?): UiPlayerModel {
        // English and Russian name variants are both copied as given, and no choice between them
        // is made here.
        return UiPlayerModel(
            assist = data?.assist.orDefault(),
            birthDate = data?.birthDate.orEmpty(),
            firstNameEn = data?.firstNameEn.orEmpty(),
            firstNameRu = data?.firstNameRu.orEmpty(),
            goals = data?.goals.orDefault(),
            id = data?.id.orDefault(),
            lastNameEn = data?.lastNameEn.orEmpty(),
            lastNameRu = data?.lastNameRu.orEmpty(),
            matches = data?.matches.orDefault(),
            nameEn = data?.nameEn.orEmpty(),
            nameRu = data?.nameRu.orEmpty(),
            number = data?.number.orDefault(),
            position = data?.position.orEmpty(),
            redcards = data?.redcards.orDefault()
        )
    }
}
