/*
 * Loads a paged rating of handicappers for a date range and publishes it as a nullable list in
 * `forecastStatesCappers`. Each entry is marked subscribed or not from the stored user data. Later
 * pages are appended until a page comes back short. Subscribe and unsubscribe clicks go to the
 * login deep link when there is no access token. Otherwise they call the matching use case and
 * rewrite the clicked row in the same list. Failed calls are passed to `errorHandlerUseCase` with
 * a lambda that reruns the same method using the error's repeat count, and the result is emitted
 * on `setApiException`.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.cappers

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ForecasterType
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetRatingForecastersUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.domain.usecases.UnSubscribeUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class CappersRatingViewModel(
    private val getRatingForecastersUseCase: GetRatingForecastersUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val unSubscribeUseCase: UnSubscribeUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val metric: Metric,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {
    /**
     * `null` means the flag has not been read yet. Until the first read, the setter discards
     * writes.
     */
    private var ignorePassDate: Boolean? = null
    private var ignorePassClickedDate: Boolean? = null

    /**
     * The first read turns the field from `null` into `false`, so a write made before any read is
     * lost. For example, setting `true` and then reading returns `false`; after that, a second
     * write of `true` sticks.
     */
    var isIgnorePassDate: Boolean
        get() =
            if (ignorePassDate == null) {
                ignorePassDate = false
                ignorePassDate ?: false
            } else {
                ignorePassDate ?: false
            }
        set(value) {
            if (ignorePassDate != null) {
                ignorePassDate = value
            }
        }
    /**
     * Behaves the same as `isIgnorePassDate`: the first read sets the field to `false`, and writes
     * are ignored until that read happens.
     */
    var isIgnorePassClickedDate: Boolean
        get() =
            if (ignorePassClickedDate == null) {
                ignorePassClickedDate = false
                ignorePassClickedDate ?: false
            } else {
                ignorePassClickedDate ?: false
            }
        set(value) {
            if (ignorePassClickedDate != null) {
                ignorePassClickedDate = value
            }
        }

    /**
     * `isEndReached` is recomputed from the size of each successfully loaded page. `isLoading`
     * stays `true` from the start of a request until its success or error callback runs.
     */
    var isEndReached = false
    val isLoading = MutableStateFlow(false)
    /**
     * Holds the range of the last page request. Each call overwrites it, including retries.
     */
    var currentStart: String = ""
    var currentEnd: String = ""
    /**
     * A 1-based page number, sent with each request. It is reset to 1 only when `updateState` is
     * `true`.
     */
    private var currentPage = 1

    /**
     * `null` means nothing has been loaded yet, or the first page failed. The success callback
     * uses it to choose between replacing the list and appending to it.
     */
    private val _forecastStatesCappers = MutableStateFlow<List<UIRatingForecastersModel>?>(null)
    val forecastStatesCappers: StateFlow<List<UIRatingForecastersModel>?> = _forecastStatesCappers.asStateFlow()

    private val _updateState = MutableStateFlow(StateData(false))
    val updateState: StateFlow<StateData<Boolean>> = _updateState.asStateFlow()

    /**
     * Requests one page at `currentPage` for the given range. With `updateState` set to `true`, it
     * first clears the list so the result replaces it.
     */
    fun loadCappersPage(
        start: String,
        end: String,
        updateState: Boolean = false,
        repeatCount: Long = 0L
    ) {
        currentStart = start
        currentEnd = end

        if (updateState) {
            _forecastStatesCappers.value = null
            currentPage = 1
        }

        isLoading.value = true

        // currentPage goes up on success. An error keeps it and the loaded rows, so the retry
        // loads the same page and appends it.
        viewModelScope.launch {
            getRatingForecastersUseCase(
                start,
                end,
                ForecasterType.HANDICAPPER,
                currentPage,
                repeatCount
            ).subscribe(
                viewModelScope,
                {
                    // Reads the user data again for every model and compares its subscriptions
                    // against the id converted to `Long`.
                    val list = it.map { model ->
                        if (getUserDataUseCase().subscriptions.contains(model.id.toLong())) {
                            model.copy(subscriptionState = SubscriptionState.SUBSCRIBE)
                        } else {
                            model.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                        }
                    }

                    isLoading.value = false
                    // Example: a 20-item page 1 moves `currentPage` to 2 and leaves `isEndReached`
                    // false. A 7-item page sets `isEndReached` to true.
                    currentPage++
                    // A page shorter than 20 items is the last one
                    isEndReached = it.size < 20

                    // The first page is emitted as a new list. Later pages are appended. If the
                    // list is cleared to `null` between these steps, `update` leaves it `null`.
                    if (_forecastStatesCappers.value == null) {
                        _forecastStatesCappers.emit(list)
                    } else {
                        _forecastStatesCappers.update { current ->
                            current?.plus(list)
                        }
                    }

                    // This pulses the refresh flag: yield lets its collectors see it before it
                    // goes back to false.
                    _updateState.value = StateData(updateState)
                    yield()
                    _updateState.value = StateData(false)

                    emitIfRetry(setApiException, repeatCount)

                },
                {
                    isLoading.value = false
                    // The retry lambda reuses the original `start`, `end` and `updateState`, not
                    // the current fields.
                    setApiException.emit(errorHandlerUseCase(it) { error: ExceptionType ->
                        loadCappersPage(start, end, updateState, error.getRepeatCount())
                    })
                    // Only a failure on the first page resets the list to `null`. A failure on a
                    // later page keeps the rows already shown.
                    if (currentPage == 1) {
                        _forecastStatesCappers.emit(null)
                    }
                })
            // The screen-view event is logged on every call to `loadCappersPage`, including
            // retries.
            metric.logEvent(
                "screen_view",
                mapOf(
                    "screen_name" to "tipster_rating"
                )
            )
        }
    }

    /**
     * `setNavigate` runs right away, without waiting for the analytics coroutine. The name is
     * URL-encoded so that characters such as `&` or `,` in it cannot split the deep-link path.
     */
    fun toForecast(id: Long, name: String) {
        viewModelScope.launch {
            metric.logEvent(
                "screen_view",
                mapOf(
                    "screen_name" to "tips.single",
                    "tip_id" to id.toString()
                )
            )
        }
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$id&${Uri.encode(name)},empty")
            )
        )
    }

    /**
     * Opens login with `FROM_OTHER_PAGE` and `NavigationPath.Ignore`, embedded as their string
     * forms.
     */
    private fun toLogin() {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}"
                )
            )
        )
    }

    /**
     * An empty access token sends the user to login, and no subscribe request is made.
     */
    fun subscribeButtonClick(userId: Long) {
        val accessToken = getUserDataUseCase().accessToken
        if (accessToken.isEmpty()) {
            toLogin()
        } else {
            subscribe(userId)
        }

    }

    /**
     * On success, the row's `subscriptionState` in the list is left unchanged. The third callback
     * sets the matching row to `INIT` with its statistics opened.
     */
    private fun subscribe(userId: Long, repeatCount: Long = 0L) {
        subscribeUseCase(userId, repeatCount).subscribe(
            viewModelScope,
            { _ ->
                followEvent(userId, true)
                // Refreshes the current user after the subscription succeeds. That request has its
                // own retry handling.
                getCurrentUser()
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(errorHandlerUseCase(it) { error: ExceptionType ->
                    subscribe(userId, error.getRepeatCount())
                })
            },
            {
                _forecastStatesCappers.update { current ->
                    current?.map { model ->
                        if (model.id.toInt() == userId.toInt()) {
                            model.copy(openStatistics = true, subscriptionState = SubscriptionState.INIT)
                        } else {
                            model
                        }
                    }
                }
            })
    }

    /**
     * Its success callback does nothing with the returned user. It only passes `repeatCount` to
     * `emitIfRetry`.
     */
    private fun getCurrentUser(repeatCount: Long = 0L) {
        getCurrentUserUseCase(repeatCount).subscribe(
            viewModelScope,
            { _ ->
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(errorHandlerUseCase(it) { error: ExceptionType ->
                    getCurrentUser(error.getRepeatCount())
                })
            })
    }

    fun unSubscribeButtonClick(userId: Long) {
        val accessToken = getUserDataUseCase().accessToken
        if (accessToken.isEmpty()) {
            toLogin()
        } else {
            unsubscribe(userId)
        }

    }

    /**
     * Mirrors `subscribe`, except the third callback marks the matching row as `UNSUBSCRIBE` and
     * leaves `openStatistics` as it was.
     */
    private fun unsubscribe(userId: Long, repeatCount: Long = 0L) {
        unSubscribeUseCase(userId, repeatCount).subscribe(
            viewModelScope,
            { _ ->
                followEvent(userId, false)
                getCurrentUser()
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(errorHandlerUseCase(it) { error: ExceptionType ->
                    unsubscribe(userId, error.getRepeatCount())
                })
            },
            {
                _forecastStatesCappers.update { current ->
                    current?.map { model ->
                        if (model.id.toInt() == userId.toInt()) {
                            model.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                        } else {
                            model
                        }
                    }
                }
            })
    }

    /**
     * Logs `follow` or `unfollow` together with the tipster id, on its own coroutine.
     */
    private fun followEvent(userId: Long, follow: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                if (follow) {
                    "follow"
                } else {
                    "unfollow"
                },
                mapOf(
                    "firebase_screen" to "tipster_rating",
                    "tipster_id" to userId.toString()
                )
            )
        }
    }

    /**
     * Sends `index` as the `version` parameter, and `open` as `open` or `close`.
     */
    fun showStatisticsEvents(id: Long, index: Int, open: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected",
                mapOf(
                    "firebase_screen" to "tipster_rating",
                    "sender" to "statistics",
                    "section" to if (open) "open" else "close",
                    "tipster_id" to id.toString(),
                    "version" to index.toString()
                )
            )
        }
    }

    /**
     * Runs inside a coroutine, so the change lands after this call returns. A `null` list stays
     * `null`, and only the row whose id matches after `toInt` changes.
     */
    fun updateStatisticsState(show: Boolean, id: Int) {
        viewModelScope.launch {
            _forecastStatesCappers.update { current ->
                current?.map { model ->
                    if (model.id.toInt() == id) {
                        model.copy(openStatistics = show)
                    } else {
                        model
                    }
                }
            }
        }
    }
}
