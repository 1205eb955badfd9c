/*
 * Backs the screen where the user enters a one-time code, sent either by SMS or by email depending
 * on the injected codeType, and turns a correct code into a signed-in session or a continued
 * registration. authorizeUser picks the phone or the email path. The phone path saves the returned
 * user data, then logs a login or a registration event and loads the current user, which decides
 * between the successAuth event, the successConfirm event, a deep link or the entry-point flag.
 * Each failing call goes through errorHandlerUseCase with a callback that reruns the same call
 * with a new repeat count, and failed authorization also fires wrongCode.
 */
package ru.syvevo.rbforecasts.ui.fragments.confirmcode

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.location.UILocationModel
import ru.syvevo.domain.usecases.AuthorizeUseCase
import ru.syvevo.domain.usecases.AuthorizeWithEmailUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.domain.usecases.SendCodeToPhoneUseCase
import ru.syvevo.domain.usecases.VerifyEmailUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

/**
 * fromLogin and phone are plain constructor parameters, not properties, so they are only readable
 * in init; everything else is kept for the lifetime of the ViewModel.
 */
@KoinViewModel
class ConfirmCodeViewModel(
    private val codeType: ConfirmCodeType,
    private val authorizeUseCase: AuthorizeUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val sendCodeToPhoneUseCase: SendCodeToPhoneUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val authorizeWithEmailUseCase: AuthorizeWithEmailUseCase,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    internal val metric: Metric,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    internal val loginState: LoginStateParcelable,
    internal val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    fromLogin: Boolean,
    phone: PhoneAndEmail
) : BaseViewModel() {

    private val _list: MutableStateFlow<List<UILocationModel>?> = MutableStateFlow(null)

    val list: SharedFlow<List<UILocationModel>?> = _list.asSharedFlow()

    /**
     * A MutableSharedFlow with no replay or buffer, so an emission made while nothing is
     * collecting is dropped rather than delivered later; the same holds for successConfirm and
     * successAuth.
     */
    private val _wrongCode = MutableSharedFlow<Unit>()
    val wrongCode = _wrongCode.asSharedFlow()

    private val _successConfirm = MutableSharedFlow<UIUserDataModel>()
    val successConfirm = _successConfirm.asSharedFlow()

    private val _successAuth = MutableSharedFlow<UIUserDataModel>()
    val successAuth = _successAuth.asSharedFlow()

    /**
     * Starts false and is only ever set to true, by getCurrentUser after a login when loginState
     * is not DEFAULT; being a StateFlow, a collector that subscribes later still sees true.
     */
    private val _navigateToEntryPoint = MutableStateFlow(false)
    val navigateToEntryPoint = _navigateToEntryPoint

    /**
     * The code is sent automatically only for the session-dialog state when the screen was not
     * reached from login; in every other case the caller has to call sendSms itself.
     */
    init {
        if (loginState == LoginStateParcelable.LOGIN_SESSION_DIALOG && !fromLogin) {
            sendSms(phone.phoneNumber, phone.email)
        }
    }

    fun toAddMainInfo(userId: Long) {
        setNavigate(
            ConfirmCodeFragmentDirections.actionConfirmCodeFragmentToAddMainInfoFragment(userId)
                .toDestination()
        )
    }

    /**
     * Only one of phone and email is used, chosen by codeType; the other argument is ignored.
     */
    fun authorizeUser(phone: String, email: String, code: String) {
        when (codeType) {
            ConfirmCodeType.PHONE -> {
                authorizeUserWithPhoneNumber(phone, code)
            }
            ConfirmCodeType.EMAIL -> {
                authorizeUserWithEmail(email, code)
            }
        }
    }

    /**
     * Copies the response field by field into the stored shared data; bonusesInterestedIn becomes
     * subscriptionsBonus and phone becomes phoneNumber.
     */
    private fun saveUserDataInPrefs(userData: UIUserDataModel) {
        with(userData) {
            saveUserDataUseCase(
                UIUserSharedData(
                    id = id,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    firstName = firstName,
                    lastName = lastName,
                    slug = slug,
                    subscriptions = subscriptions,
                    subscriptionsBonus = bonusesInterestedIn,
                    phoneNumber = phone,
                    email = email,
                    authedWithPhone = authedWithPhone
                )
            )
        }
    }

    /**
     * repeatCount is 0 on the first attempt; a retry started by the error handler passes
     * type.getRepeatCount() instead.
     */
    private fun authorizeUserWithPhoneNumber(
        phoneNumber: String,
        code: String,
        repeatCount: Long = 0L
    ) {
        // The saved copy forces authedWithPhone to true and replaces phone with the number the
        // user typed, but the login-or-registration check below reads the original response.
        authorizeUseCase(
            UIGetTokenRequest(phoneNumber, code),
            repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { userData ->
                saveUserDataInPrefs(
                    userData.copy(
                        authedWithPhone = true,
                        phone = phoneNumber
                    )
                )
                if (userData.name.isNotEmpty()) {
                    metric.logEvent("autorization")
                    metric.logEvent(
                        "af_login",
                        mapOf(
                            "Userid" to userData.id.toString(),
                            "Auth_screen" to "ConfirmCode",
                            "Auth_position" to "phoneButtonClick"
                        ),
                        Metric.MetricSource.APPS_FLYER
                    )
                    getCurrentUser(true)
                } else {
                    metric.logEvent(
                        "af_complete_registration",
                        mapOf(
                            "Userid" to userData.id.toString(),
                            "Registration_screen" to "ConfirmCode",
                            "Registration_position" to "phoneButtonClick"
                        ),
                        Metric.MetricSource.APPS_FLYER
                    )
                    metric.logEvent("registration")
                    getCurrentUser(false)
                }
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { throwable ->
                setApiException.emit(
                    errorHandlerUseCase(
                        throwable, repeatEvent = { type ->
                            authorizeUserWithPhoneNumber(phoneNumber, code, type.getRepeatCount())
                        }
                    )
                )
                _wrongCode.emit(Unit)
            }
        )
    }

    /**
     * Unlike the phone path, this path collects the flow directly inside a try/catch and does not
     * save the user data or load the current user.
     */
    private fun authorizeUserWithEmail(
        email: String,
        code: String,
        repeatCount: Long = 0L
    ) {
        viewModelScope.launch {
            try {
                authorizeWithEmailUseCase(
                    email,
                    code,
                    repeatCount
                ).collect {
                    // An existing account goes straight to the rating deep link; a new one is
                    // handed to the screen through successConfirm with the response itself.
                    if (it.name.isNotEmpty()) {
                        metric.logEvent("autorization")
                        toMyRatingBK()
                    } else {
                        _successConfirm.emit(it)
                    }
                    setApiException.emitIfRetry(repeatCount)
                }
            } catch (e: Exception) {
                // wrongCode always fires, but the error handler only receives e.cause, so an
                // exception with no cause produces no API error event and no retry callback.
                _wrongCode.emit(Unit)
                e.cause?.let {
                    setApiException.emit(
                        errorHandlerUseCase(
                            it, repeatEvent = { type ->
                                authorizeUserWithEmail(email, code, type.getRepeatCount())
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Both values are passed so one call works for either code type; only phoneNumber is used for
     * PHONE and only email for EMAIL.
     */
    fun sendSms(phoneNumber: Long, email: String) {
        when (codeType) {
            ConfirmCodeType.PHONE -> {
                sendSmsToPhone(phoneNumber)
            }
            ConfirmCodeType.EMAIL -> {
                sendSmsToEmail(email)
            }
        }
    }

    /**
     * Asks verifyEmailUseCase to send the code; on failure the retry callback reruns this method
     * with the email and the new repeat count.
     */
    private fun sendSmsToEmail(email: String, repeatCount: Long = 0L) {
        verifyEmailUseCase(
            email,
            repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { setApiException.emitIfRetry(repeatCount) },
            onError = { throwable ->
                setApiException.emit(
                    errorHandlerUseCase(
                        throwable, repeatEvent = { type ->
                            sendSmsToEmail(email, type.getRepeatCount())
                        }
                    )
                )
            }
        )
    }

    /**
     * Same pattern as the email sender: success only reports through emitIfRetry, and failure
     * hands a callback to the error handler that resends to the same number.
     */
    private fun sendSmsToPhone(
        phoneNumber: Long,
        repeatCount: Long = 0L
    ) {
        sendCodeToPhoneUseCase(
            phoneNumber,
            repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { setApiException.emitIfRetry(repeatCount) },
            onError = { throwable ->
                setApiException.emit(
                    errorHandlerUseCase(
                        throwable, repeatEvent = { type ->
                            sendSmsToPhone(phoneNumber, type.getRepeatCount())
                        }
                    )
                )
            }
        )
    }

    /**
     * Navigates through a deep link rather than a generated fragment direction; the path is used
     * both after an email login and after a phone login in the DEFAULT state.
     */
    internal fun toMyRatingBK() {
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/myRatingBK")
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * Sends a screen_view event with the screen name confirm_code through the same metric object
     * used for the auth events.
     */
    fun logeScreenEvent() {
        metric.logEvent("screen_view", mapOf("screen_name" to "confirm_code"))
    }

    /**
     * With login = false (registration), emits successConfirm and reports the retry; with login =
     * true, emits successAuth, updates the auth state to true, and then either opens the rating
     * deep link for DEFAULT or raises navigateToEntryPoint for any other loginState.
     */
    private fun getCurrentUser(login: Boolean, repeatCount: Long = 0L) {
        getCurrentUserUseCase(repeatCount).subscribe(
            scope = viewModelScope,
            onSuccess = {
                if (!login) {
                    _successConfirm.emit(it)
                    setApiException.emitIfRetry(repeatCount)
                } else {
                    _successAuth.emit(it)
                    getUpdatedAuthStateUseCase(true)
                    if (loginState == LoginStateParcelable.DEFAULT) {
                        toMyRatingBK()
                    } else {
                        _navigateToEntryPoint.value = true
                    }
                }
            },
            onError = { throwable ->
                setApiException.emit(
                    errorHandlerUseCase(
                        throwable, repeatEvent = { type ->
                            getCurrentUser(login, type.getRepeatCount())
                        }
                    )
                )
            },
        )
    }

    /**
     * Returns to the login screen in the session-dialog state with NavigationPath.Ignore, passing
     * the phone, slug and id through to it.
     */
    fun toLogin(phoneNumber: String, slug: String, id: Int) {
        setNavigate(
            ConfirmCodeFragmentDirections.actionConfirmCodeFragmentToLoginFragment(
                LoginState.LOGIN_SESSION_DIALOG,
                NavigationPath.Ignore,
                slug = slug,
                phoneNumber = phoneNumber,
                id = id,
            ).toDestination()
        )
    }

    /**
     * Carries the phone number and email together so init can pass both to sendSms without knowing
     * the code type.
     */
    @Parcelize
    data class PhoneAndEmail(
        val phoneNumber: Long,
        val email: String
    ) : Parcelable
}
