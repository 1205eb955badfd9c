package ru.syvevo.rbforecasts.errormanager

import kotlinx.coroutines.flow.SharedFlow
import ru.syvevo.domain.model.errorhandler.ErrorInfo

/**
 * Carries "reload" requests from the error dialog to the screens: each screen collects reloadData
 * and reloads when the error came from its part of the app (ErrorInfo.from).
 */
interface ErrorManager {
    val reloadData: SharedFlow<ErrorInfo>

    suspend fun startReloadData(errorInfo: ErrorInfo)
}
