package ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps

import android.util.Log

import androidx.lifecycle.viewModelScope

import java.io.File
import java.net.UnknownHostException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.DownloadState
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.errorhandler.UiErrorInfo
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetDownloadManagerUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class AppUpdaterStep2DialogViewModel(
    private val getDownloadManagerUseCase: GetDownloadManagerUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    private val _progressDownload = MutableStateFlow(0)
    val progressDownload: StateFlow<Int> = _progressDownload.asStateFlow()

    private val _finishedDownload = MutableStateFlow<File?>(null)
    val finishedDownload: StateFlow<File?> = _finishedDownload.asStateFlow()

    // Set by the first download, so a recreated dialog view does not start the same file again.
    var isDownloadStarted = false
        private set

    fun downloadNewApp(url: String, repeatCount: Long = 0L) {
        isDownloadStarted = true
        getDownloadManagerUseCase.invoke(url, repeatCount).subscribe(
            viewModelScope,
            {
                when (it) {
                    is DownloadState.Downloading -> {
                        _progressDownload.emit(it.progress)
                    }

                    is DownloadState.Failed -> {
                        Log.d("DownloadState", "Failed:${it.error}")
                        // The handler gives a plain Exception a type the error dialog never
                        // opens for, so the error is built here as a server error with a retry.
                        // The retry check below is skipped, as it would close that dialog at once.
                        setApiException.emit(
                            UiError(
                                errorInfo = UiErrorInfo(message = it.error, from = UIErrorTypeDestination.FROM_MAIN_TABS),
                                exceptionType = ExceptionType.SERVER_ERROR,
                                onRestart = { type -> downloadNewApp(url, type.repeatCount) }
                            )
                        )
                        return@subscribe
                    }

                    is DownloadState.Finished -> {
                        _finishedDownload.emit(it.file)
                    }

                    is DownloadState.InternetLost -> {
                        errorHandlerUseCase(UnknownHostException(), UIErrorTypeDestination.FROM_MAIN_TABS) {
                            downloadNewApp(url, it.repeatCount)
                        }.also {
                            setApiException.emit(it)
                        }
                    }
                }
                // Every state update but a failure is followed by a retry check against the current
                // attempt count
                setApiException.emitIfRetry(repeatCount)
            },
            {
                errorHandlerUseCase(it, UIErrorTypeDestination.FROM_MAIN_TABS) {
                    downloadNewApp(url, it.repeatCount)
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

}
