/*
 * Backs a screen that shows paged lists of a user's subscribers and subscriptions and lets the
 * viewer subscribe to or unsubscribe from experts in those lists. Setting a user id starts paging
 * for that list, and each loaded page is then re-mapped whenever the override map changes. A
 * subscribe click first stores the flipped state in that map so both lists update at once. The
 * request that follows either keeps the new state and reloads the current user, or removes the
 * override and emits an error that carries a retry callback. Neither list emits anything until its
 * user id has been set.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetUserSubscribersUseCase
import ru.syvevo.domain.usecases.SubsUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class SubscriptionManagementViewModel(
    private val subsUseCase: SubsUseCase,
    private val getUserSubscribersUseCase: GetUserSubscribersUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric
): BaseViewModel() {

    /**
     * Stays null until getSubscribers runs, and filterNotNull keeps the subscribers flow silent
     * until then; setting the same id again does not restart paging because StateFlow drops equal
     * values.
     */
    private val currentSubscribersUserId = MutableStateFlow<Long?>(null)
    private val currentSubscriptionsUserId = MutableStateFlow<Long?>(null)

    // Pending subscription states by expert id, applied over the loaded pages
    private val modificationTrigger = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    /**
     * The inner cachedIn keeps the fetched pages so that an override change only re-maps the
     * cached data instead of refetching. For example, overrides {7 to true} turn item 7 with
     * isSubscribed false into true, and items without a key pass through unchanged.
     */
    val subscribers = currentSubscribersUserId.filterNotNull().flatMapLatest {
        getUserSubscribersUseCase(it)
    }.cachedIn(viewModelScope).flatMapLatest { data ->
        modificationTrigger.map { modifications ->
            data.map { model ->
                modifications[model.id]?.let { model.copy(isSubscribed = it) } ?: model
            }
        }
    }.cachedIn(viewModelScope)

    /**
     * Built like subscribers but from subsUseCase, and it shares the same override map, so a
     * toggle shows in both lists for the same id.
     */
    val subscriptions = currentSubscriptionsUserId.filterNotNull().flatMapLatest {
        subsUseCase(it)
    }.cachedIn(viewModelScope).flatMapLatest { data ->
        modificationTrigger.map { modifications ->
            data.map { model ->
                modifications[model.id]?.let { model.copy(isSubscribed = it) } ?: model
            }
        }
    }.cachedIn(viewModelScope)

    fun getSubscribers(userId: Long) {
        currentSubscribersUserId.value = userId
    }

    fun getSubscriptions(userId: Long) {
        currentSubscriptionsUserId.value = userId
    }

    /**
     * Optimistic toggle: with currentIsSubscribed false the override becomes true before the
     * request starts, and the old value is passed on as the rollback status.
     */
    private fun expertSubscribeClick(expertId: Long, currentIsSubscribed: Boolean) {
        val newValue = !currentIsSubscribed
        modificationTrigger.update { it + (expertId to newValue) }
        subscribe(expertId, currentIsSubscribed)
    }

    /**
     * On failure the override for this expert is removed, so the list falls back to the state from
     * the loaded pages. On success the override is set to the new state, and the current user is
     * then reloaded.
     */
    fun subscribe(expertId: Long, rollbackStatus: Boolean, repeatCount: Long = 0L) {
        subscribeUseCase(expertId, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                modificationTrigger.update { it + (expertId to !rollbackStatus) }
                getCurrentUser()

                setApiException.emitIfRetry(repeatCount)
            },
            onError = { e ->
                val error = errorHandlerUseCase(e) {
                    // The retry keeps the same rollbackStatus and uses the repeat count that the
                    // error handler supplies.
                    subscribe(expertId, rollbackStatus, it.repeatCount)
                }
                setApiException.emit(error)

                modificationTrigger.update { it - expertId }
            }
        )
    }

    fun toForecaster(user: UIUserDataModel) {
        // Both branches yield the same string, so the name is always the first and last names
        // joined by one space.
        val authorFullName = if (user.name == "${user.firstName} ${user.lastName}") {
            user.name
        } else {
            "${user.firstName} ${user.lastName}"
        }

        // The deep-link path is "<id>&<full name>,empty". For example, id 42 with first and last
        // names "A" and "B" gives "forecaster/42&A%20B,empty".
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${user.id}&${Uri.encode(authorFullName)},empty")

        setNavigate(NavEvent.DeepLink(uri));
    }

    fun subscribeToExpert(userId: Long, currentIsSubscribed: Boolean) {
        // The analytics event is logged with fixed parameters before the toggle, whatever the
        // outcome of the request.
        metric.logEvent("section_selected", mapOf("screen_name" to "myrb_subscriptions", "sender" to "subscribe_button"))
        expertSubscribeClick(userId, currentIsSubscribed)
    }

    /**
     * Called after each successful subscribe, and on retry it passes the handler's repeat count
     * back in.
     */
    private fun getCurrentUser(repeatCount: Long = 0L) {
        getCurrentUserUseCase().subscribe(
            viewModelScope,
            onSuccess = {
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { e ->
                val error = errorHandlerUseCase(e) {
                    getCurrentUser(it.repeatCount)
                }
                setApiException.emit(error)
            },
        )
    }

    fun logEvent(
        event: String,
        params: Map<String, String>
    ) {
        // Forwards the event and its parameters to the metric without changing them.
        metric.logEvent(event,params)
    }
}
