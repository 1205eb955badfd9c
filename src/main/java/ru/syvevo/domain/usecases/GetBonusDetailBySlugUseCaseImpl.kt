/*
 * Loads bonus detail for a slug from the bonuses repository. It applies retryCall, then an io
 * flowOn, in the same order as the other use cases.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.repository.BonusesRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBonusDetailBySlugUseCaseImpl(
    private val bonusRepository: BonusesRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetBonusDetailBySlugUseCase {

    override fun invoke(bonusSlug: String, repeatCount: Long): Flow<UIBonusDetailModel> {
        // An empty or unknown slug reaches getDetailBySlug unchecked, since this method does no
        // validation.
        return bonusRepository.getDetailBySlug(bonusSlug).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
