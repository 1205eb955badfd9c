/*
 * Backs the forecasts feed screen. The chosen sport, tournament and period become a filter map,
 * and that map drives a paged forecast list. It also loads the content around the list into state
 * and shared flows that the fragment observes: top matches, top stake, bonus of the day, banners,
 * gift sticker, games flag, user and subscriptions. Loading starts in init and reruns after a
 * successful auth check or a reload signal from the error manager. Most loaders call a use case
 * with a repeat count and publish the result. On failure they pass the error to
 * errorHandlerUseCase with a repeat callback that calls the same loader again. Navigation methods
 * first write the tab and chip positions into public fields, then issue a deep link or a
 * directions destination, and some also log an analytics event.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.domain.model.banners.UiBannerQuiz
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.model.contests.UIContestsIntro
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.domain.usecases.BannerType
import ru.syvevo.domain.usecases.CloseGiftStickerUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForForecastsUseCase
import ru.syvevo.domain.usecases.GetAwsGamesUseCase
import ru.syvevo.domain.usecases.GetBannerUseCase
import ru.syvevo.domain.usecases.GetBonusPostIdUseCase
import ru.syvevo.domain.usecases.GetBonusUseCase
import ru.syvevo.domain.usecases.GetBonusesUseCase
import ru.syvevo.domain.usecases.GetContestsIntroResetUseCase
import ru.syvevo.domain.usecases.GetContestsIntroUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetRecommendedBkUseCase
import ru.syvevo.domain.usecases.GetTopEventsUseCase
import ru.syvevo.domain.usecases.GetTopStakeUseCase
import ru.syvevo.domain.usecases.GetTournamentsTypesUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.OpenGiftStickerUseCase
import ru.syvevo.domain.usecases.ShouldShowCatFishBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowFullScreenBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowGiftStickerUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.rbforecasts.Analytics
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.DateUtils
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.SportCategory
import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.ForecastsDate
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Built through Koin. The internal dependencies and flows are reachable from elsewhere in the
 * module, while the private ones are used only inside this class.
 */
