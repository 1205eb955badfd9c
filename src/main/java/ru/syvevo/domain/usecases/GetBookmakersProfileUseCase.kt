/*
 * Contract for fetching bookmaker profiles by a list of ids.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIBookMaker

interface GetBookmakersProfileUseCase {
    /**
     * An overriding invoke inherits this default, so callers that omit repeatCount pass 0.
     */
    operator fun invoke(ids: List<Long>, repeatCount: Long = 0): Flow<List<UIBookMaker>>
}
