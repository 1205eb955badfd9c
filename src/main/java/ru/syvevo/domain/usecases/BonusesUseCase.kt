package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusModel

interface BonusesUseCase {
    /**
     * Only filters, fields and sort are required; the rest default to no exclusion, no inserted
     * blocks, 0 retries and no term/type filters.
     */
    fun execute(
        filters: Map<String, Any>,
        fields: String,
        sort: String,
        exceptBonusId: Long? = null,
        indexRecommendedBk: Int? = null,
        indexBanner: Int? = null,
        repeatCount: Long = 0L,
        termsList: List<Int> = emptyList(),
        typesList: List<Int> = emptyList()
    ): Flow<PagingData<UIBonusModel>>

    /**
     * The bonus list of a detail page: filters and sort with the list's usual field set.
     */
    operator fun invoke(filters: Map<String, Any>, sort: String): Flow<PagingData<UIBonusModel>> =
        execute(filters, "default,size,size_text", sort)
}
