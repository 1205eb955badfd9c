/*
 * Returns the access token from the user data that GetUserDataUseCase yields, reading it again on
 * each call.
 */
package ru.syvevo.rbforecasts.ui.fragments.support

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class SupportViewModel(
    private val getAccessTokenUseCase: GetUserDataUseCase
): BaseViewModel() {
    fun getAccessToken() =
        getAccessTokenUseCase.invoke().accessToken
}
