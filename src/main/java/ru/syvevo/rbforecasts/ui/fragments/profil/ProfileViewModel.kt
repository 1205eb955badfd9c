/*
 * Loads and holds the state of a forecaster's profile screen: the user model, the avatar and bio,
 * the chosen bookmakers and bonuses, a month statistic, the subscriber, subscription and forecast
 * counts, and a paged forecast list. Creating the model starts the bookmaker load, and each result
 * of that load starts loadUserData, which fills the user, bio, avatar, bookmaker and bonus flows.
 * The screen calls getData to load the counts and the statistic. The filter state flow feeds both
 * the forecast pager and the forecast count. Each failed request goes through errorHandlerUseCase,
 * and the resulting action, with its retry callback, is emitted into setApiException. Shimmer
 * flows are set to true when a load starts and to false when it ends.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.usecases.DeleteTokenUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetForecastsTotalCountUseCase
import ru.syvevo.domain.usecases.GetSubscribersCountUseCase
import ru.syvevo.domain.usecases.GetSubscriptionsCountUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserStatisticUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.LogoutUseCase
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.FilterStatus
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatsDate
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Koin view model for a forecaster's profile. The updatedBio, updatedImg and biographyText values
 * override what the server returns for the bio and avatar.
 */
@KoinViewModel
class ProfileViewModel(
    private val userId: Long,
    private val updatedBio: Boolean,
    private val updatedImg: Uri?,
    private val biographyText: String?,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getUserStatisticUseCase: GetUserStatisticUseCase,
    private val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val getSubscribersCountUseCase: GetSubscribersCountUseCase,
    private val getForecastsTotalCountUseCase: GetForecastsTotalCountUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val deleteTokenUseCase: DeleteTokenUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val getSubscriptionsCountUseCase: GetSubscriptionsCountUseCase,
    private val metric: Metric,
    private val pagingErrorHandler: PagingErrorHandler,
    private val updateUserBonusUseCase: UpdateUserBonusCashUseCase
    ) : BaseViewModel() {
    /**
     * Holds the last user model loaded for userId. It is null until loadUserData gets its first
     * result.
     */
    private val _forecaster: MutableStateFlow<UIUserDataModel?> = MutableStateFlow(null)
    val forecaster: StateFlow<UIUserDataModel?> = _forecaster.asStateFlow()

    private val _forecasterBookmakers: MutableStateFlow<List<UIBookMaker>?> = MutableStateFlow(null)
    val forecasterBookmakers: StateFlow<List<UIBookMaker>?> = _forecasterBookmakers.asStateFlow()

    /**
     * Set to the server biography only when updatedBio is false. Otherwise it stays null, and
     * forecasterBioText carries the text.
     */
    private val _forecasterBio: MutableStateFlow<List<UIContent>?> = MutableStateFlow(null)
    val forecasterBio: StateFlow<List<UIContent>?> = _forecasterBio.asStateFlow()

    private val _forecasterBioText: MutableStateFlow<String?> = MutableStateFlow(null)
    val forecasterBioText: StateFlow<String?> = _forecasterBioText.asStateFlow()

    /**
     * Stays null until an avatar is known, either from updatedImg or from a non-empty server
     * thumbnail.
     */
    private val _forecasterImg: MutableStateFlow<Uri?> = MutableStateFlow(null)
    val forecasterImg: StateFlow<Uri?> = _forecasterImg.asStateFlow()

    private val _forecasterStatistic: MutableStateFlow<UIUserStatisticModel?> =
        MutableStateFlow(null)
    val forecasterStatistic: StateFlow<UIUserStatisticModel?> = _forecasterStatistic.asStateFlow()

    /**
     * A shared flow with no replay and no buffer. An emit made while nothing collects is dropped,
     * and while the screen collects, emit waits for it. A screen that starts collecting late
     * misses the earlier shimmer values.
     */
    private val _showShimmer = MutableSharedFlow<Boolean>()
    val showShimmer = _showShimmer.asSharedFlow()

    internal val _showShimmerBK = MutableSharedFlow<Boolean>()
    val showShimmerBk = _showShimmerBK.asSharedFlow()

    /**
     * Starts at CURRENT_MONTH, so the first getData asks for that month's range.
     */
    private val _currentStatsDate = MutableStateFlow(StatsDate.CURRENT_MONTH)
    val currentStatsDate: StateFlow<StatsDate> = _currentStatsDate.asStateFlow()

    private val _currentFilterState = MutableStateFlow(FilterStatus.ALL)
    val currentFilterState: StateFlow<FilterStatus> = _currentFilterState.asStateFlow()

    /**
     * Only two filter maps are ever built here: authorId alone, or authorId plus period set to
     * future. The pager and getForecastsCount both read this flow.
     */
    private val filterForForecasts = kotlinx.coroutines.flow.MutableStateFlow(
        mapOf("filter[authorId]" to userId.toString())
    )

    private val _subscribersCount = MutableStateFlow<Int?>(null)
    val subscribersCount = _subscribersCount.asStateFlow()

    /**
     * Has a replay of one, so a collector that starts after the count arrived still gets the
     * latest value.
     */
    private val _forecastsCount = MutableSharedFlow<Int>(1)
    val forecastsCount = _forecastsCount.asSharedFlow()

    /**
     * A StateFlow exposed as a SharedFlow. Collectors first receive false, then true after
     * clearAccessToken. Because a StateFlow skips equal values, later emissions of true reach no
     * one.
     */
    private val _clearToken = MutableStateFlow(false)
    val clearToken = _clearToken.asSharedFlow()

    private val _subscriptionsCount = MutableStateFlow<Int?>(null)
    val subscriptionsCount = _subscriptionsCount.asStateFlow()

    /**
     * Fired both for paging retries and for internet-error retries of the counts. The screen
     * collects it and decides what to reload.
     */
    internal val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    /**
     * The bonus list from getBookmakers. It is empty until that load succeeds, and while it is
     * empty synchronizationBonus does nothing.
     */
    private val _coupons = MutableStateFlow<List<UIBookmaker>>(listOf())
    val coupons = _coupons.asStateFlow()

    internal val _showShimmerBonus: MutableSharedFlow<Boolean> =
        MutableSharedFlow()
    val showShimmerBonus = _showShimmerBonus.asSharedFlow()

    /**
     * The bookmaker load starts as soon as the model is built. Its result is the only thing that
     * starts loadUserData here, so user data is not requested until bookmakers arrive.
     */
    init {
        getBookmakers()
    }

    /**
     * The user's chosen bookmakers. The list is replaced on each user load and on each
     * saveUserBookmaker result.
     */
    internal val _listUserBookmakersState = MutableStateFlow<List<UIBookMaker>>(
        listOf()
    )
    val listUserBookmakersState = _listUserBookmakersState.asStateFlow()

    /**
     * Bonuses the user is interested in, as UIBookMaker items built from coupons. It is rebuilt by
     * loadUserData and by saveUserBonus.
     */
    private val _listUserBonusState = MutableStateFlow<List<UIBookMaker>>(
        listOf()
    )
    val listUserBonusState = _listUserBonusState.asStateFlow()

    // Every change of the forecast filter restarts paging with the new filter
    @OptIn(ExperimentalCoroutinesApi::class)
    val forecastsPagingData: Flow<PagingData<UIForecastModel>> = filterForForecasts
        .map { filter ->
            getForecastsPagingUseCase.getForecasts(filter)
        }
        .flatMapLatest { it }
        .cachedIn(viewModelScope)

    /**
     * Reads the token from stored user data at each call, so exitAcc always sends the token that
     * is current at logout.
     */
    private fun getAccessToken() = getUserDataUseCase().accessToken

    /**
     * Starts four independent requests without waiting for any of them. Each one updates its own
     * flow when it finishes.
     */
    fun getData() {
        // The count is asked with the list's filter, so it counts what the list pages.
        getForecastsCount(userId, filterForForecasts.value)
        // The range comes from the selected StatsDate. Its first value is used as the from bound
        // and its second as the to bound.
        getUserStatistic(userId, DateUtils.getMonthRangeInSeconds(currentStatsDate.value))
        getSubscriptionsCount(userId)
        getSubscribersCount(userId)
    }

    /**
     * repeatCount starts at 0. On error, the retry callback calls this method again with the count
     * the handler gives it. Every emission from invokeAll replaces coupons and starts a fresh
     * loadUserData with that same list.
     */
    private fun getBookmakers(repeatCount: Long = 0) {
        subscribe(getBookmakersUseCase.invokeAll(repeatCount),
            viewModelScope,
            onNext = { coupons ->
                _coupons.emit(coupons)
                loadUserData(coupons)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                val action = errorHandlerUseCase(exception) { getBookmakers(it.repeatCount) }
                setApiException.emit(action)
            }
        )
    }

    /**
     * onStart shows both shimmers. onNext and onError each hide them one after the other, 500 ms
     * apart. On success, the bonus shimmer therefore goes off about 1 second after the data
     * arrives, and the screen_view event is logged only after that. The retry reuses the same
     * coupons list.
     */
    internal fun loadUserData(coupons: List<UIBookmaker>) {
        viewModelScope.launch {
            subscribe(getUserUseCase(userId),
                viewModelScope,
                onNext = { userModel ->
                            _forecaster.emit(userModel)

                            // When the bio was just edited, biographyText wins over the
                            // server's biography.
                            if (updatedBio) {
                                // biographyText may be null here. In that case the bio text flow
                                // is set to null while forecasterBio stays null too.
                                _forecasterBioText.emit(biographyText)
                            } else {
                                _forecasterBio.emit(userModel.biography)
                            }

                            if (updatedImg != null) {
                                // A just-picked image takes precedence over the server avatar.
                                _forecasterImg.emit(updatedImg)
                            } else if (userModel.avatar.thumbnailUri.isNotEmpty()) {
                                // When the thumbnail is empty and no image was picked, nothing is
                                // emitted, so forecasterImg keeps its previous value.
                                _forecasterImg.emit(userModel.avatar.thumbnailUri.toUri())
                            }

                            _listUserBookmakersState.emit(userModel.bookmakers)

                            _listUserBonusState.emit(
                                coupons.filter {
                                    // Keeps only the bonuses whose ids appear in the user's
                                    // interests, in the order of coupons.
                                    userModel.bonusesInterestedIn.contains(
                                        it.id.toLong()
                                    )
                                }.map {
                                    // Each matching coupon becomes an item with its id converted
                                    // to Long and its white logo. For example, coupons with ids 3,
                                    // 7 and 9 and interests 9 and 3 give items 3 then 9.
                                    UIBookMaker(
                                        id = it.id.toLong(),
                                        logoUrl = it.logoWhite
                                    )
                                }
                            )
                            stopShimmerBkAndDelay()
                            stopShimmerBonusAndDelay()
                            metric.logEvent("screen_view", mapOf("screen_name" to "tipster", "tipster_id" to userModel.id.toString()))
                        },
                onError = { exception ->
                    stopShimmerBkAndDelay()
                    stopShimmerBonusAndDelay()
                    val action = errorHandlerUseCase(exception, UIErrorTypeDestination.FROM_MAIN_TABS) { loadUserData(coupons) }
                    setApiException.emit(action)
                },
                onStart = {
                    _showShimmerBK.emit(true)
                    _showShimmerBonus.emit(true)
                }
            )
        }
    }

    /**
     * Retries keep the same userId and date range. Only repeatCount changes, and it comes from the
     * error handler.
     */
    private fun getUserStatistic(userId: Long, date: Pair<Long, Long>, repeatCount: Long = 0) {
        val data = mapOf(
            "filter[dateRange][from]" to date.first,
            "filter[dateRange][to]" to date.second
        )
        // The general shimmer is shown on start and hidden on both success and error, so it never
        // stays on after a finished request.
        subscribe(getUserStatisticUseCase(userId, data, repeatCount),
            viewModelScope,
            onNext = {
                _forecasterStatistic.emit(it)
                _showShimmer.emit(false)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                _showShimmer.emit(false)

                val action =
                    errorHandlerUseCase(exception) { getUserStatistic(userId, date, it.repeatCount) }
                setApiException.emit(action)
            },
            onStart = {
                _showShimmer.emit(true)
            }
        )
    }

    /**
     * Used for paging load errors. A retry only emits retryPagingCall, which the screen must act
     * on. Errors reach setApiException through a launched coroutine, because the callbacks are not
     * suspending.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = {
                viewModelScope.launch { _retryPagingCall.emit(Unit) }
            },
            setApiExceptionListener = {
                viewModelScope.launch { setApiException.emit(it) }
            }
        )
    }

    /**
     * Uses the paging handler's own repeat count, so the error state is reported as fixed only in
     * the way emitIfRetry decides for that count.
     */
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun setCurrentStatsDate(date: StatsDate) {
        viewModelScope.launch {
            // The interaction event is logged in the same coroutine as the date change, just
            // before the new date is emitted.
            metric.logEvent("interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "filter_statistics",
                    "form_action" to "open"
                ))
            // A StateFlow ignores a value equal to the current one, so picking the same date again
            // does not notify collectors.
            _currentStatsDate.emit(date)
        }
        // The statistic request takes its range from whatever currentStatsDate holds when this
        // line runs.
        getUserStatistic(userId, DateUtils.getMonthRangeInSeconds(currentStatsDate.value))
    }

    /**
     * The shimmer is shown before the request. Only the bookmaker list is sent, with null for the
     * other two fields.
     */
    fun saveUserBookmaker(bookmakers: List<Long>) {
        viewModelScope.launch {
            _showShimmerBK.emit(true)
            try {
                // Each user model the flow emits replaces the bookmaker list. The shimmer is then
                // hidden after the 500 ms delay.
                updateUserInfoUseCase(
                    userId,
                    null,
                    null,
                    bookmakers
                ).collect { userModel ->
                    _listUserBookmakersState.emit(userModel.bookmakers)
                    stopShimmerBkAndDelay()
                }
            } catch (e: Exception) {
                // A thrown exception is logged, the shimmer is hidden so it does not stay on
                // screen, and the error is shown. The retry callback is empty, so choosing retry
                // on this error re-sends nothing.
                Log.e("ProfileViewModel", "saveUserBookmaker error: ${e.localizedMessage}")
                stopShimmerBkAndDelay()
                setApiException.emit(errorHandlerUseCase(e) {})
            }

        }
    }

    /**
     * On success, the new bonus ids also go to updateUserBonusUseCase, after the shimmer has been
     * hidden. On error, the shimmer is hidden and the error is shown with a retry.
     */
    fun saveUserBonus(bonus: List<Long>, repeatCount: Long = 0) {
        // The bonus list is rebuilt from coupons.value as it is at the time of the result, so it
        // is empty if the bookmakers have not loaded yet.
        subscribe(
            updateUserInfoUseCase.updateUserDataBonusSub(
                userId,
                bonus
            ),
            viewModelScope,
            onNext = { userModel ->
                _listUserBonusState.emit(
                    coupons.value.filter { cupon ->
                        userModel.bonusesInterestedIn.contains(
                            cupon.id.toLong()
                        )
                    }.map {
                        // Built the same way as in loadUserData: a Long id and the white logo of
                        // each coupon the user is interested in.
                        UIBookMaker(
                            id = it.id.toLong(),
                            logoUrl = it.logoWhite
                        )
                    }
                )
                stopShimmerBonusAndDelay()
                updateUserBonusUseCase(userModel.bonusesInterestedIn)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                stopShimmerBonusAndDelay()
                setApiException.emit(errorHandlerUseCase(exception) { saveUserBonus(bonus, it.repeatCount) })
            },
            onStart = {
                _showShimmerBonus.emit(true)
            }
        )
    }

    /**
     * Reloads user data only when coupons are loaded and the number of shown bonuses differs from
     * the number in stored user data. For example, 2 shown and 3 stored triggers a reload. Two
     * lists of the same size with different ids do not.
     */
    fun synchronizationBonus(){
        if (coupons.value.isNotEmpty()
            && listUserBonusState.value.size
            != getUserDataUseCase().subscriptionsBonus.size
        ) {
            loadUserData(coupons.value)
        }
    }

    // Keeps the bookmakers shimmer visible a little longer before hiding it
    internal suspend fun stopShimmerBkAndDelay() {
        // The delay suspends the caller, so code after this call in onNext or onError runs only
        // after the 500 ms and the emit.
        delay(500.toDuration(DurationUnit.MILLISECONDS))
        _showShimmerBK.emit(false)
    }

    // Keeps the bonus shimmer visible a little longer before hiding it
    private suspend fun stopShimmerBonusAndDelay() {
        delay(500.toDuration(DurationUnit.MILLISECONDS))
        _showShimmerBonus.emit(false)
    }

    // The count retries on an internet error share one signal with the paging retry, which the
    // screen answers by retrying the forecasts pager.
    private suspend fun subscriptionsCountRetry() {
        _retryPagingCall.emit(Unit)
    }

    private suspend fun subscribersCountRetry() {
        _retryPagingCall.emit(Unit)
    }

    private suspend fun forecastsCountRetry() {
        _retryPagingCall.emit(Unit)
    }

    /**
     * The error callback receives an ExceptionType. An internet error emits the shared retry
     * signal. A server error calls this method again with repeatCount set to 2 rather than a value
     * from the handler. Any other type does nothing.
     */
    private fun getSubscriptionsCount(id: Long, repeatCount: Long = 0) {
        subscribe(
            getSubscriptionsCountUseCase(id, repeatCount),
            viewModelScope,
            onNext = {
                _subscriptionsCount.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                val action =
                    errorHandlerUseCase(exception) { subId ->
                        when (subId) {
                            ExceptionType.INTERNET_ERROR -> {
                                viewModelScope.launch {
                                    subscriptionsCountRetry()
                                }
                            }

                            ExceptionType.SERVER_ERROR -> {
                                getSubscriptionsCount(id, 2)
                            }

                            else -> {}
                        }
                    }
                setApiException.emit(action)
            }
        )
    }

    /**
     * Same handling as getSubscriptionsCount: an internet error sends the shared retry signal, a
     * server error retries directly with repeatCount 2, and other types are ignored.
     */
    private fun getSubscribersCount(id: Long, repeatCount: Long = 0) {
        subscribe(
            getSubscribersCountUseCase(id, repeatCount),
            viewModelScope,
            onNext = {
                _subscribersCount.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                val action =
                    errorHandlerUseCase(exception) { subId ->
                        when (subId) {
                            ExceptionType.INTERNET_ERROR -> {
                                viewModelScope.launch {
                                    subscribersCountRetry()
                                }
                            }

                            ExceptionType.SERVER_ERROR -> {
                                getSubscribersCount(id, 2)
                            }

                            else -> {}
                        }
                    }
                setApiException.emit(action)
            }
        )
    }

    /**
     * Setting filterForForecasts makes forecastsPagingData drop the old pager and start a new one
     * with the new filter.
     */
    fun setCurrentFilterState(filter: FilterStatus) {
        viewModelScope.launch {
            _currentFilterState.emit(filter)
            // ALL gives the authorId map. Any other FilterStatus adds period set to future.
            // Setting a map equal to the current one does not restart paging.
            filterForForecasts.value = if (filter == FilterStatus.ALL) {
                mapOf("filter[authorId]" to userId.toString())
            } else {
                mapOf("filter[authorId]" to userId.toString(), "filter[period]" to "future")
            }
            // The count is asked with the same filter. isFiltering is true, so an internet error
            // here retries the count directly instead of using the fallback handler.
            getForecastsCount(userId, filterForForecasts.value, true)
        }
    }

    /**
     * The event is logged in a launched coroutine. Navigation happens right away, without waiting
     * for the log.
     */
    fun toForecast(id: Long) {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf<String, String>(
                    "firebase_screen" to "tipster",
                    "sender" to "tips",
                    "section" to id.toString(),
                    "author_id" to userId.toString(),
                ))
        }
        // The deep link path carries the forecast id followed by the literal suffix ,empty.
        val uri = "rb-app://ru.syvevo.rbforecasts/forecast/$id,empty".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * Only the period value from the filter reaches the use case. With the ALL filter the key is
     * absent, so null is passed; with the other filter, future is passed. A null count is shown as
     * 0. With isFiltering true, an internet error retries here with repeatCount 2; otherwise it
     * sends the shared retry signal.
     */
    private fun getForecastsCount(id: Long, filter: Map<String, String>, isFiltering: Boolean = false, repeatCount: Long = 0) {
        subscribe(
            getForecastsTotalCountUseCase(id, filter["filter[period]"], repeatCount),
            viewModelScope,
            onNext = {
                _forecastsCount.emit(it ?: 0)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                val action =
                    errorHandlerUseCase(exception) { subId ->
                        when (subId) {
                            ExceptionType.INTERNET_ERROR -> {
                                if (isFiltering) {
                                    getForecastsCount(id, filter, true, 2)
                                } else {
                                    viewModelScope.launch {
                                        forecastsCountRetry()
                                    }
                                }
                            }

                            ExceptionType.SERVER_ERROR -> {
                                getForecastsCount(id, filter, isFiltering, 2)
                            }

                            else -> {}
                        }
                    }
                setApiException.emit(action)
            }
        )
    }

    /**
     * On success the token is cleared locally. On error, the retry calls logout again with the
     * handler's repeatCount and reads the token afresh.
     */
    fun exitAcc(repeatCount: Long = 0) {
        subscribe(
            logoutUseCase(getAccessToken(), repeatCount),
            viewModelScope,
            onNext = {
                clearAccessToken()
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { exception ->
                val action =
                    errorHandlerUseCase(exception) { exitAcc(it.repeatCount) }
                setApiException.emit(action)
            }
        )
    }

    /**
     * Opens profile editing for the same userId shown on this screen.
     */
    fun navigateEdit() {
        setNavigate(
            ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(userId).toDestination()
        )
    }

    /**
     * The order is fixed: the token is deleted and the auth state set to false before clearToken
     * turns true, so the screen reacts only after both are done.
     */
    private fun clearAccessToken() {
        viewModelScope.launch {
            deleteTokenUseCase()
            getUpdatedAuthStateUseCase(false)
            _clearToken.emit(true)
        }
    }

    fun navigateToMyRB() {
        setNavigate(
            ProfileFragmentDirections.actionProfileFragmentToMyRBFragment().toDestination()
        )
    }

    /**
     * The id and tab index are passed to the subscription management screen as given.
     */
    fun navigateToSubs(id: Long, tab: Int) {
        setNavigate(
            ProfileFragmentDirections.actionProfileFragmentToSubscriptionManagementFragment(
                id,
                tab
            )
                .toDestination()
        )
    }

    /**
     * Logs the bookmaker logo tap with its id and the author id, then opens the bookmaker deep
     * link without waiting for the log.
     */
    fun onDetailBookmakerClicked(id: Long) {
        viewModelScope.launch {
            metric.logEvent(
                "interaction",
                mapOf(
                    "firebase_screen" to "tipster",
                    "sender" to "logo_bk",
                    "section" to id.toString(),
                    "author_id" to userId.toString()
                )
            )
        }
        setNavigate(
            NavEvent.DeepLink("rb-app://ru.syvevo.rbforecasts/bookmaker/$id,empty".toUri())
        )
    }

    /**
     * Sends any event and parameters to metric in a launched coroutine, so callers do not need to
     * suspend.
     */
    fun logEvent(event: String, params: Map<String, String>) {
        viewModelScope.launch {
            metric.logEvent(event, params)
        }
    }

    /**
     * Only logs the tap. Showing more forecasts is left to the screen.
     */
    fun clickShowMoreEvent() {
        viewModelScope.launch {
            metric.logEvent("interaction",
                mapOf(
                    "form_action" to "watch_all",
                    "firebase_screen" to "tipster",
                    "author_id" to userId.toString()
                ))
        }
    }
}
