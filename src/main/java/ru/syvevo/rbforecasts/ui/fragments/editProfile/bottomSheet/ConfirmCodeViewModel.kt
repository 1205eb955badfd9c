/*
 * Runs the email confirmation step. sendSmsToEmail asks the verify use case to send a code, and
 * authorizeUser trades the email and code for a UIUserDataModel, which is published on
 * successConfirm. Failures are mapped by errorHandlerUseCase and emitted on setApiException. The
 * handler's retry callback calls the same method again with the handler's repeatCount. A failed
 * authorization also signals wrongCode.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.usecases.AuthorizeWithEmailUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.domain.usecases.VerifyEmailUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class ConfirmCodeViewModel(
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val authorizeWithEmailUseCase: AuthorizeWithEmailUseCase,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase
) : BaseViewModel() {
    /**
     * A MutableSharedFlow with default settings has no replay or buffer, so emit suspends until
     * current collectors receive the value, and values emitted while nothing collects are lost.
     */
    private val _successConfirm = MutableSharedFlow<UIUserDataModel>()
    val successConfirm = _successConfirm.asSharedFlow()

    private val _wrongCode = MutableSharedFlow<Unit>()
    val wrongCode = _wrongCode.asSharedFlow()

    /**
     * The first attempt uses repeatCount 0. Retries come back through the error handler callback
     * with its own count.
     */
    fun sendSmsToEmail(email: String, repeatCount: Long = 0) {
        subscribe(
            verifyEmailUseCase.invoke(email, repeatCount),
            viewModelScope,
            {
                setApiException.emitIfRetry(repeatCount)
            },
            {
                // The lambda is the retry action the handler can invoke later. It reissues the
                // request for the same email.
                val uiError = errorHandlerUseCase.invoke(it) { type ->
                    sendSmsToEmail(email, type.repeatCount)
                }

                setApiException.emit(uiError)
            },
        )
    }

    fun authorizeUser(email: String, code: String){
        authorizeUserWithEmail(email, code)
    }


    /**
     * Kept private so callers always start at repeatCount 0. Only the error handler's retry passes
     * another value.
     */
    private fun authorizeUserWithEmail(email: String, code: String, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                // The flow is collected inside try, so errors thrown while collecting reach the
                // catch block.
                authorizeWithEmailUseCase.invoke(email, code, repeatCount)
                    .collect {
                    _successConfirm.emit(it)
                    // This runs after each successful value, passing the current repeatCount to
                    // emitIfRetry.
                    setApiException.emitIfRetry(repeatCount)
                }
            }catch (e : Exception) {
                // Any exception signals wrongCode first. An exception with a null cause produces
                // only this signal and no mapped error.
                _wrongCode.emit(Unit)
                e.cause?.let {
                    val uiError = errorHandlerUseCase.invoke(it) { type ->
                        authorizeUserWithEmail(email, code, type.repeatCount)
                    }

                    setApiException.emit(uiError)
                }
            }
        }

    }



    private fun saveUserDataInPrefs(userData: UIUserDataModel) {
        saveUserDataUseCase.invoke(
            UIUserSharedData(
                userData.id!!,
                userData.accessToken,
                userData.refreshToken,
                userData.firstName,
                userData.lastName,
                userData.slug,
                userData.subscriptions
            )
        )
    }

}
