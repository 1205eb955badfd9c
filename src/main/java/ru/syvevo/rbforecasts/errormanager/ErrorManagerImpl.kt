package ru.syvevo.rbforecasts.errormanager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Single
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.errorhandler.ErrorInfo

@Single
class ErrorManagerImpl(
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ErrorManager {

    private val _reloadData = MutableSharedFlow<ErrorInfo>()
    override val reloadData: SharedFlow<ErrorInfo> = _reloadData.asSharedFlow()

    /**
     * Returns once every screen collecting reloadData has received the request; the screens act on
     * it on the main thread.
     */
    override suspend fun startReloadData(errorInfo: ErrorInfo) = withContext(dispatcherProvider.main) {
        _reloadData.emit(errorInfo)
    }
}
