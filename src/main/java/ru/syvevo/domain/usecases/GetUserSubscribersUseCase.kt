/*
 * Declares a Paging flow of user models for the given user id's subscribers.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIUserDataModel

interface GetUserSubscribersUseCase{
    operator fun invoke(userId: Long): Flow<PagingData<UIUserDataModel>>
}
