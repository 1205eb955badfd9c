/*
 * Loads the user's notifications as a paged flow, wraps each one as a list item, inserts a date
 * header before the first item and wherever the local day changes, and publishes the result in a
 * state flow that the screen collects. Loading starts from init. A successful read-status update
 * rewrites the held paging data so the matching items show as read. A bonus slug is resolved to a
 * bonus id and opened through a deep link, with isLoading raised while the request runs. Failures
 * go through errorHandlerUseCase, whose retry callback calls the same method again with a repeat
 * count.
 */
package ru.syvevo.rbforecasts.ui.fragments.notifications

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.notification.NotificationListItem
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBonusDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetNotificationWithDataPagingUseCase
import ru.syvevo.domain.usecases.GetNotificationWithPagingUseCase
import ru.syvevo.domain.usecases.UpdateNotificationStatusUseCase
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class NotificationsViewModel(
    private val userId: Long,
    private val notificationUseCase: GetNotificationWithPagingUseCase,
    private val notificationWithDataUseCase: GetNotificationWithDataPagingUseCase,
    private val updateNotificationStatusUseCase: UpdateNotificationStatusUseCase,
    private val getBonusDetailBySlugUseCase: GetBonusDetailBySlugUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val errorHandlerUseCase: ErrorHandlerUseCase
) : BaseViewModel() {

    private val _notifications = MutableStateFlow<PagingData<UINotification>?>(null)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val notifications: SharedFlow<PagingData<UINotification>?>
        get() = _notifications.asSharedFlow()

    /**
     * Ids the UI has queued for a read update, filled by markIdsAsPending and checked by
     * isIdMarkedAsRead; nothing in this class removes ids from it.
     */
    private val pendingUpdatedIds = mutableSetOf<Long>()

    /**
     * Holds the latest paged list with its headers; it stays null until the first page arrives.
     */
    private val _notificationsWithData = MutableStateFlow<PagingData<NotificationListItem>?>(null)
    val notificationsWithData: SharedFlow<PagingData<NotificationListItem>?>
        get() = _notificationsWithData.asSharedFlow()

    init {
        getNotificationWithData(userId)
    }
    /**
     * Uses the device's default zone, so headers split the list by local calendar day. Two
     * timestamps an hour apart that straddle local midnight get different dates.
     */
    internal fun epochSecondsToLocalDate(epochSeconds: Long): LocalDate {
        return Instant.ofEpochSecond(epochSeconds)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }

    /**
     * repeatCount is passed to the use case and to emitIfRetry, and a retry takes its count from
     * the error type.
     */
    fun updateNotification(
        ids: List<Long>,
        repeatCount: Long = 0,
    ) {
        subscribe(
            updateNotificationStatusUseCase.invoke(this.userId, ids, repeatCount),
            viewModelScope,
            {
                // The shown list is updated only after the server call succeeds.
                markNotificationsAsRead(ids)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                // The retry lambda resends the same ids with the repeat count carried by the error
                // type.
                setApiException.emit(
                    errorHandlerUseCase(it) { type ->
                        updateNotification(ids, type.repeatCount)
                    }
                )
            }
        )
    }

    fun navigateToBonus(id: Long) {
        // The bonus id goes into the deep-link path, followed by ",empty".
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/bonus/$id,empty")
            )
        )
    }

    fun isIdMarkedAsRead(id: Long): Boolean {
        return pendingUpdatedIds.contains(id)
    }

    fun markIdsAsPending(ids: List<Long>) {
        pendingUpdatedIds.addAll(ids)
    }

    private fun markNotificationsAsRead(ids: List<Long>) {
        // Does nothing while no list has loaded.
        val currentPagingData = _notificationsWithData.value ?: return
        // Assigning a new PagingData makes collectors redraw. With ids [5] and notifications 5 and
        // 7, only 5 becomes read, and headers pass through unchanged.
        _notificationsWithData.value = currentPagingData.map { item ->
            when (item) {
                is NotificationListItem.Notification -> {
                    if (ids.contains(item.data.id)) {
                        item.copy(item.data.copy(isRead = true))
                    } else {
                        item
                    }
                }
                else -> {
                    item
                }
            }
        }
    }

    fun getDetailBySlug(
        slug: String,
        repeatCount: Long = 0
    ) {
        subscribe(
            getBonusDetailBySlugUseCase.invoke(slug, repeatCount),
            viewModelScope,
            {
                navigateToBonus(it.id.toLong())
                _isLoading.emit(false)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                _isLoading.emit(false)
                setApiException.emit(
                    errorHandlerUseCase(it) { type ->
                        if(type == ExceptionType.INTERNET_ERROR) {
                            viewModelScope.launch {
                            }
                        } else {
                            // Any error type other than INTERNET_ERROR retries the lookup with
                            // repeatCount 2.
                            getDetailBySlug(slug, 2)
                        }
                    }
                )
            },
            {
                // This lambda sets loading to true when the request starts, and both outcome
                // lambdas set it back to false.
                _isLoading.emit(true)
            }
        )
    }

    /**
     * cachedIn keeps loaded pages for the life of the view model, so the map in
     * markNotificationsAsRead works on cached data.
     */
    private fun getNotificationWithData(userId: Long, repeatCount: Long = 0) {
        subscribe(
            notificationUseCase.execute(userId)
                .map { data ->
                    val notifications = data.map { notification ->
                        NotificationListItem.Notification(notification)
                    }
                    // A date header goes before the first item and wherever the day changes
                    notifications.insertSeparators { item, nextItem ->
                        when {
                            // No header is added after the last item.
                            nextItem == null -> null
                            // A null item marks the start of the list, so the first notification's
                            // date becomes the first header.
                            item == null -> {
                                NotificationListItem.Header((nextItem as NotificationListItem.Notification).data.date)
                            }
                            // The casts hold because only Notification items exist before
                            // separators are inserted. Items at 10:00 and 15:00 on day 1 and 09:00
                            // on day 2 become Header(day 1), N, N, Header(day 2), N.
                            epochSecondsToLocalDate(
                                (item as NotificationListItem.Notification).data.date
                            ) != epochSecondsToLocalDate(
                                    (nextItem as NotificationListItem.Notification).data.date
                                ) -> {
                                NotificationListItem.Header(nextItem.data.date)
                            }
                            else -> null
                        }
                    }
                }
                .cachedIn(viewModelScope),
            viewModelScope,
            { data ->
                _notificationsWithData.value = data
                setApiException.emitIfRetry(repeatCount)
            },
            {
                // Errors are reported for the main tabs, and only SERVER_ERROR triggers a reload,
                // with repeatCount 2.
                setApiException.emit(
                    errorHandlerUseCase(
                        it,
                        UIErrorTypeDestination.FROM_MAIN_TABS
                    ) { type ->
                        if (type == ExceptionType.SERVER_ERROR) {
                            getNotificationWithData(userId, 2)
                        }
                    }
                )

            }
        )

    }
}
