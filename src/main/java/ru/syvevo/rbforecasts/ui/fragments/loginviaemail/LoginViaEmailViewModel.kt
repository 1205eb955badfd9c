/*
 * Holds a nullable list of location models for the email sign-in screen. The list starts as null
 * and is exposed read-only as a shared flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.loginviaemail

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.location.UILocationModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class LoginViaEmailViewModel : BaseViewModel() {

    private val _list = MutableStateFlow<List<UILocationModel>?>(null)
    val list = _list.asSharedFlow()

}
