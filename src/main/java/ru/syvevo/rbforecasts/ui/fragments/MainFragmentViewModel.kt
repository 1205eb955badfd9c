/*
 * Supplies the main screen with values derived from the current user, reading fresh user data
 * through the use case on every accessor call. Analytics id registration runs once at
 * construction, and sign-out runs token deletion followed by an auth-state reset in a single
 * coroutine.
 */
package ru.syvevo.rbforecasts.ui.fragments

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.usecases.DeleteTokenUseCase
import ru.syvevo.domain.usecases.DetermineCountryCodeUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.SetAnalyticsIdUseCase
import ru.syvevo.rbforecasts.Analytics
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class MainFragmentViewModel(
    private val setAnalyticsIdUseCase: SetAnalyticsIdUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val determineCountryCodeUseCase: DetermineCountryCodeUseCase,
    private val deleteTokenUseCase: DeleteTokenUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
) : BaseViewModel() {

    init {
        // Runs once per ViewModel instance on viewModelScope, so it does not block construction
        // and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            setAnalyticsIdUseCase(
                Analytics.getAnalyticsId()
            )
        }
    }

    fun getUser(): UIUserSharedData {
        return getUserDataUseCase()
    }

    fun getPhone(): Country {
        // Only an exact "RU" result maps to RUSSIA; any other code returned for the number falls
        // back to BELARUS.
        return if (determineCountryCodeUseCase(getUser().phoneNumber) == RU) Country.RUSSIA
        else Country.BELARUS
    }

    fun codeType(): ConfirmCodeType {
        // Comparing with true makes a null authedWithPhone count as EMAIL, the same as false.
        return if (getUser().authedWithPhone == true) ConfirmCodeType.PHONE else ConfirmCodeType.EMAIL
    }

    fun clearUserData() {
        viewModelScope.launch {
            deleteTokenUseCase()
            // Shares the coroutine with the token deletion, so the auth state becomes false only
            // after deleteTokenUseCase returns.
            getUpdatedAuthStateUseCase(false)
        }
    }

    /**
     * Held in the ViewModel so the chosen graph and tab outlive the fragment's view; they default
     * to the forecasts graph and tab 0.
     */
    var selectedGraphId = R.id.nav_host_fragment_forecasts
    var selectedTabPosition = 0

    companion object {
        private const val RU = "RU"
    }
}
