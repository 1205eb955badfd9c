/*
 * Contract for a suspending invoke that returns a flow of Unit signals.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface ObserveSocketUpdatesUseCase {
    suspend operator fun invoke(): Flow<Unit>
}
