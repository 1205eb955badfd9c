/*
 * Exposes the stored user's shared data through a suspend call and a plain call.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.auth.UIUserSharedData

interface GetUserDataUseCase{
    suspend fun getData(): UIUserSharedData
    operator fun invoke(): UIUserSharedData
}
