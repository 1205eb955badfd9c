/*
 * Contract to push a login state change and to stream auth state updates.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

interface GetUpdatedAuthStateUseCase {
    suspend operator fun invoke(loggedIn: Boolean)
    fun getAuthState(repeatCount: Long = 0): Flow<Boolean>
}
