/*
 * Converts a character response into the UI character model, so no text field in the result is
 * ever null; Koin supplies one shared instance.
 */
package ru.syvevo.data.mapper.character

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.character.UICharacterModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.character.CharacterInfoResponse

@Single
class CharacterMapper : Mapper<CharacterInfoResponse, UICharacterModel> {

    override fun transform(data: CharacterInfoResponse): UICharacterModel {
        return data.let {
            // The id is passed through orDefault, while each text field uses orEmpty, which turns
            // a null string into an empty one.
            UICharacterModel(
                id = it.id.orDefault(),
                name = it.name.orEmpty(),
                species = it.species.orEmpty(),
                status = it.status.orEmpty(),
                gender = it.gender.orEmpty(),
                image = it.image.orEmpty()
            )
        }
    }
}
