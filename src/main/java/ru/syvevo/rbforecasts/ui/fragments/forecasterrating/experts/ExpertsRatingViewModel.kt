/*
 * Loads the experts' forecaster rating page by page for a date range and exposes it as a StateFlow
 * list. Each page's rows get a subscription state from the user's stored subscriptions, and pages
 * are appended behind the list already held. Starting a load with updateState true clears the list
 * and restarts at page 1. Subscribe and unsubscribe clicks go to login when there is no access
 * token, otherwise they call the use cases and refresh the current user. Screen views, follows and
 * statistics toggles are logged to analytics.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.experts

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
class ExpertsRatingViewModel(
    private val getRatingForecastersUseCase: GetRatingForecastersUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val unSubscribeUseCase: UnSubscribeUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val metric: Metric,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * Null means the value was never read; the setters only take effect once a getter has run, so
     * setIgnorePassDate(true) before isIgnorePassDate() is dropped and the getter then returns
     * false.
     */
    private var ignorePassDate: Boolean? = null
    private var ignorePassClickedDate: Boolean? = null

    fun setIgnorePassDate(value: Boolean) {
        if (ignorePassDate != null)
            ignorePassDate = value
    }

    fun setIgnorePassClickedDate(value: Boolean) {
        if (ignorePassClickedDate != null)
            ignorePassClickedDate = value
    }

    /**
     * The first read turns null into false, which unlocks setIgnorePassDate.
     */
    fun isIgnorePassDate(): Boolean {
        if (ignorePassDate == null) {
            ignorePassDate = false
        }
        return ignorePassDate!!
    }

    fun isIgnorePassClickedDate(): Boolean {
        if (ignorePassClickedDate == null) {
            ignorePassClickedDate = false
        }
        return ignorePassClickedDate!!
    }

    /**
     * Set after each successful page: a page of 20 rows leaves it false, while 19 rows sets it
     * true.
     */
    var isEndReached = false
    val isLoading = MutableStateFlow(false)
    /**
     * Starts at 1 and advances only after a page arrives.
     */
    private var currentPage = 1
    /**
     * Holds the last requested range, even if that request later fails.
     */
    var currentStart = ""
    var currentEnd = ""

    /**
     * With updateState false the next page of the last range is appended. Each error hands
     * errorHandlerUseCase a retry that calls this again with the same arguments and the handler's
     * repeatCount.
     */
    fun loadPageExperts(
        start: String,
        end: String,
        updateState: Boolean = false,
        repeatCount: Long = 0L
    ) {
        currentStart = start
        currentEnd = end
        if (updateState) {
            // A null list makes the next result replace the list rather than append to it.
            _forecastStatesExp.value = null
            currentPage = 1
        }
        isLoading.value = true
        viewModelScope.launch {
            getRatingForecastersUseCase(
                startOfMonth = start,
                endOfMonth = end,
                forecasterType = ForecasterType.EXPERT,
                page = currentPage,
                repeatCount = repeatCount
            ).subscribe(viewModelScope, { data ->
                data.map { model ->
                    if (getUserDataUseCase().subscriptions.contains(model.id.toLong())) {
                        model.copy(subscriptionState = SubscriptionState.SUBSCRIBE)
                    } else {
                        model.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                    }
                }.also {
                    isLoading.value = false
                    // The page advances on success; an error keeps it.
                    currentPage++
                    isEndReached = data.size < 20
                    // The update below keeps a null list null, so the first page has to be emitted
                    // directly.
                    if (_forecastStatesExp.value == null) {
                        _forecastStatesExp.emit(it)
                    } else {
                        _forecastStatesExp.update { items ->
                            items?.let { currentItems -> currentItems + it }
                        }
                    }
                    // Reset to false after yield has let collectors see the flag, so the true
                    // flag marks only this load.
                    _updateState.value = StateData(updateState)
                    yield()
                    _updateState.value = StateData(false)
                    setApiException.emitIfRetry(repeatCount)
                }
            }, { exception ->
                isLoading.value = false
                // With updateState true the retry also clears the list again and restarts at page
                // 1.
                setApiException.emit(
                    errorHandlerUseCase(exception) {
                        loadPageExperts(
                            start = start,
                            end = end,
                            updateState = updateState,
                            repeatCount = it.repeatCount
                        )
                    }
                )
                // An error on the first page leaves an empty list, so the next successful page
                // starts the list again. A later page's error keeps the rows and the page, so the
                // retry appends that page.
                if (currentPage == 1) {
                    _forecastStatesExp.emit(emptyList())
                }
            })
            // Logged on every call, so each retry logs another screen view.
            metric.logEvent(
                event = "screen_view",
                params = mapOf("screen_name" to "tipster_rating")
            )
        }
    }

    /**
     * Logs the forecast view, then navigates by deep link to the forecaster screen.
     */
    fun toForecast(id: Long, name: String) {
        viewModelScope.launch {
            metric.logEvent(
                event = "screen_view",
                params = mapOf(
                    "screen_name" to "tips.single",
                    "tip_id" to id.toString()
                )
            )
        }
        // The name is URI-encoded, so ',' and '&' in it cannot split the path segment that holds
        // id and name.
        setNavigate(NavEvent.DeepLink(
            Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$id&${Uri.encode(name)},empty")))
    }

    /**
     * A blank access token sends the user to login without calling the use case.
     */
    fun subscribeButtonClick(userId: Long, repeatCount: Long = 0L) {
        if (getUserDataUseCase().accessToken.isEmpty()){
            toLogin()
        }
        else {
            subscribeUseCase(
                userId = userId,
                repeatCount = repeatCount
            ).subscribe(viewModelScope, {
                // On success the follow is logged, the current user is fetched again and a retry
                // error is cleared.
                followEvent(userId = userId, follow = true)
                getCurrentUser()
                setApiException.emitIfRetry(repeatCount)
            }, { exception ->
                setApiException.emit(
                    errorHandlerUseCase(exception) {
                        subscribeButtonClick(
                            userId = userId,
                            repeatCount = it.repeatCount
                        )
                    }
                )
            }, {
                // This callback sets the matching row to INIT and leaves the rest unchanged; a
                // null list stays null.
                _forecastStatesExp.update { items ->
                    items?.map {
                        if (it.id == userId.toInt()) {
                            it.copy(subscriptionState = SubscriptionState.INIT)
                        } else {
                            it
                        }
                    }
                }
            })
        }
    }

    /**
     * The fetched user is not used here. Failures are routed to errorHandlerUseCase with a retry
     * that calls this again.
     */
    private fun getCurrentUser(repeatCount: Long = 0L){
        getCurrentUserUseCase(
            repeatCount = repeatCount
        ).subscribe(viewModelScope, {
            setApiException.emitIfRetry(repeatCount)
        }, { exception ->
            setApiException.emit(
                errorHandlerUseCase(exception) {
                    getCurrentUser(
                        repeatCount = it.repeatCount
                    )
                }
            )
        })
    }

    private fun toLogin() {
        // NavigationPath.Ignore and LoginState.FROM_OTHER_PAGE are put into the login link through
        // their string form.
        val path = NavigationPath.Ignore
        setNavigate(NavEvent.DeepLink(Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},$path"
        )))
    }

    /**
     * Mirrors subscribeButtonClick, except that it logs an unfollow and that the third callback
     * marks the row UNSUBSCRIBE.
     */
    fun unSubscribeButtonClick(userId: Long, repeatCount: Long = 0L) {
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
        } else {
            unSubscribeUseCase(
                userId = userId,
                repeatCount = repeatCount
            ).subscribe(viewModelScope, {
                followEvent(userId = userId, follow = false)
                getCurrentUser()
                setApiException.emitIfRetry(repeatCount)
            }, { exception ->
                setApiException.emit(
                    errorHandlerUseCase(exception) {
                        unSubscribeButtonClick(
                            userId = userId,
                            repeatCount = it.repeatCount
                        )
                    }
                )
            }, {
                _forecastStatesExp.update { items ->
                    items?.map {
                        if (it.id == userId.toInt()) {
                            it.copy(subscriptionState = SubscriptionState.UNSUBSCRIBE)
                        } else {
                            it
                        }
                    }
                }
            })
        }
    }

    /**
     * The event name depends on follow; the screen and tipster id go along as parameters.
     */
    private fun followEvent(userId: Long, follow: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                event = if (follow) "follow" else "unfollow",
                params = mapOf(
                    "firebase_screen" to "tipster_rating",
                    "tipster_id" to userId.toString()
                )
            )
        }
    }

    /**
     * Logs the opening or closing of a row's statistics section; the row index is sent under the
     * "version" key.
     */
    fun showStatisticsEvents(id: Long, index: Int, open: Boolean) {
        viewModelScope.launch {
            metric.logEvent(
                event = "section_selected",
                params = mapOf(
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
     * Null means nothing loaded yet or a reset in progress. An empty list means the first page
     * failed.
     */
    private val _forecastStatesExp = MutableStateFlow<List<UIRatingForecastersModel>?>(null)
    val forecastStatesExp: StateFlow<List<UIRatingForecastersModel>?> = _forecastStatesExp.asStateFlow()
    /**
     * Wrapped in StateData; it is true only while a load started with updateState has just
     * delivered its rows.
     */
    private val _updateState = MutableStateFlow(StateData(false))
    val updateState = _updateState.asStateFlow()

    /**
     * Sets openStatistics on the row whose id matches; when the list is null nothing changes.
     */
    fun updateStatisticsState(show: Boolean, id: Int) {
        viewModelScope.launch {
            _forecastStatesExp.update { items ->
                items?.map {
                    if (id == it.id) {
                        it.copy(openStatistics = show)
                    } else {
                        it
                    }
                }
            }
        }
    }
}