@KoinViewModel
class ForecastsViewModel(
    private val getTopEventsUseCase: GetTopEventsUseCase,
    internal val getForecastsPagingUseCase: GetForecastsPagingUseCase,
    private val getAvailableSportTypesUseCase: GetAvailableSportTypesForForecastsUseCase,
    private val getTournamentsTypesUseCase: GetTournamentsTypesUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    internal val getBannerUseCase: GetBannerUseCase,
    internal val showFullScreenBannerUseCase: ShouldShowFullScreenBannerUseCase,
    internal val shouldShowCatFishBannerUseCase: ShouldShowCatFishBannerUseCase,
    private val shouldShowGiftStickerUseCase: ShouldShowGiftStickerUseCase,
    private val openGiftStickerUseCase: OpenGiftStickerUseCase,
    private val closeGiftStickerUseCase: CloseGiftStickerUseCase,
    internal val metric: Metric,
    private val getUserUseCase: GetUserUseCase,
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getTopStakeUseCase: GetTopStakeUseCase,
    private val getContestsIntroUseCase: GetContestsIntroUseCase,
    private val getContestsIntroResetUseCase: GetContestsIntroResetUseCase,
    private val getBonusesUseCase: GetBonusesUseCase,
    private val getBonusPostIdUseCase: GetBonusPostIdUseCase,
    private val getBonusUseCase: GetBonusUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val getRecommendedBkUseCase: GetRecommendedBkUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val getAwsGamesUseCase: GetAwsGamesUseCase,
    private val errorManager: ErrorManager,
    private val pagingErrorHandler: PagingErrorHandler
) : BaseViewModel() {

    // Written by every navigation method and by sport selection. Reset to 0 by updatePageAfterAuth
    // and whenever the sport list loads.
    var selectedChipPosition: Int = 0
    // Written by selectLeagueType and the navigation methods. Reset to 0 only in
    // updatePageAfterAuth.
    var selectedTabPosition: Int = 0

    // Read only to fill the sport_type analytics parameter. Reset to a default SportCategory after
    // auth.
    private var currentSportType: SportCategory = SportCategory()
    // Read only for the league_type analytics parameter, through its apiName.
    private var currentLeagueType: UILeagueTypeModel = UILeagueTypeModel()

    // Set to true just before opening a forecast or a forecaster, and set back to false by
    // updatePageAfterAuth.
    var layoutScrollPosition: Boolean = false
    var prevVerticalOffset: Int = 0

    // Null means not loaded yet. An empty list is published after a failed request, so the two
    // cases stay distinct.
    private val _topMatches = MutableStateFlow<List<UIEventModel>?>(null)
    val topMatches = _topMatches.asStateFlow()

    // Set only by getAwsGames or getAmpGames, from the enabled flag of one named game. It stays
    // false until a source answers.
    internal val _showGameTennisMuza = MutableStateFlow(false)
    val showGameTennisMuza = _showGameTennisMuza.asStateFlow()

    // The period choice. It feeds currentPeriodStr and, through it, both the paging filter and the
    // tournament request.
    private val _currentForecastsDate = MutableStateFlow(ForecastsDate.ALL_FORECASTS)
    val currentForecastsDate = _currentForecastsDate.asStateFlow()

    // Replay of 1 lets a collector that subscribes late get the latest tabs. Null means no sport
    // is selected (all sports), and an empty list means no tournaments or a failed request.
    private val _tabs = MutableSharedFlow<List<UILeagueTypeModel>?>(replay = 1)
    val tabs = _tabs.asSharedFlow()

    // Null until getSubscriptions answers. While it is null, setSubs sends the request but cannot
    // add the id to the local list.
    private val _subs = MutableStateFlow<List<Long>?>(null)
    val subs = _subs.asStateFlow()

    private val _recommendedList = MutableStateFlow<List<UIRecommendedBkModel>?>(null)
    val recommendedList = _recommendedList.asStateFlow()

    // Sport chips from getAvailableSportTypes. Emptied after auth before they are fetched again.
    private val _sportChips = MutableStateFlow<List<UILeagueTypeModel>>(listOf())
    val sportChips = _sportChips.asStateFlow()

    private val _topStake = MutableStateFlow<UITopStakeModel?>(null)
    val topStake = _topStake.asStateFlow()

    private val _contestsIntro = MutableStateFlow<UIContestsIntro?>(null)
    val contestsIntro = _contestsIntro.asStateFlow()

    // Private copy of the loaded user. Used only to check the banned role in addForecast.
    private val _user = MutableStateFlow<UIUserDataModel?>(null)

    // No replay, so a ban notice emitted while nothing collects is lost.
    private val _bannedUser = MutableSharedFlow<Boolean>()
    val bannedUser = _bannedUser.asSharedFlow()

    // Emitted only when the banner use case answers and showFullScreenBannerUseCase allows it. No
    // replay, so the banner reaches only collectors that are active at that moment.
    internal val _fullScreenBanner = MutableSharedFlow<UIBannerModel>()
    val fullScreenBanner = _fullScreenBanner.asSharedFlow()

    // Holds the catfish banner content. Visibility is tracked separately in _isCatFishBanner.
    internal val _catFishBanner = MutableStateFlow<UIBannerModel?>(null)
    val catFishBanner = _catFishBanner.asStateFlow()

    // Set to null when its request fails, which clears any banner shown before.
    internal val _bkBannerPlacement = MutableStateFlow<UIBannerModel?>(null)
    val bkBannerPlacement = _bkBannerPlacement.asStateFlow()

    // Starts visible with a fixed form URL. Only closeQuizBanner changes it, by copying with
    // isShow false.
    private val _quizBannerPlacement = MutableStateFlow(
        UiBannerQuiz(
            url = "https://forms.yandex.ru/u/6809e2a5505690065c1d702a/",
            isShow = true
        )
    )
    val quizBannerPlacement = _quizBannerPlacement.asStateFlow()

    // Null until the catfish request answers. StateData(true) follows a loaded banner, and
    // StateData(false) follows a failure or a close.
    internal val _isCatFishBanner = MutableStateFlow<StateData<Boolean>?>(null)
    val isCatFishBanner = _isCatFishBanner.asStateFlow()

    // Starts true until shouldShowGiftStickerUseCase answers. It is exposed as a SharedFlow but
    // backed by a StateFlow, so a new collector gets the current value at once and equal values in
    // a row are merged.
    private val _giftSticker = MutableStateFlow(true)
    val giftSticker: SharedFlow<Boolean> = _giftSticker.asSharedFlow()

    // Carries the referral link built in clickInGetBonus, for the fragment to open.
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    // Carries the referral link built in clickRecommendedBK.
    private val _getRecommendedBkClick = MutableSharedFlow<String>()
    val getRecommendedBkClick = _getRecommendedBkClick.asSharedFlow()

    // Null until the bonus chain finishes. An empty UIBonusModel() means no promoted bonus or a
    // failure at any step.
    internal val _openDayBonus = MutableStateFlow<UIBonusModel?>(null)
    val openDayBonus = _openDayBonus.asStateFlow()

    // Signal for the paging list to retry. Sent by handleError and by a reload from the main tabs.
    internal val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    // Emitted only on a reload from the main tabs, before the paging retry signal.
    internal val _startShimmer: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>()
    val startShimmer = _startShimmer.asSharedFlow()

    // -1 stands for all sports. In that case the sport filter key is left out of the map.
    private val selectedSportId = MutableStateFlow(-1L)
    // 0 stands for no tournament. It is reset to 0 on every sport change so a tournament from the
    // old sport never stays in the filter.
    private val selectedLeagueId = MutableStateFlow(0L)
    // Maps the chosen date through ForecastDateFlow into the period string. It starts at "future"
    // before the first mapping arrives. Started eagerly, so loadTournamentsForSport can read
    // .value at any time.
    val currentPeriodStr: StateFlow<String> = ForecastDateFlow(currentForecastsDate)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "future")

    // Rebuilds the request filters whenever sport, league or period changes. Being a StateFlow, it
    // drops a map equal to the previous one, so the paging source does not restart.
    val filterMapFlow: StateFlow<Map<String, String>> = combine(
        selectedSportId,
        selectedLeagueId,
        currentPeriodStr
    ) { sportId, leagueId, period ->
        buildMap<String, String> {
            // The period key is always present. The other two keys appear only when a concrete
            // sport or tournament is chosen.
            put("filter[period]", period)
            // Example: sport 5, league 0, period "future" gives {filter[period]=future,
            // filter[sportTypeIds]=5} with no tournament key.
            if (sportId != -1L) put("filter[sportTypeIds]", sportId.toString())
            if (leagueId != 0L) put("filter[tournamentIds]", leagueId.toString())
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, mapOf())

    // flatMapLatest cancels the previous paged request whenever the filters change. cachedIn keeps
    // the loaded pages in viewModelScope. shareIn with replay 1 hands the latest PagingData to a
    // fragment that collects again.
    @OptIn(ExperimentalCoroutinesApi::class)
    val forecastsPagingData: SharedFlow<PagingData<UIForecastModel>> = filterMapFlow
        .flatMapLatest { getForecastsPagingUseCase.getForecasts(it, addThirdItemForViewType = true) }
        .cachedIn(viewModelScope)
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // Subscriptions and auth state load once here. initData can run again later, from reloadData.
    init {
        getSubscriptions()
        getAuthState()
        initData()
        // Starts listening for reload signals from the error manager.
        reloadData()
    }

    // Handles a sport chip tap. Any tournament choice is cleared first. Id -1 (all sports) also
    // clears the tabs and loads no tournaments.
    fun selectSportCategory(sportModel: UILeagueTypeModel, index: Int) {
        selectedChipPosition = index
        selectedLeagueId.value = 0
        if (sportModel.id != -1L) {
            selectedSportId.value = sportModel.id
            // Example: tapping sport 7 sets the sport filter to 7, which reloads paging, and
            // requests the tournaments of sport 7 for the tabs.
            loadTournamentsForSport(sportModel.id)
        } else {
            // Null tabs tell the screen that no sport is chosen.
            _tabs.tryEmit(null)
            selectedSportId.value = -1
        }
    }

    // Only the tournament filter changes here. The period and sport stay, and filterMapFlow
    // restarts paging.
    fun selectLeagueType(leagueModel: UILeagueTypeModel, index: Int) {
        selectedTabPosition = index
        selectedLeagueId.value = leagueModel.id
    }

    // Asks for up to 200 tournaments of one sport in the current period, to fill the tabs.
    private fun loadTournamentsForSport(sportId: Long) {
        val filterMap = mapOf(
            "filter[period]" to currentPeriodStr.value,
            "filter[sportTypeIds]" to sportId.toString(),
            "limit" to "200"
        )
        // Both callbacks check that the sport is still selected, so a late answer for a sport the
        // user has already left does not overwrite the tabs. For example, after taps on 3 and then
        // 7, the answer for 3 is dropped.
        subscribe(
            getTournamentsTypesUseCase(filterMap, 0L),
            viewModelScope,
            { if (selectedSportId.value == sportId) _tabs.emit(it) },
            { if (selectedSportId.value == sportId) _tabs.emit(emptyList()) }
        )
    }

    // Loads the ids of followed users into _subs once, from the user data use case.
    private fun getSubscriptions() {
        viewModelScope.launch {
            try {
                _subs.value = getUserDataUseCase.getData().subscriptions
            } catch (e: Exception) {
            }
        }
    }

    // Asks for the current auth state. A true result resets and reloads the page through
    // updatePageAfterAuth. Retries come back here with the repeat count taken from the exception
    // type.
    internal fun getAuthState(repeatCount: Long = 0L) {
        viewModelScope.launch {
            subscribe(
                getUpdatedAuthStateUseCase.getAuthState(repeatCount),
                viewModelScope,
                onNext = {
                    if (it) updatePageAfterAuth()
                    getSetApiException().emitIfRetry(repeatCount)
                },
                onError = {
                    getSetApiException().emit(
                        errorHandlerUseCase.invoke(
                            it,
                            repeatEvent = { exceptionType -> getAuthState(exceptionType.getRepeatCount()) })
                    )
                }
            )
        }
    }

    // Loads the page blocks, banners, gift sticker, user and games flag. Called from init and on
    // every reload from the main tabs.
    internal fun initData() {
        loadPage()
        initBanners()
        initGiftSticker()
        getUser()
        getAwsGames()
    }

    // Reads the subscription ids from the stored user data through the synchronous invoke.
    private fun getUserSubs(): List<Long> = getUserDataUseCase.invoke().subscriptions

    // Guests are sent to login. A signed-in user gets a subscribe request and, if the list is
    // already loaded, the id is added locally before the server answers. An id already in the list
    // is not added twice.
    fun setSubs(expertId: Long) {
        if (accessToken.isNotEmpty()) {
            subscribeToUser(expertId)
            viewModelScope.launch {
                _subs.value?.let {
                    if (!it.contains(expertId)) {
                        val list = it.toMutableList()
                        list.add(expertId)
                        _subs.emit(list)
                    }
                }
            }
        } else {
            toLogin()
        }
    }

    // First step of the bonus-of-the-day chain: a promoted, unexpired bonus, then its post id,
    // then the bonus post. Only then is the bonus published. Any missing or failed step publishes
    // an empty model instead.
    private fun getBonusesForDay(repeatCount: Long = 0) {
        val filters = mapOf(
            "filter[tsupis]" to true.toString(),
            "filter[expired]" to false.toString(),
            "filter[promoted]" to true.toString()
        )
        viewModelScope.launch {
            try {
                // Only the first bonus of each emitted list is used. The second argument names the
                // fields to request.
                getBonusesUseCase.getBonuses(filters, "default,size,size_text,currency").collect {
                    val uiBonusModel = it.firstOrNull()
                    if (uiBonusModel != null) {
                        // The bonus is published only after getBonusOfDayPostId and getBonusOfDay
                        // both succeed.
                        getBonusOfDayPostId(uiBonusModel)
                    } else {
                        _openDayBonus.emit(UIBonusModel())
                    }
                    getSetApiException().emitIfRetry(repeatCount)
                }
            } catch (e: Exception) {
                // The empty model goes out before the error, so the screen stops waiting for the
                // bonus either way.
                _openDayBonus.emit(UIBonusModel())
                // The error handler gets the exception's cause, or an empty Throwable when there
                // is none. It retries with count 2 only for SERVER_ERROR.
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        e.cause ?: Throwable(),
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                        repeatEvent = { exceptionType ->
                            if (exceptionType == ExceptionType.SERVER_ERROR) getBonusesForDay(2L)
                        })
                )
            }
        }
    }

    // Second step: finds the post id for the bonus id. On success it passes the post id to
    // getBonusOfDay. A retry reruns this step with the same bonus.
    internal fun getBonusOfDayPostId(bonus: UIBonusModel, repeatCount: Long = 0) {
        subscribe(
            getBonusPostIdUseCase(bonus.id, repeatCount),
            viewModelScope,
            onNext = {
                getBonusOfDay(bonus, it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                _openDayBonus.emit(UIBonusModel())
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        repeatEvent = { exceptionType -> getBonusOfDayPostId(bonus, exceptionType.getRepeatCount()) })
                )
            }
        )
    }

    // Last step: loads the post. When that succeeds, publishes the bonus model from the first
    // step, not the post.
    private fun getBonusOfDay(bonus: UIBonusModel, postId: Int, repeatCount: Long = 0) {
        subscribe(
            getBonusUseCase(postId.toLong(), repeatCount),
            viewModelScope,
            onNext = {
                _openDayBonus.emit(bonus)
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                _openDayBonus.emit(UIBonusModel())
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        repeatEvent = { exceptionType -> getBonusOfDay(bonus, postId, exceptionType.getRepeatCount()) })
                )
            }
        )
    }

    // Loads top events for today's date in ISO 8601 form. On failure it publishes an empty list
    // after the error, and retries once with count 2 only for SERVER_ERROR.
    private fun getTopMatches(repeatCount: Long = 0) {
        subscribe(
            getTopEventsUseCase(DateUtils.getTodayISO8601(), repeatCount),
            viewModelScope,
            onNext = {
                _topMatches.emit(it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                        repeatEvent = { exceptionType ->
                            if (exceptionType == ExceptionType.SERVER_ERROR) getTopMatches(2L)
                        })
                )
                _topMatches.emit(listOf())
            }
        )
    }

    // Read again from user data on every access. An empty token is treated as not signed in
    // throughout this class.
    val accessToken
        get() = getUserDataUseCase.invoke().accessToken

    // Opens an event by deep link. Example: id 12, eeId 34, source 1 gives
    // .../event/12,34,1,0,empty.
    fun toEvent(
        id: Int,
        eeId: Int,
        tabPosition: Int,
        chipIndex: Int,
        source: Int,
    ) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri =
            "rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    private fun toSearchEvent(tabPosition: Int, chipIndex: Int) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/searchEventsFragment".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    // Runs in a coroutine and returns its Job. A guest goes to login, a user with the banned role
    // gets a ban notice, and anyone else goes to event search.
    fun addForecast(
        tabPosition: Int,
        chipIndex: Int
    ) = viewModelScope.launch {
        if (getUserDataUseCase.invoke().accessToken.isNotEmpty()) {
            // Uses the last loaded user. Before getUser answers, _user is null, so the check
            // passes.
            if (_user.value?.roles.isBanned()) _bannedUser.emit(true) else toSearchEvent(
                tabPosition,
                chipIndex
            )
        } else {
            toLogin()
        }
    }

    // Null roles count as not banned. Any role equal to "banned" gives true.
    private fun List<String>?.isBanned(): Boolean {
        this?.forEach {
            if (it == "banned") {
                return true
            }
        }
        return false
    }

    // Reads the token once and hands that same value to the game screen. Without a token, it goes
    // to login.
    fun toGameTennisMuzaOrLogin() = viewModelScope.launch {
        val accessToken = getUserDataUseCase.invoke().accessToken
        if (accessToken.isNotEmpty()) {
            toGameTennisMuza(accessToken = accessToken)
        } else {
            toLogin()
        }
    }

    // Loads the profile for the stored user id. The result only feeds the ban check.
    private fun getUser(repeatCount: Long = 0) {
        subscribe(
            getUserUseCase(getUserDataUseCase.invoke().id, repeatCount),
            viewModelScope,
            onNext = {
                _user.value = it
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                        repeatEvent = { exceptionType ->
                            if (exceptionType == ExceptionType.SERVER_ERROR) getUser(2L)
                        })
                )
            }
        )
    }

    // Login deep link carrying the event page entry state and an ignore navigation path.
    private fun toLogin() = setNavigate(
        NavEvent.DeepLink(
            "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_EVENT_PAGE},${NavigationPath.Ignore}".toUri()
        )
    )

    // Logs the search click before navigating to search within forecasts.
    fun toSearchForecast(
        tabPosition: Int,
        chipIndex: Int
    ) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        metric.logEvent("search_click")
        setNavigate(
            ForecastsFragmentDirections.actionForecastsFragmentToSearchInForecastsFragment()
                .toDestination()
        )
    }

    // The raw access token replaces the placeholder in the game URL that is passed as the
    // navigation argument.
    private fun toGameTennisMuza(accessToken: String) {
        setNavigate(
            ForecastsFragmentDirections.actionForecastsFragmentToGameTennisMuzaFragment(
                "https://game.example/?token=(accessToken)".replace("(accessToken)", accessToken)
            ).toDestination()
        )
    }

    // Goes to experts and logs a widget section selection.
    fun toExperts(tabPosition: Int, chipIndex: Int) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/experts".toUri()
        setNavigate(NavEvent.DeepLink(uri))
        val params = mapOf(
            "sender" to "widget",
            "section" to "expert"
        )
        metric.logEvent("section_selected", params)
    }

    // Passes the stored user id to the forecaster rating screen.
    fun toForecasterRatings(tabPosition: Int, chipIndex: Int) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val userId = getUserDataUseCase.invoke().id
        setNavigate(
            ForecastsFragmentDirections.actionForecastsFragmentToForecasterRatingFragment(userId)
                .toDestination()
        )
    }

    // Plain deep link to the events list after saving the positions.
    fun toEvents(tabPosition: Int, chipIndex: Int) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/events/".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    // Only changes the period. currentPeriodStr and then filterMapFlow pick it up and reload
    // paging.
    fun setCurrentDate(date: ForecastsDate) {
        _currentForecastsDate.value = date
    }

    private fun getRecommendedList(repeatCount: Long = 0) {
        subscribe(
            getRecommendedBkUseCase(repeatCount),
            viewModelScope,
            onNext = {
                _recommendedList.value = it
                _subs.emit(getUserSubs())
                if (repeatCount != 0L) getSetApiException().emit(UiError(isErrorFixed = true))
            },
            onError = { getSetApiException().emit(
                errorHandlerUseCase.invoke(
                    it,
                    from = UIErrorTypeDestination.FROM_MAIN_TABS,
                    repeatEvent = { exceptionType ->
                        if (exceptionType == ExceptionType.SERVER_ERROR) getRecommendedList(2L)
                    })
            ) }
        )
    }

    // Loads sport chips. A signed-in user starts on all sports with no tabs. A guest starts on the
    // first sport with its tournaments loaded, or empty tabs when there are no sports.
    private fun getAvailableSportTypes(repeatCount: Long = 0) {
        subscribe(
            getAvailableSportTypesUseCase(repeatCount),
            viewModelScope,
            onNext = { sportChips ->
                _sportChips.emit(sportChips)
                if (accessToken.isNotEmpty()) {
                    // For a signed-in user the selection is reset to all sports, which also
                    // removes the sport key from the paging filter.
                    selectedChipPosition = 0
                    _tabs.tryEmit(null)
                    selectedLeagueId.value = 0L
                    selectedSportId.value = -1L
                } else {
                    val firstSport = sportChips.firstOrNull()
                    if (firstSport != null) {
                        selectedChipPosition = 0
                        // The league is cleared before the sport is set, so the filter never pairs
                        // the new sport with an old tournament.
                        selectedLeagueId.value = 0L
                        selectedSportId.value = firstSport.id
                        loadTournamentsForSport(firstSport.id)
                    } else {
                        _tabs.emit(emptyList())
                    }
                }
                getSetApiException().emitIfRetry(repeatCount)
            },
            // errors of the sport list are not reported to the user
            onError = { }
        )
    }

    // Hands paging errors to the shared handler. Its retry callback re-emits the paging retry
    // signal, and its errors go out through the API exception flow.
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = { viewModelScope.launch { _retryPagingCall.emit(Unit) } },
            setApiExceptionListener = { viewModelScope.launch { getSetApiException().emit(it) } }
        )
    }

    // Lets the API exception flow report a fix, using the repeat count that the paging error
    // handler keeps.
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            getSetApiException().emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    // The four feed blocks start in parallel, and each reports its own errors.
    private fun loadPage() {
        getBonusesForDay()
        getTopMatches()
        getAvailableSportTypes()
        getTopStake()
    }

    // Loads the top stake. On failure it publishes an empty model before reporting, and retries
    // once with count 2 only for SERVER_ERROR.
    private fun getTopStake(repeatCount: Long = 0) {
        subscribe(
            getTopStakeUseCase(repeatCount),
            viewModelScope,
            onNext = {
                _topStake.emit(it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                _topStake.emit(UITopStakeModel())
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                        repeatEvent = { exceptionType ->
                            if (exceptionType == ExceptionType.SERVER_ERROR) getTopStake(2L)
                        })
                )
            }
        )
    }

    // Public loader for the contests intro, not started from init. A failure publishes an empty
    // intro.
    fun getContestsIntro(repeatCount: Long = 0) {
        subscribe(
            getContestsIntroUseCase(repeatCount),
            viewModelScope,
            onNext = {
                _contestsIntro.emit(it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                _contestsIntro.emit(UIContestsIntro())
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                        repeatEvent = { exceptionType ->
                            if (exceptionType == ExceptionType.SERVER_ERROR) getContestsIntro(2L)
                        })
                )
            }
        )
    }

    // Opens a forecast by id and logs the feed section with the current sport and league names.
    fun toForecast(
        id: Long,
        tabPosition: Int,
        chipIndex: Int
    ) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        layoutScrollPosition = true
        val uri = "rb-app://ru.syvevo.rbforecasts/forecast/$id,empty".toUri()
        setNavigate(NavEvent.DeepLink(uri))
        val params = mapOf(
            "sender" to "tips_feed",
            "sport_type" to getString(currentSportType.name),
            "league_type" to currentLeagueType.apiName
        )
        metric.logEvent("section_selected", params)
    }

    // Builds a referral link for the bookmaker, logs the click with its click_id (empty when the
    // link has none), then hands the link to the fragment.
    fun clickRecommendedBK(bkID: Long) {
        val bkPosition = "RecommendedBkCTA"
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(LinkType.BK, bkID, bkPosition)
            val clickId = getClickId(link) ?: ""
            val params = mapOf(
                "screen_name" to "tips",
                "view" to bkPosition,
                "click_id" to clickId
            )
            metric.logEvent("click_on_bk_app", params)
            _getRecommendedBkClick.emit(link)
        }
    }

    // Sends a follow request for a user. A retry reruns it with the same id and the count from the
    // exception type.
    private fun subscribeToUser(id: Long, repeatCount: Long = 0) {
        subscribe(
            subscribeUseCase(id, repeatCount),
            viewModelScope,
            onNext = {
                getSetApiException().emitIfRetry(repeatCount)
            },
            onError = {
                getSetApiException().emit(
                    errorHandlerUseCase.invoke(
                        it,
                        repeatEvent = { exceptionType -> subscribeToUser(id, exceptionType.getRepeatCount()) })
                )
            }
        )
    }

    // Builds the bonus referral link and logs two events. The second one has user and placement
    // details and goes to a separate metric source. The link is emitted last.
    fun clickInGetBonus(bkID: Long, bonusPosition: String) {
        viewModelScope.launch {
            val bonusClick = createReferralSystemLinkUseCase(LinkType.BK, bkID, bonusPosition)
            val clickId = getClickId(bonusClick) ?: ""

            metric.logEvent("click_on_bk_app", mapOf("view" to bonusPosition, "click_id" to clickId))

            val b2b = mapOf(
                "Userid" to getUserDataUseCase.invoke().id.toString(),
                "b2b_screen" to "Прогноз",
                "b2b_position" to bonusPosition,
                "b2b_bkid" to bkID.toString()
            )
            metric.logEvent("click_on_bk", b2b, Metric.MetricSource.APPS_FLYER)
            _getBonusClick.emit(bonusClick)
        }
    }

    // The name is URL-encoded so spaces and reserved characters cannot split the link. For a first
    // name A and last name B it gives A%20B,empty, and & separates it from the id.
    fun toForecasterId(
        item: UIAuthorModel,
        tabPosition: Int,
        chipIndex: Int
    ) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        layoutScrollPosition = true
        val name = "${Uri.encode("${item.firstName} ${item.lastName}")},empty"
        val uri = "rb-app://ru.syvevo.rbforecasts/forecaster/${item.id}&$name".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    // Same forecast deep link as toForecast, but it logs a screen view with the tip id instead of
    // the feed parameters.
    fun toForecastWithRateOfDay(id: Long, tabPosition: Int, chipIndex: Int) {
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/forecast/$id,empty".toUri()
        setNavigate(NavEvent.DeepLink(uri))
        val params = mapOf(
            "event" to "screen_view",
            "firebase_screen" to "tips.single",
            "tip_id" to id.toString()
        )
        metric.logEvent("section_selected", params)
    }

    // Logs that the calendar sheet was shown, with the current sport and league.
    fun setCalendarOpenEvent() {
        val params = mapOf(
            "sender" to "tips_feed",
            "sport_type" to getString(currentSportType.name),
            "league_type" to currentLeagueType.apiName,
            "form_action" to "show"
        )
        metric.logEvent("section_selected", params)
    }

    // Logs the close of the calendar sheet with the same parameters as the open event.
    fun onCancelCalendarBottom() {
        val params = mapOf(
            "sender" to "tips_feed",
            "sport_type" to getString(currentSportType.name),
            "league_type" to currentLeagueType.apiName,
            "form_action" to "close"
        )
        metric.logEvent("section_selected", params)
    }

    // Starts the fullscreen banner separately, then fetches the catfish and bookmaker placement
    // banners in parallel. The catfish banner is requested only when its use case allows it.
    internal fun initBanners(repeatCount: Long = 0) {
        getBanner(repeatCount)
        viewModelScope.launch {
            val catFishJob = async {
                if (shouldShowCatFishBannerUseCase()) {
                    subscribe(
                        getBannerUseCase(BannerType.CATFISH, Analytics.getAnalyticsId(), repeatCount),
                        viewModelScope,
                        onNext = {
                            _catFishBanner.emit(it)
                            _isCatFishBanner.emit(StateData(true))
                        },
                        onError = { _isCatFishBanner.emit(StateData(false)) }
                    )
                }
            }
            val bkPlacementJob = async {
                subscribe(
                    getBannerUseCase(BannerType.BK_BANNER_PLACEMENT, Analytics.getAnalyticsId(), repeatCount),
                    viewModelScope,
                    onNext = { _bkBannerPlacement.emit(it) },
                    onError = { _bkBannerPlacement.emit(null) }
                )
            }

            catFishJob.await()
            bkPlacementJob.await()
        }
    }

    // Fetches the fullscreen banner. With isNewVersion true the banner is never emitted, though a
    // successful retry is still reported. Retries keep the same flag.
    fun getBanner(repeatCount: Long = 0, isNewVersion: Boolean = false) {
        viewModelScope.launch {
            subscribe(
                getBannerUseCase(BannerType.FULLSCREEN, Analytics.getAnalyticsId(), repeatCount),
                viewModelScope,
                onNext = { banner ->
                    if (showFullScreenBannerUseCase() && !isNewVersion) {
                        _fullScreenBanner.emit(banner)
                    }
                    getSetApiException().emitIfRetry(repeatCount)
                },
                onError = {
                    getSetApiException().emit(
                        errorHandlerUseCase.invoke(
                            it,
                            repeatEvent = { exceptionType -> getBanner(exceptionType.getRepeatCount(), isNewVersion) })
                    )
                }
            )
        }
    }

    // Only hides the catfish banner. Its content stays in _catFishBanner.
    fun closeCatFishBanner() {
        _isCatFishBanner.value = StateData(false)
    }

    // Copies the quiz state with isShow false. The URL is kept.
    fun closeQuizBanner() {
        _quizBannerPlacement.value = _quizBannerPlacement.value.copy(isShow = false)
    }

    // Replaces the initial true with the use case's answer.
    private fun initGiftSticker() {
        viewModelScope.launch {
            _giftSticker.emit(shouldShowGiftStickerUseCase())
        }
    }

    // Order: record the open, hide the sticker, then log the open.
    fun openGiftSticker() {
        viewModelScope.launch {
            openGiftStickerUseCase()
            _giftSticker.emit(false)

            logGiftStickerOpen()
        }
    }

    // Records the close and hides the sticker. Nothing is logged.
    fun closeGiftSticker() {
        viewModelScope.launch {
            closeGiftStickerUseCase()
            _giftSticker.emit(false)
        }
    }

    // Reads stored user data, not the locally updated _subs list.
    fun checkHasSubscriptions(): Boolean =
        getUserDataUseCase.invoke().subscriptions.isNotEmpty()

    // Shows the game only if the list has an enabled entry named game_tennis_muza. A missing entry
    // gives false.
    private fun getAwsGames(repeatCount: Long = 0) {
        viewModelScope.launch {
            subscribe(
                getAwsGamesUseCase(repeatCount),
                viewModelScope,
                {
                    _showGameTennisMuza.emit(it.firstOrNull { game -> game.name == "game_tennis_muza" }?.isEnable ?: false)
                    getSetApiException().emitIfRetry(repeatCount)
                },
                // falls back to the AMP games source
                { getAmpGames(repeatCount) }
            )
        }
    }

    // Same check against the second source. Its failure hides the game instead of reporting an
    // error.
    internal fun getAmpGames(repeatCount: Long = 0) {
        viewModelScope.launch {
            subscribe(
                getAwsGamesUseCase.invokeAmp(repeatCount),
                viewModelScope,
                {
                    _showGameTennisMuza.emit(it.firstOrNull { game -> game.name == "game_tennis_muza" }?.isEnable ?: false)
                    getSetApiException().emitIfRetry(repeatCount)
                },
                { _showGameTennisMuza.emit(false) }
            )
        }
    }

    // Logs a gift open. The category tells an animation from a banner.
    fun logGiftOpen(isAnimation: Boolean) {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "open",
                "form_category" to if (isAnimation) "animation" else "banner"
            )
            metric.logEvent("gift", params)
        }
    }

    private fun logGiftStickerOpen() {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "open",
                "form_category" to "sticker"
            )
            metric.logEvent("gift", params)
        }
    }

    fun logGiftStickerShow() {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "show",
                "form_category" to "sticker"
            )
            metric.logEvent("gift", params)
        }
    }

    fun logQuizShow() {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "show",
                "version" to "quiz"
            )
            metric.logEvent("interaction", params)
        }
    }

    fun logQuizClick() {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "click_button",
                "version" to "quiz"
            )
            metric.logEvent("interaction", params)
        }
    }

    fun logQuizClose() {
        viewModelScope.launch {
            val params = mapOf(
                "firebase_screen" to "tips",
                "form_action" to "close",
                "version" to "quiz"
            )
            metric.logEvent("interaction", params)
        }
    }

    // Passes any event straight to the metric without adding parameters.
    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    // Clears the contests intro state and calls the reset use case before going to contests.
    fun toContests(
        tabPosition: Int,
        chipIndex: Int
    ) {
        _contestsIntro.value = null
        getContestsIntroResetUseCase()
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/contests".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    // Returns the value of the "click_id" parameter of the referral link
    private fun getClickId(input: String): String? {
        // Example: "...?a=1&click_id=abc&b=2" leaves "=abc&b=2" after the name. With "=" removed
        // it is "abc&b=2", and the part before & is "abc". With no click_id the result is null.
        val index = input.indexOf("click_id")
        return if (index != -1) {
            input.substring(index + "click_id".length).removePrefix("=").substringBefore('&')
        } else {
            null
        }
    }

    // Called when the auth check returns true. Resets positions, analytics context and scroll
    // flag, clears chips and tabs, reloads subscriptions from user data, and then fetches sport
    // chips again, which resets the sport filter.
    internal fun updatePageAfterAuth() {
        selectedChipPosition = 0
        selectedTabPosition = 0
        currentSportType = SportCategory()
        currentLeagueType = UILeagueTypeModel()
        layoutScrollPosition = false
        viewModelScope.launch {
            _sportChips.emit(listOf())
            _tabs.emit(null)
            _subs.emit(getUserSubs())
        }
        getAvailableSportTypes()
    }

    // A reload signal from the main tabs reruns initData, restarts the shimmer and retries paging;
    // other sources are ignored. Subscriptions and auth state are not requested again.
    private fun reloadData() {
        viewModelScope.launch {
            errorManager.reloadData.subscribe({
                // Signals from the main tabs trigger a reload. Those from any other source do
                // nothing here.
                if (it.from == UIErrorTypeDestination.FROM_MAIN_TABS) {
                    initData()
                    _startShimmer.emit(Unit)
                    _retryPagingCall.emit(Unit)
                }
            })
        }
    }

    // An empty slug returns at once, so positions and navigation are left as they were. Otherwise
    // it opens the contest detail by slug.
    fun navigateToContest(
        slug: String,
        tabPosition: Int,
        chipIndex: Int
    ) {
        if (slug.isEmpty()) return
        selectedTabPosition = tabPosition
        selectedChipPosition = chipIndex
        val uri = "rb-app://ru.syvevo.rbforecasts/contests/detail/0,$slug".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }
}
