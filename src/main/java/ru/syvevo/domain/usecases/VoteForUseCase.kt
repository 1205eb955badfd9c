/*
 * Defines voting for a forecast bet; repeatCount defaults to zero and the emitted result may be
 * null.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIIsSuccessModel

interface VoteForUseCase {
    operator fun invoke(forecastId: Long, betEeid: Int, repeatCount: Long = 0L): Flow<UIIsSuccessModel?>
}
