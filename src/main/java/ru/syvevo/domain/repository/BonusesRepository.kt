package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.domain.model.comments.UILikesModel

interface BonusesRepository {
    fun getData(): Flow<UIFilters>

    fun getDetail(bonusId: Long): Flow<UIBonusDetailModel>

    fun getDetailBySlug(bonusSlug: String): Flow<UIBonusDetailModel>

    /**
     * Filter values may be of any type. fields, termsList and typesList may be null, and so may
     * their list elements.
     */
    fun getBonuses(
        filters: Map<String, Any>,
        fields: String?,
        sort: String,
        exceptBonusId: Long?,
        indexRecommendedBk: Int?,
        indexBanner: Int?,
        termsList: List<Int?>?,
        typesList: List<Int?>?
    ): Pager<Int, UIBonusModel>

    /**
     * Suspends and returns a UILikesModel directly rather than a Flow.
     */
    suspend fun vote(id: Long, type: String): UILikesModel

    suspend fun unVote(id: Long): UILikesModel
}
