/*
 * Contract for loading one event by numeric id, optionally narrowed by sportId, which defaults to
 * null.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UISingleEventModel

interface GetBffEventByIdUseCase {
    operator fun invoke(id: Int, sportId: Int? = null, repeatCount: Long = 0L): Flow<UISingleEventModel>
}
