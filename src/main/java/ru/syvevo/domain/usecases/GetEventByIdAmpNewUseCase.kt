/*
 * Contract for loading one event by id and sport as a flow.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetEventByIdAmpNewUseCase {
    operator fun invoke(id: Int, sportId: Int, repeatCount: Long = 0): Flow<UIEventModel?>
}
