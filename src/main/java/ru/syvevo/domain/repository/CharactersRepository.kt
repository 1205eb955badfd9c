/*
 * Declares two character reads, each a Flow of a list: every character, or only those found by
 * name.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.character.UICharacterModel

interface CharactersRepository {
    fun getAllCharacters(): Flow<List<UICharacterModel>>

    /**
     * The name is required.
     */
    fun searchCharacterByName(name: String): Flow<List<UICharacterModel>>
}
