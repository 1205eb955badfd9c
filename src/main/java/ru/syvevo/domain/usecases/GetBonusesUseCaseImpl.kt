/*
 * Koin factory use case that hands filters and fields unchanged to the bonus repository and shifts
 * the resulting Flow of bonus lists onto dispatcher.io.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.repository.BonusRepository

@Factory
class GetBonusesUseCaseImpl(
    repository: BonusRepository,
    dispatcher: CoroutineDispatcherProvider
) : GetBonusesUseCase {

    private val repository = repository
    private val dispatcher = dispatcher

    override fun getBonuses(
        filters: Map<String, String>,
        fields: String
    ): Flow<List<UIBonusModel>> {
        // No retryCall here, unlike the single-bonus use cases, so an error from the repository
        // flow is not retried at this layer.
        return repository.getBonuses(filters, fields)
            .flowOn(dispatcher.io)
    }
}
