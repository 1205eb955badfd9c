/*
 * Finishes a web-view login. The host reports the received token through handleAuthToken, which
 * saves the user data, and reports the dismissal through handleAuthDismiss. Once both have
 * happened, checkDismissAuth fetches the current user. A successful fetch emits the user on
 * successAuth, calls the auth-state use case with true and navigates according to loginState.
 * Failures go to the error handler, whose repeat callback reruns the fetch with a derived repeat
 * count.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class LoginViewModel(
    private val loginState: LoginState,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    internal val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric,
) : BaseViewModel() {

    /**
     * Set to true by handleAuthDismiss and never cleared in this class; together with
     * isTokenHandler it gates checkDismissAuth.
     */
    private var isDismissHandler = false
    private var isTokenHandler = false

    /**
     * Created without replay or buffer, so emit suspends until current collectors take the user,
     * and a user emitted while nothing collects is dropped.
     */
    internal val _successAuth = MutableSharedFlow<UIUserDataModel>()
    val successAuth: SharedFlow<UIUserDataModel> = _successAuth.asSharedFlow()

    private val _navigateToEntryPoint = MutableStateFlow(false)
    val navigateToEntryPoint: MutableStateFlow<Boolean> = _navigateToEntryPoint

    /**
     * With login false, a success emits no user and only passes repeatCount to
     * setApiException.emitIfRetry; the only shown caller passes true.
     */
    private fun getCurrentUser(login: Boolean, repeatCount: Long = 0L) {
        getCurrentUserUseCase.invoke(repeatCount).subscribe(
            scope = viewModelScope,
            onSuccess = { user ->
                if (login) {
                    _successAuth.emit(user)
                    getUpdatedAuthStateUseCase.invoke(true)
                    toDismissAuth()
                } else {
                    setApiException.emitIfRetry(repeatCount)
                }
            },
            onError = { throwable ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        throwable = throwable,
                        repeatEvent = { type -> getCurrentUser(login, type.getRepeatCount()) })
                )
            }
        )
    }

    private fun saveUserDataInPrefs(userSharedData: UIUserSharedData) {
        saveUserDataUseCase.invoke(userSharedData)
    }

    fun authorizeUserWithWebView(repeatCount: Long = 0) {
        getCurrentUser(login = true, repeatCount)
    }

    internal fun toDismissAuth() {
        // DEFAULT opens the myRatingBK deep link through setNavigate; every other state instead
        // sets navigateToEntryPoint to true.
        when (loginState) {
            LoginState.DEFAULT -> toMyRatingBK()
            else ->
                _navigateToEntryPoint.value = true
        }
    }

    private fun toMyRatingBK() {
        val deepLink = Uri.parse("rb-app://ru.syvevo.rbforecasts/myRatingBK")
        setNavigate(NavEvent.DeepLink(deepLink))
    }

    fun handleAuthToken(userData: UIUserSharedData) {
        // The save is requested before the flag is set, so checkDismissAuth cannot fetch ahead of
        // it.
        saveUserDataInPrefs(userData)
        isTokenHandler = true
    }

    fun handleAuthDismiss() {
        isDismissHandler = true
    }

    // Re-fetches the user only once both the token and the dismissal have been handled
    fun checkDismissAuth() {
        if (isTokenHandler && isDismissHandler) authorizeUserWithWebView()
    }
}
