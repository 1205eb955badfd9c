/*
 * Loads a paged rating of all forecasters for a date range and publishes it through StateFlows,
 * marking each entry subscribed or not against the stored user's subscription list. loadPage
 * drives paging: a reset clears the list and page counter, each success appends a page and
 * advances the counter, and errors go through errorHandlerUseCase with a retry callback that calls
 * the same method again with the handler's repeatCount. Subscribe and unsubscribe first require a
 * non-empty access token, otherwise they navigate to login, and they patch the one matching list
 * entry when the call completes. Analytics events are sent through metric in separate coroutines.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.all

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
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
import ru.syvevo.rbforecasts.extensions.repeatCount

@KoinViewModel
class AllForecastersRatingViewModel(
    private val getRatingForecastersUseCase: GetRatingForecastersUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val unSubscribeUseCase: UnSubscribeUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val metric: Metric,
    private val errorHandlerUseCase: ErrorHandlerUseCase
) : BaseViewModel() {

    /**
     * Stays null until isIgnorePassDate is first called, which sets it to false, so
     * setIgnorePassDate has no effect before that first read; for example, set(true) followed by a
     * read returns false.
     */
    private var ignorePassDate: Boolean? = null

    fun isIgnorePassDate(): Boolean {
        if (ignorePassDate == null) ignorePassDate = false

        return ignorePassDate!!
    }

    fun setIgnorePassDate(value: Boolean) {
        if (ignorePassDate != null) ignorePassDate = value
    }

    /**
     * Follows the same read-before-write rule as ignorePassDate: setIgnorePassClickedDate is
     * dropped until isIgnorePassClickedDate has been called once.
     */
    private var ignorePassClickedDate: Boolean? = null

    fun isIgnorePassClickedDate(): Boolean {
        if (ignorePassClickedDate == null) ignorePassClickedDate = false

        return ignorePassClickedDate!!
    }

    fun setIgnorePassClickedDate(value: Boolean) {
        if (ignorePassClickedDate != null) ignorePassClickedDate = value
    }

    /**
     * Recomputed after every successful page: true when the page held fewer than 20 items, so a
     * page of 20 leaves it false even if no more data exists.
     */
    var isEndReached: Boolean = false

    /**
     * Starts at 1, goes up by one per successful page and returns to 1 only on a loadPage reset; a
     * failed request leaves it unchanged.
     */
    private var currentPage: Int = 1
    /**
     * Overwritten on every loadPage call, including retries, before the request runs, so these
     * hold the last range requested rather than the last range loaded.
     */
    var currentStart: String = ""
    var currentEnd: String = ""
    /**
     * Null means no page has arrived since the last reset; the success handler uses this to choose
     * between emitting a fresh list and appending.
     */
    private val _forecastStates = MutableStateFlow<List<UIRatingForecastersModel>?>(null)
    val forecastStates = _forecastStates.asStateFlow()
    private val _updateState = MutableStateFlow(StateData(false))
    val updateState = _updateState.asStateFlow()
    /**
     * Set to true at the start of each loadPage and back to false in either the success or the
     * error handler.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * This function loads AllForecastersRatingPage
     *
     * @param start               data start
     * @param end                 data finish
     * @param updateState         true == reset current page number. false == increase +1
     * @param repeatCount         retry attempt passed to the use case
     */
    fun loadPage(start: String, end: String, updateState: Boolean = false, repeatCount: Long = 0) {
        currentStart = start
        currentEnd = end
        // Clearing the list here is what routes the next success into the emit branch instead of
        // appending to stale data.
        if (updateState) {
            _forecastStates.value = null
            currentPage = 1
        }
        isLoading.value = true

        viewModelScope.launch {
            // The request uses currentPage as it stands when the coroutine runs. An error keeps the
            // list and the page, so the retry appends the failed page.
            getRatingForecastersUseCase(currentStart, currentEnd, ForecasterType.ALL, currentPage, repeatCount)
                .subscribe(viewModelScope,
                    onSuccess = { forecasterList ->
                        val mappedForecasters = forecasterList.map {
                            // getUserDataUseCase is queried once per forecaster; for example, an
                            // entry with id 42 becomes SUBSCRIBE when 42 is in the stored
                            // subscriptions, otherwise UNSUBSCRIBE.
                            if (getUserDataUseCase().subscriptions.contains(it.id.toLong())) {
                                it.copy(subscriptionState = SubscriptionState.SUBSCRIBE)
                            } else {
                                it.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                            }
                        }

                        isLoading.value = false
                        currentPage++
                        isEndReached = forecasterList.size < 20
                        if (_forecastStates.value == null) {
                            // Only the first page after a reset reaches this branch.
                            _forecastStates.emit(mappedForecasters)
                        } else {
                            // If a reset set the list to null after the check above, the safe call
                            // keeps it null and this page is not added.
                            _forecastStates.update { it?.plus(mappedForecasters) }
                        }
                        // The flag is pulsed: yield lets its collectors see it before it goes
                        // back to false.
                        _updateState.value = StateData(updateState)
                        yield()
                        _updateState.value = StateData(false)

                        setApiException.emitIfRetry(repeatCount)
                    },
                    onError = {
                        setApiException.emit(errorHandlerUseCase(it, repeatEvent = { retryStrategy ->
                            loadPage(start, end, updateState, retryStrategy.repeatCount)
                        }))
                        isLoading.value = false
                    }
                )

            // Runs on every loadPage call, so the first page, later pages and retries all log a
            // screen_view.
            metric.logEvent(
                "screen_view",
                mapOf("screen_name" to "tipster_rating")
            )
        }
    }

    /**
     * This function does navigation from AllForecastersRatingPage to Forecaster detail
     *
     * @param id          current forecaster id
     * @param name        current forecaster name
     */
    fun toForecast(id: Long, name: String) {
        // Logging runs in its own coroutine; the navigation event below is set without waiting for
        // it.
        viewModelScope.launch {
            metric.logEvent(
                "screen_view", mapOf(
                    "screen_name" to "tips.single",
                    "tip_id" to id.toString()
                )
            )
        }

        // The name is URI-encoded so characters such as '&' or ',' inside it cannot merge with the
        // separators this path uses between id, name and the trailing segment.
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${id}&${Uri.encode(name)},empty")

        setNavigate(
            NavEvent.DeepLink(uri)
        )
    }

    /**
     * Sends the user to the login screen through a deep link carrying FROM_OTHER_PAGE and
     * NavigationPath.Ignore.
     */
    private fun toLogin() {
        val uri = Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}"
        )
        val deepLinkRequest = NavEvent.DeepLink(uri)

        setNavigate(deepLinkRequest)
    }

    fun subscribeButtonClick(userId: Long, repeatCount: Long = 0) {
        // An empty access token is treated as logged out, so no request is made and login is
        // opened instead.
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
            return
        }

        // On success a follow event is logged and the current user is reloaded through
        // getCurrentUser. A retry re-enters this method, so the token check runs again.
        subscribeUseCase(userId, repeatCount).subscribe(viewModelScope,
            onSuccess = {
                followEvent(userId, true)
                getCurrentUser()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(errorHandlerUseCase(it, repeatEvent = { retryStrategy ->
                    subscribeButtonClick(userId, retryStrategy.repeatCount)
                }))
            },
            complete = {
                _forecastStates.update {
                    // Ids are compared after conversion to Int on both sides, and the matching
                    // entry is set to INIT rather than SUBSCRIBE.
                    it?.map { ratingForecasterModel ->
                        if (ratingForecasterModel.id.toInt() == userId.toInt()) {
                            ratingForecasterModel.copy(subscriptionState = SubscriptionState.INIT)
                        } else {
                            ratingForecasterModel
                        }
                    }
                }
            }
        )
    }

    /**
     * Reloads the current user with its own retry loop; on success it only clears the retry error
     * through emitIfRetry.
     */
    private fun getCurrentUser(repeatCount: Long = 0) {
        getCurrentUserUseCase(repeatCount).subscribe(viewModelScope,
            onSuccess = {
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(errorHandlerUseCase(it, repeatEvent = { retryStrategy ->
                    getCurrentUser(retryStrategy.repeatCount)
                }))
            },
        )
    }

    fun unSubscribeButtonClick(userId: Long, repeatCount: Long = 0) {
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
            return
        }

        // Mirrors subscribeButtonClick, logging an unfollow event and reloading the user on
        // success.
        unSubscribeUseCase(userId, repeatCount).subscribe(viewModelScope,
            onSuccess = {
                followEvent(userId, false)
                getCurrentUser()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(errorHandlerUseCase(it, repeatEvent = { retryStrategy ->
                    unSubscribeButtonClick(userId, retryStrategy.repeatCount)
                }))
            },
            complete = {
                _forecastStates.update {
                    // Unlike subscribe, the matching entry is set straight to UNSUBSCRIBE when the
                    // call completes.
                    it?.map { ratingForecasterModel ->
                        if (ratingForecasterModel.id.toInt() == userId.toInt()) {
                            ratingForecasterModel.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                        } else {
                            ratingForecasterModel
                        }
                    }
                }
            }
        )
    }

    /**
     * follow chooses between the "follow" and "unfollow" event names; both carry the same screen
     * and tipster id parameters.
     */
    private fun followEvent(userId: Long, follow: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                if (follow) "follow" else "unfollow", mapOf(
                    "firebase_screen" to "tipster_rating",
                    "tipster_id" to userId.toString()
                )
            )
        }
    }

    /**
     * Logs the opening or closing of a forecaster's statistics section, sending index as the
     * "version" parameter.
     */
    fun showStatisticsEvents(id: Long, index: Int, open: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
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
     * Sets openStatistics on the entry whose id, converted to Int, equals id; nothing changes
     * while the list is null or when no entry matches.
     */
    fun updateStatisticsState(show: Boolean, id: Int) {
        viewModelScope.launch {
            _forecastStates.update {
                it?.map { forecaster ->
                    if (forecaster.id.toInt() == id) {
                        forecaster.copy(openStatistics = show)
                    } else {
                        forecaster
                    }
                }
            }
        }
    }
}
