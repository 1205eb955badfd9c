/*
 * Contract for a list of games as a flow, with two entry points that both default repeatCount to
 * 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apphosting.UIAwsGamesModel

interface GetAwsGamesUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(repeatCount: Long = 0L): Flow<List<UIAwsGamesModel>>

    fun invokeAmp(repeatCount: Long = 0L): Flow<List<UIAwsGamesModel>>
}
