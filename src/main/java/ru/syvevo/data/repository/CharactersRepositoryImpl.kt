/*
 * Fetches characters from CharacterService, either the full list or a search by name, and turns
 * each result into a UICharacterModel with CharacterMapper. Both methods take the same path: call
 * the service, read results, treat null as empty, map each item, and hand the list to emitFlow.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.CharacterService
import ru.syvevo.data.mapper.character.CharacterMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.character.UICharacterModel
import ru.syvevo.domain.repository.CharactersRepository

/**
 * Koin creates one shared instance, so every caller uses the same service and mapper.
 */
@Single
class CharactersRepositoryImpl(
    private val locationService: CharacterService,
    private val locationMapper: CharacterMapper,
) : CharactersRepository {

    override fun getAllCharacters(): Flow<List<UICharacterModel>> {
        return emitFlow {
            // orEmpty turns a null results field into an empty list, so the block returns an empty
            // list rather than throwing.
            locationService.getCharacterList()
                .results
                .orEmpty()
                .map { locationMapper.transform(it) }
        }
    }

    override fun searchCharacterByName(name: String): Flow<List<UICharacterModel>> {
        return emitFlow {
            // name goes to the service unchanged, and a null results field again gives an empty
            // list.
            locationService.searchCharacterByName(name)
                .results
                .orEmpty()
                .map { locationMapper.transform(it) }
        }
    }
}
