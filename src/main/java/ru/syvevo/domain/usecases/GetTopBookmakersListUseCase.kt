/*
 * Contract for streaming a top bookmaker review list by sort keys and filter pairs; the retry
 * count defaults to zero.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel

interface GetTopBookmakersListUseCase {
    operator fun invoke(
        sorts: List<String>,
        filters: Map<String, String>,
        repeatCount: Long = 0,
    ): Flow<List<UIBookmakerReviewModel>>
}
