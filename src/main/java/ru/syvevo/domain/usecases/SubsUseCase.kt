/*
 * Contract exposing a user's subscriptions as a paged flow of user models.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIUserDataModel

interface SubsUseCase {
    operator fun invoke(userId: Long): Flow<PagingData<UIUserDataModel>>
}
