/*
 * Fetches one bonus's detail model by id from the bonuses repository and hands the caller's
 * repeatCount to retryCall. Because flowOn comes last, both the fetch and retryCall run on the
 * provider's io dispatcher.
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
class BonusDetailUseCaseImpl(
    private val testRepository: BonusesRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : BonusDetailUseCase {
    override operator fun invoke(bonusId: Long, repeatCount: Long): Flow<UIBonusDetailModel> =
        testRepository.getDetail(bonusId)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
}
