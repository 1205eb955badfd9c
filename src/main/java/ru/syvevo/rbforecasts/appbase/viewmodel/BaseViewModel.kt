package ru.syvevo.rbforecasts.appbase.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.App
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent

/**
 * Base of the view-binding screens' view models. Navigation requests go out through getNavEvents,
 * which FragmentBaseNCMVVM turns into NavController calls; errors go out through apiException,
 * which the base fragments turn into the error or session dialogs.
 */
open class BaseViewModel : ViewModel() {

    // Buffered, so a request made while the screen is stopped is carried out once it starts
    // again, and each request is carried out once.
    private val navEvents = Channel<NavEvent>(Channel.BUFFERED)
    val getNavEvents: Flow<NavEvent> = navEvents.receiveAsFlow()

    @get:JvmName("setApiExceptionFlow")
    val setApiException = MutableSharedFlow<UiError>()
    val apiException: Flow<UiError> = setApiException.asSharedFlow()

    // For callers that reach setApiException through its getter name.
    fun getSetApiException(): MutableSharedFlow<UiError> = setApiException

    fun getString(@StringRes resId: Int, vararg args: Any): String = App.appContext.getString(resId, *args)

    fun setNavigate(navEvent: NavEvent) {
        navEvents.trySend(navEvent)
    }

    fun popBackStack() = setNavigate(NavEvent.Back)

    fun navigateBackWitPoppingUp(fragmentId: Int, inclusive: Boolean) =
        setNavigate(NavEvent.BackWithPoppingUp(fragmentId, inclusive))

    fun poppingUpWithMultipleFragments(fragmentIds: List<Int>, inclusive: Boolean) =
        setNavigate(NavEvent.PoppingUpWithMultipleFragments(fragmentIds, inclusive))
}
