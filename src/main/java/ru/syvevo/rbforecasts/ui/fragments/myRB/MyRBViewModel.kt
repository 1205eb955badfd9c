/*
 * Backs a menu screen. On creation it requests the auth state, and once that succeeds it loads the
 * current user into a StateFlow and publishes whether an access token is stored. The navigation
 * methods turn menu choices into destinations; most need a loaded user for its id, and some log an
 * analytics event first. Failures from both loads go through the error handler, which returns an
 * error to emit on setApiException and can call back to retry. A reload signal from the error
 * manager fetches the user again when it targets the main tabs.
 */
package ru.syvevo.rbforecasts.ui.fragments.myRB

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class MyRBViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val errorManager: ErrorManager,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val metric: Metric,
) : BaseViewModel() {

    /**
     * Stays null until the first successful user load; every navigation branch that needs a user
     * id checks it before navigating.
     */
    private val _currentUser = MutableStateFlow<UIUserDataModel?>(null)
    val currentUser: StateFlow<UIUserDataModel?> = _currentUser.asStateFlow()

    /**
     * Calls the use case on every read, so each check sees the token stored at that moment, not a
     * cached copy.
     */
    private val accessToken get() = getUserDataUseCase().accessToken

    /**
     * Success stores the user and passes repeatCount to emitIfRetry. Failure emits whatever the
     * error handler returns, and the handler's callback can start this load again.
     */
    fun getCurrentUser(
        repeatCount: Long = 0
    ) {

        subscribe(
            getCurrentUserUseCase(repeatCount), viewModelScope, {

                _currentUser.value = it

                setApiException.emitIfRetry(repeatCount)

            }, {

                val error = errorHandlerUseCase(
                    it
                ) {
                    // The retry count comes from the value the error handler passes to this
                    // callback, not from this call's own repeatCount.
                    getCurrentUser(repeatCount = it.repeatCount)
                }

                setApiException.emit(error)
            })
    }

    private val _accessTokenNotEmpty: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val accessTokenNotEmpty: StateFlow<Boolean> = _accessTokenNotEmpty.asStateFlow()
    /**
     * An empty token publishes false and any other token publishes true. StateFlow only notifies
     * collectors when the value changes, so publishing the same result twice is silent.
     */
    fun setAccessTokenNotEmpty() {
        if (this.accessToken.isEmpty()) {
            viewModelScope.launch {
                _accessTokenNotEmpty.emit(false)
            }
        } else {
            viewModelScope.launch {
                _accessTokenNotEmpty.emit(true)
            }
        }
    }

    /**
     * Keep this below the state fields, because property initializers and init blocks run in
     * source order.
     */
    init {
        getAuthState()
        reloadData()
    }

    /**
     * Ids 3 to 6 act only when a user is loaded; 4 and 5 also log a section_selected event first.
     * Id 99 needs no user, and any other id does nothing.
     */
    fun navigateForMyRB(id: Int) {
        when (id) {
            3 -> {
                if (_currentUser.value != null) {
                    setNavigate(
                        MyRBFragmentDirections.actionMyRBFragmentToIdBookmakerFragment(
                            _currentUser.value?.id ?: 0
                        ).toDestination()
                    )
                }
            }

            4 -> {
                if (_currentUser.value != null) {
                    metric.logEvent(
                        event = "section_selected",
                        params = mapOf(
                            "sender" to "menu",
                            "section" to "управление подписками"
                        )
                    )
                    setNavigate(
                        MyRBFragmentDirections.actionMyRBFragmentToSubscriptionManagementFragment(
                            _currentUser.value!!.id
                        ).toDestination()
                    )
                }
            }

            5 -> {
                if (_currentUser.value != null) {
                    metric.logEvent(
                        event = "section_selected",
                        params = mapOf(
                            "sender" to "menu",
                            "section" to "Мои прогнозы"
                        )
                    )

                    setNavigate(
                        MyRBFragmentDirections.actionMyRBFragmentToMyForecastsFragment(
                            _currentUser.value!!.id
                        ).toDestination()
                    )
                }
            }

            6 -> {
                if (_currentUser.value != null) {
                    setNavigate(
                        MyRBFragmentDirections.actionMyRBFragmentToSubscribeBonusFragment(
                            _currentUser.value?.id ?: 0
                        ).toDestination()
                    )
                }
            }

            99 -> {
                setNavigate(MyRBFragmentDirections.actionMyRBFragmentToComposeFragment().toDestination())
            }
        }
    }

    fun navigateToChat() {
        setNavigate(MyRBFragmentDirections.actionMyRBFragmentToChatFragment().toDestination())
    }

    /**
     * Logs a screen view carrying the given user id as a string before navigating, so the caller
     * must supply the id.
     */
    fun navigateToSale(
        userId: Long
    ) {
        metric.logEvent(
            event = "screen_view",
            params = mapOf(
                "screen_name" to "myrb_discounts",
                "userid" to userId.toString()
            )
        )
        setNavigate(MyRBFragmentDirections.actionMyRBFragmentToSaleFragment().toDestination())
    }

    fun navigateToProfile(id: Long) {
        setNavigate(MyRBFragmentDirections.actionMyRBFragmentToProfileFragment(id).toDestination())
    }

    /**
     * A null id neither navigates nor logs.
     */
    fun navigateToNotification(
        id: Long?
    ) {
        id?.let {
            setNavigate(MyRBFragmentDirections.actionMyRBFragmentToNotificationsFragment(it).toDestination())
        }
    }

    /**
     * The deep link path is the string forms of LoginState.DEFAULT and NavigationPath.Ignore,
     * joined by a comma.
     */
    fun navigateToAuth() {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.DEFAULT},${NavigationPath.Ignore}")
            )
        )
    }

    fun logEvent(
        event: String,
        params: Map<String, String>,
    ) {
        metric.logEvent(
            event = event,
            params = params
        )
    }

    private fun reloadData() {
        viewModelScope.launch {
            errorManager.reloadData.subscribe {
                // getAuthState reports its failures with this same origin, so a reload after an
                // auth-state failure fetches the user again rather than repeating the auth
                // request.
                if (it.from == UIErrorTypeDestination.FROM_MAIN_TABS) {
                    getCurrentUser()
                }
            }
        }
    }

    /**
     * Once the auth state succeeds, the user load and the token flag follow in that order, so they
     * run only after the auth state is available.
     */
    private fun getAuthState(repeatCount: Long = 0) {
        viewModelScope.launch {
            subscribe(
                getUpdatedAuthStateUseCase.getAuthState(repeatCount),
                viewModelScope,
                {
                    getCurrentUser()
                    setAccessTokenNotEmpty()
                    setApiException.emitIfRetry(repeatCount)
                },
                {
                    val error = errorHandlerUseCase(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS
                    ) { errorInfo ->
                        if (errorInfo == ExceptionType.SERVER_ERROR) {
                            // Only a server error retries, and the retry passes a fixed count of 2
                            // rather than one more than the current count. Any other error type
                            // makes the callback do nothing.
                            getAuthState(repeatCount = 2)
                        }
                    }
                    setApiException.emit(error)
                }
            )
        }
    }
}
