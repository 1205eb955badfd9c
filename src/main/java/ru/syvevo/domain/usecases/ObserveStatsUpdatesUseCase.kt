/*
 * Contract for a suspending invoke that returns a flow of UIStats updates.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.stats.UIStats

interface ObserveStatsUpdatesUseCase {
    suspend operator fun invoke(): Flow<UIStats>
}
