/*
 * Broadcasts login-state changes. updateUserDataOnAuth emits true or false into a shared flow on
 * the io dispatcher, and authStateUpdated returns its read-only view to any number of collectors.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.UpdatedDataOnAuthRepository

@Single
class UpdatedDataOnAuthRepositoryImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider
) : UpdatedDataOnAuthRepository {

    /**
     * There is no replay, so only collectors active at emit time see a change, and emit waits for
     * each of them.
     */
    private var _loginStateChanged: MutableSharedFlow<Boolean> = MutableSharedFlow()
    private val loginStateChanged: SharedFlow<Boolean> = _loginStateChanged.asSharedFlow()

    override suspend fun updateUserDataOnAuth(loggedIn: Boolean) {
        withContext(dispatcherProvider.io) {
            _loginStateChanged.emit(loggedIn)
        }
    }

    override fun authStateUpdated(): Flow<Boolean> = loginStateChanged
}
