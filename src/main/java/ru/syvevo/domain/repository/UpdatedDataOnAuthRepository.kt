/*
 * Takes auth state changes through a suspend call and exposes them to observers as a Flow of
 * Boolean.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow

interface UpdatedDataOnAuthRepository {
    suspend fun updateUserDataOnAuth(loggedIn: Boolean)
    fun authStateUpdated(): Flow<Boolean>
}
