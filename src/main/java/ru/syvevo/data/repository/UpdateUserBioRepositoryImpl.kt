/*
 * Passes edited user bio content to any collectors. updateUserBio emits the content into a shared
 * flow on the io dispatcher, and userUpdatedBio returns a read-only view of that flow.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.repository.UpdateUserBioRepository

@Single
class UpdateUserBioRepositoryImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider
) : UpdateUserBioRepository {

    /**
     * With no replay and no buffer, emit suspends until every current subscriber receives the
     * value. A collector that subscribes later never sees earlier bios.
     */
    private var _userBioChanged: MutableSharedFlow<List<UIContent>> = MutableSharedFlow()
    private val userBioChanged: SharedFlow<List<UIContent>> = _userBioChanged.asSharedFlow()

    override suspend fun updateUserBio(content: List<UIContent>) {
        withContext(dispatcherProvider.io) {
            _userBioChanged.emit(content)
        }
    }

    override fun userUpdatedBio(): Flow<List<UIContent>> = userBioChanged
}
