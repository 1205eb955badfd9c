/*
 * Exposes a paged list of a user's subscribers, with subscribe and unsubscribe clicks shown before
 * the server answers. Loading starts when getSubscribers sets a user id. The server pages are
 * cached, then re-mapped whenever the map of pending states changes. A click stores the flipped
 * state and calls the subscribe use case. On success the current user is reloaded; on error the
 * handler reports it, is given a retry, and the pending state is dropped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.subscribers

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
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
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class ForecasterSubscribersViewModel(
    private val getUserSubscribersUseCase: GetUserSubscribersUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val metric: Metric
) : BaseViewModel() {

    /**
     * Null until getSubscribers runs, so filterNotNull holds back loading until then;
     * flatMapLatest cancels the previous user's paging when the id changes.
     */
    private val currentUserId = MutableStateFlow<Long?>(null)

    // Pending subscription states by expert id, applied over the paged list
    private val modificationTrigger = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    /**
     * The first cachedIn keeps server paging alive so a pending-state change only re-maps cached
     * pages instead of reloading. Example: updates {7 to true} turns subscriber 7 with
     * isSubscribed false into true; other rows pass through unchanged.
     */
    private val _subscribers = currentUserId
        .filterNotNull()
        .flatMapLatest { userId ->
            getUserSubscribersUseCase(userId)
        }.cachedIn(viewModelScope)
        .flatMapLatest { pagingData ->
            modificationTrigger.map { updates ->
                pagingData.map { subscriber ->
                    updates[subscriber.id]?.let { newStatus ->
                        subscriber.copy(isSubscribed = newStatus)
                    } ?: subscriber
                }
            }
        }
        .cachedIn(viewModelScope)

    val subscribers: Flow<PagingData<UIUserDataModel>> = _subscribers

    /**
     * Setting the same id again does not restart loading, since a StateFlow ignores equal values.
     */
    fun getSubscribers(userId: Long) {
        currentUserId.value = userId
    }

    private fun expertSubscribeClick(expertId: Long, isSubscribed: Boolean) {
        // Example: isSubscribed true stores false for this expert, so the row shows unsubscribed
        // at once.
        val newStatus = !isSubscribed
        modificationTrigger.update { current ->
            current.toMutableMap().apply { put(expertId, newStatus) }
        }
        subscribe(expertId, isSubscribed)
    }

    private fun subscribe(expertId: Long, isSubscribed: Boolean, repeatCount: Long = 0) {
        subscribe(
            flow = subscribeUseCase(expertId, repeatCount),
            scope = viewModelScope,
            onNext = {
                getCurrentUser()
                emitIfRetry(setApiException, repeatCount)
            },
            onError = { error ->
                errorHandlerUseCase(error) {
                    // A retry re-enters this method with the handler's count; it does not store a
                    // new pending state.
                    subscribe(expertId, isSubscribed, repeatCount = it.repeatCount)
                }.run { setApiException.emit(this) }
                // Drop the pending state so the list shows the server value again
                modificationTrigger.update { current ->
                    current.toMutableMap().apply { remove(expertId) }
                }
            }
        )
    }

    fun toForecaster(user: UIUserDataModel) {
        // Either branch yields the first and last name joined by a space.
        val name =
            if (user.name == "${user.firstName} ${user.lastName}") user.name else "${user.firstName} ${user.lastName}"
        // The name is URI-encoded so spaces and reserved characters stay inside the path segment
        // after the id.
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${user.id}&${Uri.encode(name)},empty")
            )
        )
    }

    fun subscribeToExpert(userId: Long, isSubscribed: Boolean) {
        // Logged before the toggle, so each click is counted even if the request later fails.
        metric.logEvent(
            "section_selected",
            mapOf(
                "screen_name" to "myrb_subscriptions",
                "sender" to "subscribe_button"
            )
        )
        expertSubscribeClick(expertId = userId, isSubscribed = isSubscribed)
    }

    /**
     * Uses the same retry pattern as subscribe, but has no list state to roll back.
     */
    private fun getCurrentUser(repeatCount: Long = 0L) {
        subscribe(
            flow = getCurrentUserUseCase(repeatCount),
            scope = viewModelScope,
            onNext = {
                emitIfRetry(setApiException, repeatCount)
            },
            onError = { error ->
                errorHandlerUseCase(error) {
                    getCurrentUser(repeatCount = it.repeatCount)
                }.run { setApiException.emit(this) }
            },
        )
    }

    /**
     * Passes the screen's events straight to the metric without changing them.
     */
    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
