/*
 * Wraps an error type and the screen it came from in an ErrorInfo and passes it to ErrorManager to
 * start reloading data.
 */
package ru.syvevo.rbforecasts.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.errorhandler.ErrorInfo
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.rbforecasts.errormanager.ErrorManager

@KoinViewModel
class ErrorViewModel(
    private val errorManager: ErrorManager
) : ViewModel() {

    fun startReloadData(exceptionType: ExceptionType, from: UIErrorTypeDestination) {
        val errorInfo = ErrorInfo(exceptionType, from)

        // viewModelScope cancels this call when the view model is cleared, so the reload stops
        // along with its screen.
        viewModelScope.launch {
            errorManager.startReloadData(errorInfo)
        }
    }

}
