/*
 * Contract for a suspending invoke that returns a flow of UIMatchReview lists.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.lineups.UIMatchReview

interface ObserveTimelinesUpdatesUseCase {
    suspend operator fun invoke(): Flow<List<UIMatchReview>>
}
