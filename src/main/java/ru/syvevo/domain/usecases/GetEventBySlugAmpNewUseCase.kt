/*
 * Contract for streaming one UIEventModel found by slug and sport id; repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetEventBySlugAmpNewUseCase {
    operator fun invoke(
        slug: String,
        sportId: Int,
        repeatCount: Long = 0
    ): Flow<UIEventModel>
}
