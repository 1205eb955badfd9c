/*
 * Contract for a suspending invoke that returns a flow of lineup updates.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.lineups.UILineupsNew

interface ObserveLineupUpdatesUseCase {
    suspend operator fun invoke(): Flow<UILineupsNew>
}
