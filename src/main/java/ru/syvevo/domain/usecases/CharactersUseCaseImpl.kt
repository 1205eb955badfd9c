/*
 * Streams the full character list from the characters repository, applying retryCall with the
 * caller's repeatCount and then flowOn. As a result, both the repository flow and the retryCall
 * operator run on the provider's io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.character.UICharacterModel
import ru.syvevo.domain.repository.CharactersRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class CharactersUseCaseImpl(
    private val testRepository: CharactersRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : CharactersUseCase {
    override operator fun invoke(repeatCount: Long): Flow<List<UICharacterModel>> = testRepository.getAllCharacters()
        .retryCall(repeatCount)
        .flowOn(dispatcher.io)
}
