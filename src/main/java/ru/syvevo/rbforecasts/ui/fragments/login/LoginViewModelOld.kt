/*
 * Drives the phone-login screen: it holds the chosen country, the entered digits and a flag for
 * the continue button, and it sends the SMS code. On creation it saves a default UIUserSharedData
 * and, if a phone number was passed in, picks Russia or Belarus from that number. sendSms stores
 * the number, calls the send-code use case and disables continue while the request runs. On
 * success it logs a metric and navigates to the confirm-code screen. On error it re-enables
 * continue and emits the handled error, whose retry action calls sendSms again.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.auth.mapToParcelable
import ru.syvevo.domain.model.location.UILocationModel
import ru.syvevo.domain.usecases.DetermineCountryCodeUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.domain.usecases.SendCodeToPhoneUseCase
import ru.syvevo.domain.utils.applinks.mapToParcelableNavigationPath
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class LoginViewModelOld(
    private val sendCodeToPhoneUseCase: SendCodeToPhoneUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val determineCountryCodeUseCase: DetermineCountryCodeUseCase,
    private val metric: Metric,
    private val loginState: LoginState,
    private val pagePath: NavigationPath,
    private val slug: String,
    private val id: Int,
    private val phone: PhoneCodeOld,
) : BaseViewModel() {

    companion object {

        private const val RU_COUNTRY_CODE = "RU"
    }

    /**
     * Set by sendSms before each request and read by onNextClicked, so navigation carries the
     * number of the latest send; it stays 0 until the first send.
     */
    private var currentPhoneNumber = 0L

    private val _currentCountryCode = MutableStateFlow(Country.RUSSIA)
    val currentCountryCode = _currentCountryCode.asStateFlow()

    /**
     * A MutableSharedFlow with no replay drops values emitted while nothing collects, and late
     * collectors get no current value.
     */
    private val _isContinueEnabled = MutableSharedFlow<Boolean>()
    val isContinueEnabled = _isContinueEnabled.asSharedFlow()

    /**
     * Starts from the passed-in number with its country code stripped, and is overwritten by each
     * sendSms call.
     */
    private val _currentPhoneDigits = MutableStateFlow(getPhoneNumberWithoutCode(phone.phoneNumber))
    val currentPhoneDigits = _currentPhoneDigits.asStateFlow()

    private val _list = MutableStateFlow<List<UILocationModel>?>(null)
    val list = _list.asSharedFlow()

    /**
     * Country detection runs in a coroutine, so currentCountryCode reads RUSSIA until it emits.
     * The user-data reset runs synchronously either way.
     */
    init {
        if (phone.phoneNumber.isNotEmpty())
        {
            checkIfHasPhoneNumber()
        }
        clearAccessToken()
    }

    private fun getPhoneNumberWithoutCode(phoneNumber: String): String {
        // Returning an empty input unchanged keeps substring(1) from throwing on an empty string.
        return if (phoneNumber.isEmpty())
        {
            phoneNumber
        }
        else
        {
            // Drops the country code: "79991234567" becomes "9991234567", "375291234567" becomes "291234567".
            if (phoneNumber.startsWith("375")) phoneNumber.substring(3) else phoneNumber.substring(1)
        }
    }

    private fun checkIfHasPhoneNumber() {
        viewModelScope.launch {
            // Every result other than "RU", including unknown ones, maps to BELARUS.
            _currentCountryCode.emit(if (determineCountryCodeUseCase.invoke(phone.phoneNumber) == RU_COUNTRY_CODE) Country.RUSSIA else Country.BELARUS)
        }
    }

    fun setCurrentCode(country: Country) {
        viewModelScope.launch {
            _currentCountryCode.emit(country)
        }
    }

    /**
     * Reads currentCountryCode.value at the moment of the call, so a later country change is not
     * reflected in an earlier navigation.
     */
    private fun onNextClicked() = setNavigate(
        toDestination(
            LoginFragmentOldDirections.actionLoginFragmentToConfirmCodeFragment(
                phoneCode = currentCountryCode.value,
                codeType = ConfirmCodeType.PHONE,
                loginState = loginState.mapToParcelable(),
                pagePath = pagePath.mapToParcelableNavigationPath(),
                phoneNumber = currentPhoneNumber,
                slug = slug,
                id = id,
                fromLogin = true
            )
        )
    )

    fun toLoginViaEmail() {
        metric.logEvent("reg_form_login_email")
        setNavigate(
            toDestination(
                LoginFragmentOldDirections.actionLoginFragmentToLoginViaEmailFragment()
            )
        )
    }

    /**
     * repeatCount is 0 on the first attempt; retries pass the count taken from the error.
     */
    fun sendSms(
        phoneNumber: Long,
        phoneDigits: String,
        repeatCount: Long = 0
    ) {
        currentPhoneNumber = phoneNumber
        viewModelScope.launch {
            _currentPhoneDigits.emit(phoneDigits)
        }
        sendCodeToPhoneUseCase.invoke(phoneNumber, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                metric.logEvent("reg_form_login_phone")
                onNextClicked()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                val error = errorHandlerUseCase.invoke(it) {
                    // The retry reuses the same number and digits, so a retry does not change what
                    // is shown or sent.
                    sendSms(
                        phoneNumber = phoneNumber,
                        repeatCount = it.getRepeatCount(),
                        phoneDigits = phoneDigits
                    )
                }
                _isContinueEnabled.emit(true)
                setApiException.emit(error)
            },
            onStart = { _isContinueEnabled.emit(false) }
        )
    }

    /**
     * Overwrites the saved user data with a default-constructed UIUserSharedData.
     */
    private fun clearAccessToken() {
        saveUserDataUseCase.invoke(UIUserSharedData())
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
