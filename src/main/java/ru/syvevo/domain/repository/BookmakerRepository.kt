/*
 * Declares bookmaker queries, each returning a Flow: recommended entries, sorted and filtered
 * review lists, filter options, directory entries, one detail by id or by slug, and profile models
 * for a list of ids.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel

interface BookmakerRepository {
    fun getRecommendedBk(): Flow<List<UIRecommendedBkModel>>

    /**
     * page may be null.
     */
    fun getBookmakers(
        page: Int?,
        sorts: List<String>,
        filters: Map<String, String>
    ): Flow<List<UIBookmakerReviewModel>>

    /**
     * Emits UIFilterItem entries rather than review models.
     */
    fun getBookmakersForFilter(): Flow<List<UIFilterItem>>

    fun getBookmakersForDirectory(): Flow<List<UIBookmakerReviewModel>>

    /**
     * Takes an Int id, while getBookmakersProfile takes Long ids.
     */
    fun getBookmakerDetail(id: Int): Flow<UIBookmakerReviewModel>

    fun getBookmakerDetailBySlug(slug: String): Flow<UIBookmakerReviewModel>

    /**
     * The id list may be null.
     */
    fun getBookmakersProfile(ids: List<Long>?): Flow<List<UIBookMaker>>
}
