/*
 * Builds a paged stream of bonus models. It forwards the filter, field, sort, exclusion, index and
 * list arguments to the bonuses repository and takes the flow of its result, whose upstream runs
 * on the provider's io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.repository.BonusesRepository

@Factory
class BonusesUseCaseImpl(
    private val bonusesRepository: BonusesRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : BonusesUseCase {
    /**
     * An exceptBonusId of 0 is sent to the repository as null, the same as passing no id. Any
     * other value, including a negative one, goes through unchanged.
     */
    override fun execute(
        filters: Map<String, Any>,
        fields: String,
        sort: String,
        exceptBonusId: Long?,
        indexRecommendedBk: Int?,
        indexBanner: Int?,
        repeatCount: Long,
        termsList: List<Int>,
        typesList: List<Int>
    ): Flow<PagingData<UIBonusModel>> =
        bonusesRepository.getBonuses(
            filters,
            fields,
            sort,
            if (exceptBonusId == 0L) null else exceptBonusId,
            indexRecommendedBk,
            indexBanner,
            termsList,
            typesList
        )
            .flow
            .flowOn(dispatcher.io)
}
