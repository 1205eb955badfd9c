/*
 * Collects the registration form's main fields, saves them to the user's profile, then starts
 * email verification and opens the code confirmation screen. saveButtonClicked validates the input
 * and calls updateUserInfo. When that call succeeds it runs verifyEmail, and when verification
 * succeeds toConfirmEmail logs a metric and navigates. Both network steps recover the same way:
 * errorHandlerUseCase receives a callback that re-runs the step with a repeat count derived from
 * the ExceptionType. The sportInterests list is shared state that is read when the update is sent.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.user.UIEditedUserData
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.domain.usecases.VerifyEmailUseCase
import ru.syvevo.domain.utils.applinks.mapToParcelableNavigationPath
import ru.syvevo.domain.model.auth.mapToParcelable
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class AddMainInfoViewModel(
    private val userId: Long,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val verifyEmailUseCase: VerifyEmailUseCase,
    private val metric: Metric
) : BaseViewModel() {

    private val _list = MutableStateFlow<List<UIUserDataModel>?>(null)
    val list = _list.asSharedFlow()

    /**
     * These flows are created without replay, so a validation signal reaches only collectors that
     * are active when it is emitted and is dropped otherwise.
     */
    private val _firstNameEmpty = MutableSharedFlow<Unit>()
    val firstNameEmpty = _firstNameEmpty.asSharedFlow()

    private val _lastNameEmpty = MutableSharedFlow<Unit>()
    val lastNameEmpty = _lastNameEmpty.asSharedFlow()

    private val _emailEmpty = MutableSharedFlow<Unit>()
    val emailEmpty = _emailEmpty.asSharedFlow()

    private val _userAgreement = MutableSharedFlow<Unit>()
    val userAgreement = _userAgreement.asSharedFlow()

    /**
     * Callers fill this list, and its contents at the moment updateUserInfo runs are what gets
     * sent with the profile.
     */
    val sportInterests: MutableList<Int> = ArrayList()

    private fun updateUserInfo(
        userID: Long,
        firstName: String,
        lastName: String,
        mail: String,
        repeatCount: Long = 0
    ) {
        // Each retry rebuilds the request from the captured arguments, so a retried update sends
        // the same names and email.
        updateUserInfoUseCase(
            userID,
            UIEditedUserData(firstName, lastName, mail, ""),
            sportInterests,
            emptyList(),
            repeatCount
        ).subscribe(
            viewModelScope,
            {
                // Verification starts only after the profile update has completed, so navigation
                // always follows a successful save.
                verifyEmail(mail)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                // The error handler calls back with the exception type when the user asks to retry
                errorHandlerUseCase(it) { type: ExceptionType ->
                    updateUserInfo(userID, firstName, lastName, mail, type.getRepeatCount())
                }.let { error ->
                    setApiException.emit(error)
                }
            }
        )
    }

    fun saveButtonClicked(
        firstName: String,
        lastName: String,
        email: String,
        userAgreement: Boolean
    ) {
        viewModelScope.launch {
            // A save proceeds only when all three fields are non-empty and the agreement is
            // accepted. Otherwise each failing check emits its own signal, so an empty last name
            // with an unchecked agreement emits two events.
            if (firstName.isNotEmpty() && lastName.isNotEmpty() &&
                email.isNotEmpty() && userAgreement
            ) {
                updateUserInfo(userId, firstName, lastName, email)
            } else {
                if (firstName.isEmpty()) {
                    _firstNameEmpty.emit(Unit)
                }
                if (lastName.isEmpty()) {
                    _lastNameEmpty.emit(Unit)
                }
                if (email.isEmpty()) {
                    _emailEmpty.emit(Unit)
                }
                if (!userAgreement) {
                    _userAgreement.emit(Unit)
                }
            }
        }
    }

    private fun verifyEmail(email: String, repeatCount: Long = 0) {
        // This call mirrors updateUserInfo: the first callback continues the flow, and the second
        // hands the error to errorHandlerUseCase, whose retry callback calls verifyEmail again
        // with the new repeat count.
        verifyEmailUseCase(email, repeatCount).subscribe(
            viewModelScope,
            {
                toConfirmEmail(email)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                errorHandlerUseCase(it) { type: ExceptionType ->
                    verifyEmail(email, type.getRepeatCount())
                }.let { error ->
                    setApiException.emit(error)
                }
            }
        )
    }

    private fun toConfirmEmail(email: String) {
        metric.logEvent("reg_form_main_info")
        // The confirm screen is opened in EMAIL mode with the entered address, and the phone code
        // is fixed to Country.RUSSIA.
        setNavigate(AddMainInfoFragmentDirections.actionAddMainInfoFragmentToConfirmCodeFragment(
            phoneCode = Country.RUSSIA,
            codeType = ConfirmCodeType.EMAIL,
            loginState = LoginState.FROM_OTHER_PAGE.mapToParcelable(),
            pagePath = NavigationPath.Ignore.mapToParcelableNavigationPath(),
            email = email
        ).toDestination())
    }

    /**
     * Both overloads forward straight to metric, one without and one with string parameters.
     */
    fun logEvent(event: String) {
        metric.logEvent(event)
    }

    fun logEvent(event: String, param: Map<String, String>) {
        metric.logEvent(event, param)
    }

}
