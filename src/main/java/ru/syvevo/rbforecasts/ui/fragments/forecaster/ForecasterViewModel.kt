/*
 * Backs the forecaster profile screen by loading one author either by slug or by numeric id and
 * then fanning out to statistics, forecast count, subscriber and subscription counts and the
 * viewer's subscription state, each exposed as a flow. _forecasterId holds the author id once a
 * load has set it, and the later actions read it: subscribing, filtering, statistics ranges,
 * analytics and navigation links. The paged forecast list is derived from the filterForForecasts
 * map, so changing that map is what reloads the list. Every request sends failures through
 * errorHandlerUseCase, emits the handler's result on setApiException and retries with the
 * repeatCount it supplies. A successful retry clears the error through emitIfRetry, and internet
 * errors also ping retryPagingCall so the list can retry.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetForecastsTotalCountUseCase
import ru.syvevo.domain.usecases.GetSubscribersCountUseCase
import ru.syvevo.domain.usecases.GetSubscriptionsCountUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserBySlugUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserStatisticUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.domain.usecases.UnSubscribeUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.collectAllFlows
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.FilterStatus
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatsDate
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class ForecasterViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val getUserBySlugUseCase: GetUserBySlugUseCase,
    private val getUserStatisticUseCase: GetUserStatisticUseCase,
    private val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val getSubscribersCountUseCase: GetSubscribersCountUseCase,
    private val getSubscriptionsCountUseCase: GetSubscriptionsCountUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val unSubscribeUseCase: UnSubscribeUseCase,
    private val getForecastsTotalCountUseCase: GetForecastsTotalCountUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val userId: Long,
    private val userSlug: String,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val pagingErrorHandler: PagingErrorHandler
) : BaseViewModel() {
    /**
     * Stays null until the user has been loaded by slug or by id.
     */
    private val _forecaster = MutableStateFlow<UIUserDataModel?>(null)
    val forecaster = _forecaster.asStateFlow()

    private val _forecasterStatistic = MutableStateFlow<UIUserStatisticModel?>(null)
    val forecasterStatistic = _forecasterStatistic.asStateFlow()

    /**
     * Read whenever a statistics month range is built, so it has to change before statistics are
     * refetched.
     */
    private val _currentStatsDate = MutableStateFlow(StatsDate.CURRENT_MONTH)
    val currentStatsDate = _currentStatsDate.asStateFlow()

    private val _currentFilterState = MutableStateFlow(FilterStatus.ALL)
    val currentFilterState = _currentFilterState.asStateFlow()

    private val _subscribersCount = MutableStateFlow<Int?>(null)
    val subscribersCount = _subscribersCount.asStateFlow()

    private val _subscriptionsCount = MutableStateFlow<Int?>(null)
    val subscriptionsCount = _subscriptionsCount.asStateFlow()

    /**
     * Null until the first explicit range reload. It is true while getUserStatistic runs and false
     * after either success or failure.
     */
    private val _statShimmer = MutableStateFlow<Boolean?>(null)
    val statShimmer = _statShimmer.asStateFlow()

    /**
     * Replay of one, so a collector that subscribes after the count arrived still receives the
     * latest value.
     */
    private val _forecastsCount = MutableSharedFlow<Int>(1)
    val forecastsCount = _forecastsCount.asSharedFlow()

    private val _subscribeToUser = MutableStateFlow(false)
    val subscribeToUser = _subscribeToUser.asStateFlow()

    /**
     * No replay, so an emission made while nothing collects is lost.
     */
    private val _showUnSubscribeDialog = MutableSharedFlow<Boolean>()
    val showUnSubscribeDialog = _showUnSubscribeDialog.asSharedFlow()

    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()

    /**
     * Empty until a user load succeeds; sharing before that emits the empty value as is.
     */
    private var _sharedUri = ""

    /**
     * Zero until loadPage or getUserBySlug emits the real id; actions taken earlier send 0 as the
     * author id.
     */
    private var _forecasterId = MutableStateFlow(0L)

    /**
     * Seeded with the constructor userId. When the screen opens by slug, this seed stays until the
     * slug lookup replaces it with the server id.
     */
    private val filterForForecasts = MutableStateFlow(mapOf(PARAM_AUTHOR_ID to userId.toString()))

    internal val _retryPagingCall: MutableSharedFlow<Unit> = MutableSharedFlow()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    /**
     * Runs before forecastsPagingData is initialised. Because filterForForecasts is a StateFlow,
     * the paged flow still starts from whatever filter these calls have set by then.
     */
    init {
        getAuthState()
        handleLoadingData()
    }

    // Re-requests the forecasts pages each time the author filter changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val forecastsPagingData: Flow<PagingData<UIForecastModel>> = filterForForecasts.map { params ->
        getForecastsPagingUseCase.getForecasts(params)
    }.flatMapLatest {
        // flatMapLatest drops the previous pager's stream whenever a new filter arrives. cachedIn
        // lets repeated collectors in viewModelScope share loaded pages.
        it
    }.cachedIn(viewModelScope)

    /**
     * The current user is refreshed on both success and failure of the auth check; only success
     * clears a retried error state.
     */
    internal fun getAuthState(repeatCount: Long = 0) {
        viewModelScope.launch {
            getUpdatedAuthStateUseCase.getAuthState(repeatCount).subscribe(
                viewModelScope,
                onSuccess = {
                    getUser()
                    setApiException.emitIfRetry(repeatCount)
                },
                onError = {
                    getUser()
                }
            )
        }
    }

    /**
     * Only internet failures ask the paged list to retry; every other exception type is ignored
     * here.
     */
    internal fun retryPagingIfNeed(exceptionType: ExceptionType?) {
        if (exceptionType == ExceptionType.INTERNET_ERROR) {
            viewModelScope.launch {
                _retryPagingCall.emit(Unit)
            }
        }
    }

    /**
     * A non-empty slug takes precedence over userId. An empty slug falls back to loading by the
     * constructor id.
     */
    internal fun handleLoadingData() {
        if (userSlug.isNotEmpty()) {
            getUserBySlug(userSlug)
        } else {
            loadPage(userId)
        }
    }

    /**
     * The id is emitted first because the follow-up calls and the analytics event read
     * _forecasterId.value. The forecast filter and counts are then rebuilt from the server's id
     * rather than the constructor one.
     */
    private fun getUserBySlug(slug: String, repeatCount: Long = 0) {
        getUserBySlugUseCase(slug, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                _forecasterId.emit(it.id)
                _forecaster.emit(it)
                _sharedUri = it.uri
                changeFilterForecasts(it.id)
                checkIfSubscribedChanges()
                getForecastsCount(it.id, getForecastFilter(it.id))
                getUserStatistics(it.id)
                getSubscribersCount(it.id)
                getSubscriptionsCount(it.id)
                metric.logEvent(
                    "screen_view", mapOf("screen_name" to "tipster", "tipster_id" to "${_forecasterId.value}")
                )
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { th ->
                errorHandlerUseCase(th) { exceptionType ->
                    getUserBySlug(slug, exceptionType.repeatCount)
                    // The retry callback re-runs this lookup and, for internet errors, also tells
                    // the list to retry.
                    retryPagingIfNeed(exceptionType)
                }.also {
                    // Whatever the handler returns is published so the screen can show the error
                    // state.
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Loads statistics for the month range of currentStatsDate without toggling the shimmer. A
     * server error retries once more with repeatCount 2, while an internet error restarts the
     * whole page load.
     */
    private fun getUserStatistics(userId: Long, repeatCount: Long = 0) {
        getUserStatisticUseCase(
            userId = userId,
            filter = DateUtils.getMonthRangeInSeconds(currentStatsDate.value).let {
                mapOf(
                    DATE_FROM to it.first,
                    DATE_TO to it.second
                )
            },
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope,
            onSuccess = {
                _forecasterStatistic.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {th ->
                errorHandlerUseCase(th) { exceptionType ->
                    when (exceptionType) {
                        ExceptionType.SERVER_ERROR -> getUserStatistics(userId, 2)
                        // handleLoadingData re-issues every request for the page, this one
                        // included.
                        ExceptionType.INTERNET_ERROR -> handleLoadingData()
                        else -> {}
                    }
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Same retry scheme as getUserStatistics: server errors retry with repeatCount 2, and internet
     * errors reload the page.
     */
    private fun getSubscriptionsCount(id: Long, repeatCount: Long = 0) {
        getSubscriptionsCountUseCase(id, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                _subscriptionsCount.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { th ->
                errorHandlerUseCase(th) { exceptionType ->
                    when (exceptionType) {
                        ExceptionType.SERVER_ERROR -> getSubscriptionsCount(id, 2)
                        ExceptionType.INTERNET_ERROR -> handleLoadingData()
                        else -> {}
                    }
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Mirrors getSubscriptionsCount but fills _subscribersCount.
     */
    private fun getSubscribersCount(id: Long, repeatCount: Long = 0) {
        getSubscribersCountUseCase(id, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                _subscribersCount.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { th ->
                errorHandlerUseCase(th) { exceptionType ->
                    when (exceptionType) {
                        ExceptionType.SERVER_ERROR -> getSubscribersCount(id, 2)
                        ExceptionType.INTERNET_ERROR -> handleLoadingData()
                        else -> {}
                    }
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Builds the default ALL filter, so no period entry is sent even if another FilterStatus is
     * currently selected.
     */
    private fun changeFilterForecasts(id: Long) {
        filterForForecasts.value = getForecastFilter(id)
    }

    private fun loadPage(id: Long, repeatCount: Long = 0) {
        // The range is taken from currentStatsDate at call time, before the coroutine starts.
        val statParams = DateUtils.getMonthRangeInSeconds(currentStatsDate.value).let {
            mapOf(
                DATE_FROM to it.first,
                DATE_TO to it.second
            )
        }
        viewModelScope.launch {
            // Emitted before checkIfSubscribedChanges and the other calls, which read
            // _forecasterId.value.
            _forecasterId.emit(id)
            changeFilterForecasts(id)
            getForecastsCount(id, getForecastFilter(id))
            checkIfSubscribedChanges()

            metric.logEvent(
                "screen_view", mapOf("screen_name" to "tipster", "tipster_id" to "$id")
            )
            try {
                // User data and statistics are requested together. Each result is told apart by
                // its type, so the order of results does not matter.
                collectAllFlows(
                    getUserUseCase(id),
                    getUserStatisticUseCase(id, statParams)
                ).forEach {
                    if (it is UIUserDataModel) {
                        _sharedUri = it.uri
                        _forecaster.emit(it)
                    }
                    if (it is UIUserStatisticModel) {
                        _forecasterStatistic.emit(it)
                    }
                }
                // Reached only when both flows completed without throwing.
                setApiException.emitIfRetry(repeatCount)
            } catch (th: Throwable) {
                // A failure in either flow retries the whole loadPage with the handler's
                // repeatCount.
                errorHandlerUseCase(th) { exceptionType ->
                    loadPage(id, exceptionType.repeatCount)
                    retryPagingIfNeed(exceptionType)
                }.also {
                    setApiException.emit(it)
                }
            }
        }

        // Started outside the coroutine with the explicit id, so these counts load alongside the
        // user and statistics.
        getSubscribersCount(id)
        getSubscriptionsCount(id)
    }

    /**
     * Reloads statistics for an explicit range and drives _statShimmer around the request. Unlike
     * getUserStatistics, it retries with the handler's repeatCount instead of a fixed 2.
     */
    private fun getUserStatistic(userId: Long, date: Pair<Long, Long>, repeatCount: Long = 0) {
        getUserStatisticUseCase(
            userId = userId,
            filter = date.let {
                mapOf(
                    DATE_FROM to it.first,
                    DATE_TO to it.second
                )
            },
            repeatCount = repeatCount
        ).subscribe(
            viewModelScope,
            onSuccess = {
                _statShimmer.emit(false)
                _forecasterStatistic.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {th ->
                errorHandlerUseCase(th) { exceptionType ->
                    getUserStatistic(userId, date, exceptionType.repeatCount)
                }.also {
                    setApiException.emit(it)
                }
                _statShimmer.emit(false)
            },
            onStart = {
                _statShimmer.emit(true)
            }
        )
    }

    /**
     * Entry point for paging load failures. The handler decides whether to trigger a list retry,
     * to publish an exception, or both.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = {
                viewModelScope.launch {
                    _retryPagingCall.emit(Unit)
                }
            },
            setApiExceptionListener = {
                viewModelScope.launch {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Clears the error state only when the paging handler's repeatCount marks the current load as
     * a retry.
     */
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    /**
     * Logs the filter interaction, stores the new month and then reloads statistics for the range
     * derived from currentStatsDate.value.
     */
    fun setCurrentStatsDate(date: StatsDate) {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "filter_statistics",
                    "form_action" to "open"
                )
            )
            _currentStatsDate.emit(date)
        }
        getUserStatistic(
            _forecasterId.value,
            DateUtils.getMonthRangeInSeconds(currentStatsDate.value)
        )
    }

    /**
     * Applies a forecast filter chosen by the user. The count is fetched with the new params and
     * the filter-origin flag, and only afterwards is the paging filter replaced, which restarts
     * the list.
     */
    fun setCurrentFilterState(filter: FilterStatus) {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "filter_tips",
                    "form_action" to "open"
                )
            )
            _currentFilterState.emit(filter)
            val params = getForecastFilter(_forecasterId.value, filter)
            // Passing true makes an internet failure retry just this count instead of reloading
            // the whole page.
            getForecastsCount(_forecasterId.value, params, true)
            filterForForecasts.value = params
        }
    }

    /**
     * Logs the follow action before sending the request.
     */
    private fun subscribeToUser() {
        metric.logEvent("follow", mapOf(
            "form_action" to "subscribe",
            "firebase_screen" to "tipster",
            "author_id" to _forecasterId.value.toString()
        ))
        subscribe()
    }

    /**
     * onStart marks the button as subscribed before the request finishes. A success refreshes
     * the current user through getUser.
     */
    private fun subscribe(repeatCount: Long = 0) {
        subscribeUseCase(_forecasterId.value, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                getUser()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {th ->
                errorHandlerUseCase(th) { exceptionType ->
                    subscribe(exceptionType.repeatCount)
                }.also {
                    setApiException.emit(it)
                }
            },
            onStart = {
                _subscribeToUser.emit(true)
            }
        )
    }

    /**
     * Logs with form_category popup_confirm and then sends the unsubscribe request.
     */
    fun unSubscribeFromUser() {
        metric.logEvent("follow", mapOf(
            "form_action" to "unsubscribe",
            "firebase_screen" to "tipster",
            "tipster_id" to _forecasterId.value.toString(),
            "form_category" to "popup_confirm"
        ))
        unSubscribe()
    }

    /**
     * onStart marks the button as unsubscribed before the request finishes. A success refreshes
     * the current user, and retries reuse _forecasterId.value at retry time.
     */
    private fun unSubscribe(repeatCount: Long = 0) {
        unSubscribeUseCase(_forecasterId.value, repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                getUser()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {th ->
                errorHandlerUseCase(th) { exceptionType ->
                    unSubscribe(exceptionType.repeatCount)
                }.also {
                    setApiException.emit(it)
                }
            },
            onStart = {
                _subscribeToUser.emit(false)
            }
        )
    }

    fun toForecast(id: Long) {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "tips",
                    "section" to id.toString(),
                    "author_id" to _forecasterId.value.toString()
                )
            )
        }
        val uri = "rb-app://ru.syvevo.rbforecasts/forecast/$id,$empty"
        setNavigate(NavEvent.DeepLink(uri.toUri()))
    }

    /**
     * Only the period entry of params reaches the use case, so an ALL filter passes null. A null
     * count from the server is skipped and the last count stays in _forecastsCount.
     */
    private fun getForecastsCount(
        id: Long,
        params: Map<String, String>,
        isFromFilterStateSet: Boolean = false,
        repeatCount: Long = 0
    ) {
        getForecastsTotalCountUseCase(id, params[PARAM_FILTER_PERIOD], repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                it?.let { _forecastsCount.emit(it) }
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { th ->
                errorHandlerUseCase(th) { exceptionType ->
                    when (exceptionType) {
                        // Server errors retry once more with repeatCount 2 and keep the original
                        // filter-origin flag.
                        ExceptionType.SERVER_ERROR -> getForecastsCount(id, params, isFromFilterStateSet, 2)
                        ExceptionType.INTERNET_ERROR -> {
                            // A filter-triggered count retries only itself, while an initial-load
                            // count falls back to reloading the whole page.
                            if (isFromFilterStateSet) {
                                getForecastsCount(id, params, true, 2)
                            } else {
                                handleLoadingData()
                            }
                        }
                        else -> {}
                    }
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Sends the viewer to login with the FROM_OTHER_PAGE state and the Ignore navigation path.
     */
    private fun toLogin() {
        setNavigate(
            NavEvent.DeepLink(
                "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}".toUri()
            )
        )
    }

    /**
     * Reads the locally stored user data and checks whether its subscriptions contain the current
     * author id; with id still 0 this tests for 0.
     */
    private fun checkIfSubscribedChanges() {
        viewModelScope.launch {
            _subscribeToUser.emit(getUserDataUseCase().subscriptions.contains(_forecasterId.value))
        }
    }

    /**
     * An empty access token sends the viewer to login. Otherwise a subscribed viewer gets the
     * unsubscribe dialog event with a profile_button analytics entry, and an unsubscribed one
     * subscribes directly.
     */
    fun subscribeButtonClick() {
        if (getUserDataUseCase().accessToken.isNotEmpty()) {
            viewModelScope.launch {
                if (subscribeToUser.value) {
                    metric.logEvent("follow", mapOf(
                        "form_action" to "unsubscribe",
                        "firebase_screen" to "tipster",
                        "author_id" to _forecasterId.value.toString(),
                        "form_category" to "profile_button"
                    ))
                    _showUnSubscribeDialog.emit(true)
                } else {
                    subscribeToUser()
                }
            }
        } else {
            toLogin()
        }
    }

    /**
     * The returned user is not used here. Success only clears a retried error state, and failures
     * retry through the handler.
     */
    private fun getUser(repeatCount: Long = 0) {
        getCurrentUserUseCase(repeatCount).subscribe(
            viewModelScope,
            onSuccess = {
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { th ->
                errorHandlerUseCase(th) { exceptionType ->
                    getUser(exceptionType.repeatCount)
                }.also {
                    setApiException.emit(it)
                }
            }
        )
    }

    /**
     * Lets the fragment send arbitrary analytics events without blocking the caller.
     */
    fun logEvent(event: String, params: Map<String, String>) {
        viewModelScope.launch {
            metric.logEvent(event, params)
        }
    }

    /**
     * Emits the stored profile link for the share sheet after logging, so a tap before loading
     * shares the empty value.
     */
    fun shareButtonCLick() {
        viewModelScope.launch {
            metric.logEvent("share", mapOf(
                "firebase_screen" to "tipster",
                "author_id" to _forecasterId.value.toString()
            ))
            _currentUri.emit(_sharedUri)
        }
    }

    fun onDetailBookmakerClicked(id: Long) {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "logo_bk",
                    "section" to "$id",
                    "author_id" to _forecasterId.value.toString()
                )
            )
        }
        val uri = "rb-app://ru.syvevo.rbforecasts/bookmaker/$id,$empty"
        setNavigate(
            NavEvent.DeepLink(
                uri.toUri()
            )
        )
    }

    /**
     * Analytics only; dismissing the dialog changes no subscription state.
     */
    fun clickCancelOnPopUp() {
        viewModelScope.launch {
            metric.logEvent("follow", mapOf(
                "form_action" to "unsubscribe",
                "firebase_screen" to "tipster",
                "tipster_id" to _forecasterId.value.toString(),
                "form_category" to "popup_cancel"
            ))
        }
    }

    /**
     * Analytics only; any navigation for show-more is handled elsewhere.
     */
    fun clickShowMoreEvent() {
        viewModelScope.launch {
            metric.logEvent("interaction", mapOf(
                "form_action" to "watch_all",
                "firebase_screen" to "tipster",
                "author_id" to _forecasterId.value.toString()
            ))
        }
    }

    /**
     * The author id is appended as the last path segment. Id 7 gives
     * …/forecasterSubscriptionsFragment/7.
     */
    fun navigateToSubs() {
        val uri = "rb-app://ru.syvevo.rbforecasts/forecasterSubscriptionsFragment/" + _forecasterId.value.toString()
        setNavigate(
            NavEvent.DeepLink(
                uri.toUri()
            )
        )
    }

    fun navigateToSubscribers() {
        val uri = "rb-app://ru.syvevo.rbforecasts/forecasterSubscribersFragment/" + _forecasterId.value.toString()
        setNavigate(
            NavEvent.DeepLink(
                uri.toUri()
            )
        )
    }

    /**
     * Uses the generated navigation action instead of a deep link.
     */
    fun navigateToMain() {
        setNavigate(
            ForecasterFragmentDirections.actionForecasterFragmentToMainFragment().toDestination()
        )
    }

    /**
     * With id 7 and ALL, the result is {filter[authorId]=7}. Any other status adds
     * filter[period]=future, which limits the list and the count to upcoming forecasts.
     */
    private fun getForecastFilter(
        id: Long, filter: FilterStatus = FilterStatus.ALL
    ): Map<String, String> {
        return if (filter == FilterStatus.ALL) {
            mapOf(PARAM_AUTHOR_ID to id.toString())
        } else {
            mapOf(
                PARAM_AUTHOR_ID to id.toString(),
                PARAM_FILTER_PERIOD to VALUE_FILTER_PERIOD_FUTURE
            )
        }
    }

    /**
     * Query parameter keys and values that are sent to the forecast and statistics use cases.
     */
    companion object {
        private const val PARAM_AUTHOR_ID = "filter[authorId]"
        private const val PARAM_FILTER_PERIOD = "filter[period]"
        private const val VALUE_FILTER_PERIOD_FUTURE = "future"

        private const val DATE_FROM = "filter[dateRange][from]"
        private const val DATE_TO = "filter[dateRange][to]"

        /**
         * Literal placeholder used as the second comma-separated argument in the forecast and
         * bookmaker deep links.
         */
        private const val empty = "empty"
    }
}
