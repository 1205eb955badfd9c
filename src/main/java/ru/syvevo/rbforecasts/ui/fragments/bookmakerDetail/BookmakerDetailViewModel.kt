/*
 * Backs a bookmaker detail screen: it loads one bookmaker review by id or by slug, and each
 * successful load then sets the bonus paging filter, fetches the five latest feedbacks, stores the
 * share URI and works out the subscription banner. The UI reads results through read-only
 * StateFlows and one-shot SharedFlows. Click handlers build referral links or send navigation
 * events through setNavigate. Failed loads become setApiException events via errorHandlerUseCase,
 * whose repeat callback calls the same loader again or, for internet errors, emits reloadData.
 * Bonus subscriptions are changed locally first, then saved to the server and rolled back if that
 * fails.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAppInfoUseCase
import ru.syvevo.domain.usecases.GetAppsUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetFeedbacksUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeFeedbackUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Koin-provided view model. Every load and emit runs in viewModelScope, so the work is cancelled
 * when the view model is cleared.
 */
@KoinViewModel
class BookmakerDetailViewModel(
    private val bookmakerInfoUseCase: GetBookmakerDetailUseCase,
    private val getBookmakerDetailBySlugUseCase: GetBookmakerDetailBySlugUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    internal val bonusPagingUseCase: BonusesUseCase,
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val appsUseCase: GetAppsUseCase,
    private val feedbacksUseCase: GetFeedbacksUseCase,
    private val likeFeedbackUseCase: LikeFeedbackUseCase,
    private val dislikeFeedbackUseCase: DislikeFeedbackUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val updateUserBonusUseCase: UpdateUserBonusCashUseCase,
    private val metric: Metric,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
) : BaseViewModel() {
    /**
     * Null means nothing is loaded yet or a reload is in progress, because both loaders reset it
     * to null before they send the request.
     */
    private val _bookmaker = MutableStateFlow<UIBookmakerReviewModel?>(null)
    val bookmaker = _bookmaker.asStateFlow()

    /**
     * Stays null until the first feedback response arrives.
     */
    private val _feedbacks = MutableStateFlow<List<UIFeedbackModel>?>(null)
    val feedbacks = _feedbacks.asStateFlow()

    /**
     * One-shot share events carrying sharedUri. With no replay, an emission made while nobody
     * collects is lost.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()

    private val _getDownloadClick = MutableSharedFlow<String>()
    val getDownloadClick = _getDownloadClick.asSharedFlow()

    private val _app = MutableStateFlow<UIAppsModel?>(null)
    val app = _app.asStateFlow()

    /**
     * The first value is whether the user's subscriptionsBonus contains this bookmaker's id, and
     * the second is its company name. It starts as (false, "").
     */
    private val _bannerSubscribe = MutableStateFlow(Pair(false, ""))
    val bannerSubscribe = _bannerSubscribe.asStateFlow()

    /**
     * URI of the last bookmaker that loaded, sent out by shareButtonCLick. It stays empty until a
     * load succeeds.
     */
    private var sharedUri: String = ""
    /**
     * Flags flipped by updateProsState and updateConsState. Pros starts true and cons starts
     * false.
     */
    var prosStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var consStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()

    /**
     * Emitted when the repeat callback runs for an internet error, so the screen can reload
     * everything.
     */
    internal val _reloadData = MutableSharedFlow<Unit>()
    val reloadData = _reloadData.asSharedFlow()

    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    /**
     * Id of the loaded bookmaker. onDetailClicked falls back to it when given -1.
     */
    private var bookmakerDetailId = MutableStateFlow(0)

    /**
     * The full bookmaker list from getBookmakersUseCase. saveUserBonus compares its size with the
     * selected ids to choose which dialog to show.
     */
    private val _coupons = MutableStateFlow(emptyList<UIBookmaker>())
    val coupons = _coupons.asStateFlow()

    private val _showBonusBottomSheetDialog = MutableStateFlow(false)
    val showBonusBottomSheetDialog = _showBonusBottomSheetDialog.asStateFlow()

    /**
     * Ids selected in the bonus bottom sheet. It is refreshed from user data when the sheet opens
     * and from the server reply after a save.
     */
    private val _listUserBonusState = MutableStateFlow<List<Long>>(emptyList())
    val listUserBookmakersState = _listUserBonusState.asStateFlow()

    /**
     * Emitted by handleError's retry callback so the paging UI can retry its load.
     */
    internal var _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    private val _showAddAllDialog = MutableStateFlow(false)
    val showAddAllDialog: StateFlow<Boolean> = _showAddAllDialog.asStateFlow()
    private val _showAddNotAllDialog = MutableStateFlow(false)
    val showAddNotAllDialog: StateFlow<Boolean> = _showAddNotAllDialog.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Briefly set to Unit, then back to null, by showError after a failed save.
     */
    private val _errorSave = MutableStateFlow<Unit?>(null)
    val errorSave = _errorSave.asStateFlow()

    /**
     * Query filter for bonus paging. It stays empty until setIDs fills it in for a loaded
     * bookmaker.
     */
    internal val filterBestFlow = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Maps each new filter to a fresh paging flow from the use case, and flatMapLatest drops the
     * previous one. sort is read only when the filter changes, so changing sort alone does not
     * reload. Each call builds a new cached chain, so the caller should collect one result and
     * keep it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pagingDataBest(): Flow<PagingData<UIBonusModel>> {
        return filterBestFlow
            .map { filter -> bonusPagingUseCase.invoke(filter, sort) }
            .flatMapLatest { it }
            .cachedIn(viewModelScope)
    }

    /**
     * Initializers and init blocks run in the order they are declared, so this runs before sort is
     * assigned; getBookmakers must not read sort.
     */
    init {
        getBookmakers()
    }

    /**
     * Sort key passed to the bonus use case each time the filter changes.
     */
    internal var sort: String = "date:desc"

    /**
     * Publishes the id for onDetailClicked, then replaces the paging filter. pagingDataBest picks
     * up the new filter and restarts paging.
     */
    private fun setIDs(idBookmaker: Int) {
        viewModelScope.launch {
            bookmakerDetailId.emit(idBookmaker)
            // Limits the bonuses to this bookmaker's, with tsupis true and not expired.
            filterBestFlow.value = mapOf(
                "filter[tsupis]" to "true",
                "filter[expired]" to "false",
                "filter[bookmaker_id]" to idBookmaker.toString(),
            )
        }
    }

    /**
     * pagingErrorHandler decides which callback to call. Both callbacks launch a coroutine because
     * emitting to a SharedFlow is a suspend call.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(throwable = throwable, retryCall = {
            viewModelScope.launch {
                _retryPagingCall.emit(Unit)
            }
        }, setApiExceptionListener = {
            viewModelScope.launch {
                setApiException.emit(it)
            }
        })
    }

    /**
     * Uses the paging handler's own repeatCount instead of a count passed in by the caller.
     */
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            emitIfRetry(setApiException, repeatCount = pagingErrorHandler.repeatCount)
        }
    }

    /**
     * Clears the current bookmaker, logs a screen_view for the id and subscribes to the detail
     * request. On success the result fans out to paging, feedbacks, the share URI and the banner.
     * On error, the repeat callback retries with count 2 for SERVER_ERROR, emits reloadData for
     * INTERNET_ERROR and does nothing for any other type.
     */
    fun getBookmakerInfo(
        bookmakerId: Long,
        repeatCount: Long = 0L,
    ) {
        _bookmaker.value = null
        logEventWithId(bookmakerId.toInt())
        subscribe(bookmakerInfoUseCase.invoke(bookmakerId.toInt(), repeatCount),
            viewModelScope,
            {
                _bookmaker.value = it
                setIDs(it.id)
                getFeedbacks(it.id.toLong())
                sharedUri = it.uri
                emitIfRetry(setApiException, repeatCount)
                // Reads _bookmaker just after it was set to this result, so the id matches. For
                // example, subscriptionsBonus [3, 7] with id 7 gives (true, companyName).
                _bannerSubscribe.emit(
                    Pair(
                        getUserDataUseCase.invoke().subscriptionsBonus
                            .find { id -> id == _bookmaker.value?.id?.toLong() } != null,
                        it.companyName
                    )
                )
            },
            {
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        when (it) {
                            ExceptionType.INTERNET_ERROR -> viewModelScope.launch {
                                _reloadData.emit(Unit)
                            }

                            // The retry always passes a fixed count of 2, not a count taken from
                            // the exception type.
                            ExceptionType.SERVER_ERROR ->
                                getBookmakerInfo(bookmakerId, 2L)

                            else -> {}
                        }
                    })
                )
            }
        )
    }

    /**
     * Same flow as getBookmakerInfo, but the screen_view log waits for the response because the
     * numeric id is only known once the bookmaker has loaded.
     */
    fun getBookmakerInfoBySlug(
        slug: String,
        repeatCount: Long = 0L,
    ) {
        _bookmaker.value = null
        subscribe(getBookmakerDetailBySlugUseCase.invoke(slug, repeatCount),
            viewModelScope,
            {
                logEventWithId(it.id)
                _bookmaker.value = it
                setIDs(it.id)
                getFeedbacks(it.id.toLong())
                sharedUri = it.uri
                emitIfRetry(setApiException, repeatCount)
                _bannerSubscribe.emit(
                    Pair(
                        getUserDataUseCase.invoke().subscriptionsBonus
                            .find { id -> id == _bookmaker.value?.id?.toLong() } != null,
                        it.companyName
                    )
                )
            },
            {
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        when (it) {
                            ExceptionType.INTERNET_ERROR -> viewModelScope.launch {
                                _reloadData.emit(Unit)
                            }

                            // A server error retries by slug with a fixed count of 2.
                            ExceptionType.SERVER_ERROR ->
                                getBookmakerInfoBySlug(slug, 2L)

                            else -> {}
                        }
                    })
                )
            }
        )
    }

    /**
     * Asks only for Android apps filtered by appId as the bookmaker id. The same appId is also
     * passed to the use case and reused for getBookmakerInfo on an internet error.
     */
    fun getAppsInfo(appId: Long, repeatCount: Long = 0L) {
        val appsMap =
            mapOf(Pair("filter[platform]", "android"), Pair("filter[bookmakerId]", appId.toString()))
        subscribe(appsUseCase.invoke(appsMap, null, appId, repeatCount = repeatCount),
            viewModelScope,
            {
                // Loads details for the first app only; with no app the app stays unset.
                it.firstOrNull()?.let { appModel -> getApp(appModel.id) }
                emitIfRetry(setApiException, repeatCount)
            },
            {
                // On every repeat the apps request is retried with a count derived from the
                // exception type. An internet error also reloads the bookmaker and emits
                // reloadData.
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        getAppsInfo(appId, it.getRepeatCount())
                        if (it == ExceptionType.INTERNET_ERROR) {
                            getBookmakerInfo(appId, 0L)
                            viewModelScope.launch {
                                _reloadData.emit(Unit)
                            }
                        }
                    })
                )
            }
        )
    }

    /**
     * Loads one app's details into _app. Errors retry only this call, with a count derived from
     * the exception type.
     */
    private fun getApp(appId: Long, repeatCount: Long = 0L) {
        subscribe(
            getAppInfoUseCase.invoke(appId.toInt(), repeatCount),
            viewModelScope,
            {
                _app.value = it
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        getApp(appId, it.getRepeatCount())
                    })
                )
            }
        )
    }

    /**
     * Asks for at most five feedbacks, newest first, for "post:<id>"; for example, id 42 sends
     * "post:42".
     */
    private fun getFeedbacks(id: Long, repeatCount: Long = 0L) {
        subscribe(
            feedbacksUseCase.invoke(limit = 5, "date:desc", "post:$id", id, repeatCount),
            viewModelScope,
            {
                // Null entries are dropped. A null response leaves the list null instead of empty.
                _feedbacks.value = it?.filterNotNull()
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        getFeedbacks(id, it.getRepeatCount())
                    })
                )
            }
        )
    }

    /**
     * Flips the flag each time it is called, so two calls restore the starting state.
     */
    fun updateProsState() {
        prosStateFlow.value = !prosStateFlow.value
    }

    fun updateConsState() {
        consStateFlow.value = !consStateFlow.value
    }

    /**
     * Builds an APP referral link tagged "SingleBk_CTA" and emits it for the view to open.
     */
    fun downloadClick(id: Long) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase.invoke(LinkType.APP, id, "SingleBk_CTA")
            _getDownloadClick.emit(link)
        }
    }

    fun toApp(id: Long) {
        setNavigate(
            BookmakerDetailFragmentDirections.actionBookmakerDetailFragmentToAppDetailFragment(id)
                .toDestination()
        )
    }

    /**
     * Same as downloadClick, but the link is built for LinkType.BK.
     */
    fun clickInShortcodeBookmaker(id: Long) {
        viewModelScope.launch {
            _getBookmakerClick.emit(
                createReferralSystemLinkUseCase.invoke(LinkType.BK, id, "SingleBk_CTA")
            )
        }
    }

    fun toBonus(id: Long) {
        val uri = Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/" +
                    "bonus/$id," + "empty"
        )
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * The caller supplies the position tag that the referral link records.
     */
    fun clickInGetBonus(bonusId: Long, bonusPosition: String) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase.invoke(LinkType.BONUS, bonusId, bonusPosition)
            _getBonusClick.emit(link)
        }
    }

    /**
     * An id of -1 means the loaded bookmaker. For example, (-1, 3) with bookmaker 42 loaded opens
     * feedbacks for 42 with count 3.
     */
    fun onDetailClicked(id: Long, countFeedback: Long) {
        setNavigate(
            BookmakerDetailFragmentDirections.actionBookmakerDetailFragmentToFeedbacksFragment(
                if (id.toInt() == -1) bookmakerDetailId.value.toLong() else id,
                countFeedback
            ).toDestination()
        )
    }

    /**
     * An empty accessToken is treated as logged out and sends the user to login instead.
     */
    fun toCreateReview(id: Long) {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
        } else {
            setNavigate(
                BookmakerDetailFragmentDirections.actionBookmakerDetailFragmentToCreateReviewFragment(
                    id
                ).toDestination()
            )
        }
    }

    /**
     * Login deep link whose last segment carries LoginState.FROM_OTHER_PAGE and
     * NavigationPath.Ignore, joined by a comma in their string form.
     */
    private fun toLogin() {
        val to = NavigationPath.Ignore
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},$to"
                )
            )
        )
    }

    fun navigateToAwards() {
        setNavigate(
            BookmakerDetailFragmentDirections.actionBookmakerDetailFragmentToAwardsWebViewFragment()
                .toDestination()
        )
    }

    /**
     * Voting is applied to the local counters before the request is sent, and sendLike runs only
     * for the feedback whose id matches. If the list is null, nothing is changed or sent.
     */
    fun like(id: Long, isCancel: Boolean, type: String) {
        viewModelScope.launch {
            // Updates the vote counters of the matching feedback and sends the vote
            _feedbacks.update { feedbacks ->
                feedbacks?.map { feedback ->
                    if (feedback.id == id) {
                        val likes = feedback.likes
                        var stateLike = feedback.likes.userLike
                        var countLikes = likes.likes
                        var countDislikes = likes.dislikes
                        // A cancel resets the user's vote to 0 and takes one off the counter named
                        // by type.
                        if (isCancel) {
                            stateLike = 0
                            if (type == "like") {
                                countLikes--
                            } else {
                                countDislikes--
                            }
                        } else {
                            // Switching sides moves one vote across. For example, likes 10,
                            // dislikes 4 and userLike -1 with "like" become 11, 3 and 1; a fresh
                            // vote only adds to its own counter.
                            when {
                                (type == "like" && stateLike == -1) -> {
                                    stateLike = 1
                                    countLikes++
                                    countDislikes--
                                }

                                (type == "dislike" && stateLike == 1) -> {
                                    stateLike = -1
                                    countDislikes++
                                    countLikes--
                                }

                                (type == "like") -> {
                                    stateLike = 1
                                    countLikes++
                                }

                                (type == "dislike") -> {
                                    stateLike = -1
                                    countDislikes++
                                }
                            }
                            val likeStatusData = likes.copy(
                                stateLike,
                                countLikes, countDislikes
                            )
                            sendLike(id, isCancel, type)
                            return@map feedback.copy(likes = likeStatusData)
                        }
                        // Cancel path: the vote state is forced to 0 together with the counters
                        // changed above.
                        val likeStatusData = likes.copy(0, countLikes, countDislikes)
                        sendLike(id, isCancel, type)
                        return@map feedback.copy(likes = likeStatusData)
                    }
                    feedback
                }
            }
        }
    }

    /**
     * A cancel calls unVote whatever the type is; otherwise vote sends the type string.
     */
    private suspend fun sendLike(id: Long, isCancel: Boolean, type: String) {
        if (isCancel)
            dislikeFeedbackUseCase.unVote(id)
        else
            likeFeedbackUseCase.vote(id, type)
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * Logs a screen_view with screen_name "rating.single" and the bookmaker id in the "version"
     * parameter.
     */
    private fun logEventWithId(id: Int) {
        metric.logEvent(
            "screen_view",
            mapOf(
                Pair("screen_name", "rating.single"),
                Pair("version", id.toString())
            )
        )
    }

    /**
     * Emits an empty string if no bookmaker has loaded yet.
     */
    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    fun navigateToForecaster(forecaster: String) {
        val uri = Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/" +
                    "forecaster/$forecaster," + "empty"
        )
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun navigateToMain() {
        setNavigate(
            BookmakerDetailFragmentDirections.actionBookmakerDetailFragmentToMainFragment()
                .toDestination()
        )
    }

    /**
     * For example, (5, 9, 1) becomes ".../event/5,9,1,0,empty"; the fourth segment is always 0.
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        val uri = Uri.parse(
            "rb-app://ru.syvevo.rbforecasts/" +
                    "event/$id,$eeId,$source,0," + "empty"
        )
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * Always closes the not-all dialog first, and requires login. Opening the sheet reloads the
     * selected ids from user data. Setting false before show matters because StateFlow skips an
     * equal value, so assigning true over true alone would not notify collectors.
     */
    fun showBonusBottomSheetDialog(show: Boolean) {
        _showAddNotAllDialog.value = false
        if (getUserDataUseCase.invoke().accessToken.isEmpty())
            toLogin()
        else {
            if (show)
                _listUserBonusState.value = getUserDataUseCase.invoke().subscriptionsBonus
            _showBonusBottomSheetDialog.value = false
            _showBonusBottomSheetDialog.value = show
        }
    }

    /**
     * Resets the flag before setting the requested value, for the same equal-value reason, and
     * closes the not-all dialog.
     */
    fun showAddAllDialog(show: Boolean) {
        viewModelScope.launch {
            _showAddAllDialog.emit(false)
            _showAddAllDialog.emit(show)
            _showAddNotAllDialog.emit(false)
        }
    }

    /**
     * Closes both confirmation dialogs and the bonus bottom sheet.
     */
    fun disDialog() {
        viewModelScope.launch {
            _showAddNotAllDialog.emit(false)
            _showAddAllDialog.emit(false)
            _showBonusBottomSheetDialog.emit(false)
        }
    }

    /**
     * Same as showAddAllDialog with the two dialogs swapped.
     */
    fun showAddNotAllDialog(show: Boolean) {
        viewModelScope.launch {
            _showAddNotAllDialog.emit(false)
            _showAddNotAllDialog.emit(show)
            _showAddAllDialog.emit(false)
        }
    }

    /**
     * prevBonus is captured before the local update so a failed save can restore it. Selecting as
     * many ids as there are bookmakers shows the all dialog, any other non-empty selection shows
     * the not-all dialog, and an empty one shows neither. For example, 12 of 12 picks all and 5 of
     * 12 picks not-all.
     */
    fun saveUserBonus(bonus: List<Long>) {
        val prevBonus = getUserDataUseCase.invoke().subscriptionsBonus
        updateUserBonusUseCase.invoke(bonus)
        // If the bookmaker list has not loaded and the selection is empty, both sizes are 0 and
        // the all dialog is shown.
        if (bonus.size == _coupons.value.size)
            showAddAllDialog(true)
        else if (bonus.isNotEmpty())
            showAddNotAllDialog(true)
        // Refreshes the banner from the locally updated ids before the server replies.
        updateBannerSubscribeState()
        // The third lambda sets loading to true, and both outcomes set it back to false. On
        // success the server's bonusesInterestedIn replaces both the local copy and the state. On
        // failure the previous ids come back, the banner is refreshed and the repeat saves the
        // same list again.
        subscribe(
            updateUserInfoUseCase.updateUserDataBonusSub(
                getUserDataUseCase.invoke().id,
                bonus
            ),
            viewModelScope,
            {
                _listUserBonusState.emit(it.bonusesInterestedIn)
                updateUserBonusUseCase.invoke(it.bonusesInterestedIn)
                _loading.emit(false)
            },
            {
                _loading.emit(false)
                showError()
                updateUserBonusUseCase.invoke(prevBonus)
                updateBannerSubscribeState()
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        saveUserBonus(bonus)
                    })
                )
            },
            { _loading.emit(true) }
        )
    }

    /**
     * Works out the banner from the stored subscriptions and the current bookmaker. With no
     * bookmaker loaded the result is (false, "").
     */
    fun updateBannerSubscribeState() {
        viewModelScope.launch {
            val isSubscribed = getUserDataUseCase.invoke().subscriptionsBonus
                .find { it == _bookmaker.value?.id?.toLong() } != null
            val companyName = _bookmaker.value?.companyName ?: ""

            _bannerSubscribe.emit(Pair(isSubscribed, companyName))
        }
    }

    /**
     * yield between the two assignments lets collectors see Unit before it returns to null, so
     * each failure produces a new non-null value.
     */
    private fun showError() {
        viewModelScope.launch {
            _errorSave.value = Unit
            yield()
            _errorSave.value = null
        }
    }

    /**
     * Loads the bookmaker list once at construction. Errors retry with a count derived from the
     * exception type.
     */
    private fun getBookmakers(repeatCount: Long = 0L) {
        subscribe(
            getBookmakersUseCase.invokeAll(repeatCount), viewModelScope,
            {
                _coupons.emit(it)
                emitIfRetry(setApiException, repeatCount)
            },
            {
                setApiException.emit(
                    errorHandlerUseCase.invoke(it, repeatEvent = {
                        getBookmakers(it.getRepeatCount())
                    })
                )
            }
        )
    }
}
