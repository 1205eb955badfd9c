/*
 * Backs the app detail screen by loading one app and everything shown around it, and by turning
 * user actions into navigation, analytics and vote requests. Loading starts in init, either from a
 * slug or from the bookmaker id. Each successful app load then triggers loads for feedbacks and
 * recommended apps, and sets the bookmaker filter that drives bonus paging. Every loader retries
 * through errorHandlerUseCase with a growing repeat count and reports errors on setApiException.
 * State flows hold the screen data, and shared flows carry one-off events such as links, the share
 * uri and paging retries.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAppInfoBySlugUseCase
import ru.syvevo.domain.usecases.GetAppInfoUseCase
import ru.syvevo.domain.usecases.GetAppsUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCase
import ru.syvevo.domain.usecases.GetFeedbacksUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeFeedbackUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Both slug and id are fixed at construction. An empty slug switches loading to the id path in
 * handleLoadingData.
 */
@KoinViewModel
class AppDetailViewModel(
    private val metric: Metric,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val bookmakerInfoUseCase: GetBookmakerDetailUseCase,
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val getAppInfoBySlugUseCase: GetAppInfoBySlugUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    internal val bonusPagingUseCase: BonusesUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val feedbacksUseCase: GetFeedbacksUseCase,
    private val appsUseCase: GetAppsUseCase,
    private val pagingErrorHandler: PagingErrorHandler,
    private val likeFeedbackUseCase: LikeFeedbackUseCase,
    private val dislikeFeedbackUseCase: DislikeFeedbackUseCase,
    private val slug: String,
    private val id: Long,
) : BaseViewModel() {

    /**
     * Stays null until getApp or getAppsInfoBySlug succeeds. refreshFeedbacks reads its id.
     */
    private val _app: MutableStateFlow<UIAppsModel?> = MutableStateFlow(null)
    val app = _app.asStateFlow()

    /**
     * Null means not loaded yet, while an empty list means loaded with no feedbacks. like() edits
     * this list in place.
     */
    private val _feedbacks: MutableStateFlow<List<UIFeedbackModel>?> = MutableStateFlow(null)
    val feedbacks = _feedbacks.asStateFlow()

    /**
     * Recommended apps from getAppsRec. Null until the first successful response.
     */
    private val _apps: MutableStateFlow<List<UIAppsModel>?> = MutableStateFlow(null)
    val apps = _apps.asStateFlow()

    /**
     * Filled by getBookmakerInfo on both loading paths.
     */
    private val _bookmaker: MutableStateFlow<UIBookmakerReviewModel?> = MutableStateFlow(null)
    val bookmaker = _bookmaker.asStateFlow()

    /**
     * Without replay, emit waits for current collectors and the value is dropped if none is
     * collecting. So these links reach only a screen that is subscribed at that moment.
     */
    private val _getActionClick: MutableSharedFlow<String> = MutableSharedFlow()
    val getActionClick = _getActionClick.asSharedFlow()

    /**
     * Receives sharedUri each time the share button is pressed.
     */
    private val _currentUri: MutableSharedFlow<String> = MutableSharedFlow()
    val currentUri = _currentUri.asSharedFlow()

    /**
     * Holds the uri of the last loaded app. Until an app arrives, shareButtonCLick emits this
     * initial value.
     */
    private var sharedUri = ""

    private val _getBonusClick: MutableSharedFlow<String> = MutableSharedFlow()
    val getBonusClick = _getBonusClick.asSharedFlow()

    /**
     * Signals the paging list to retry. It fires on internet-error retries of the app and
     * bookmaker loads, and from the paging error handler.
     */
    internal val _retryPagingCall: MutableSharedFlow<Unit> = MutableSharedFlow()

    val retryPagingCall: SharedFlow<Unit> = _retryPagingCall.asSharedFlow()

    fun refreshFeedbacks() {
        val appId = _app.value?.id ?: return
        // null means "not loaded", unlike an empty list. Before the app arrives, nothing is
        // requested here; loading the app fetches its feedbacks.
        _feedbacks.value = null
        getFeedbacks(appId)
    }

    /**
     * On the id path, id goes to both the app lookup and the bookmaker lookup, and they run in
     * parallel. On the slug path, the bookmaker is fetched only after the app arrives, because its
     * id comes from the app.
     */
    private fun handleLoadingData() {
        if (slug.isEmpty()) {
            getAppsInfo(id)
            getBookmakerInfo(id)
        } else {
            getAppsInfoBySlug(slug)
        }
    }

    /**
     * On success it sets the app, then starts the bonus filter, bookmaker, feedback and
     * recommendation loads from that app's ids, and stores its uri for sharing.
     */
    private fun getAppsInfoBySlug(slug: String, repeatCount: Long = 0L) {
        subscribe(getAppInfoBySlugUseCase(slug, repeatCount), viewModelScope, {
            _app.value = it
            setIDs(it.bookmaker.id)
            getBookmakerInfo(it.bookmaker.id.toLong())
            getFeedbacks(it.id)
            getAppsRec(it.id)
            sharedUri = it.uri
            // Runs after a successful response, with the repeat count this attempt was made with.
            setApiException.emitIfRetry(repeatCount)
        }, { t ->
            errorHandlerUseCase(t) { // retry with the repeat count for this error
                getAppsInfoBySlug(slug, it.getRepeatCount())
            }.also {
                setApiException.emit(it)
            }
        })
    }

    /**
     * The value named appId is sent as filter[bookmakerId] and as the third use-case argument.
     * Only the first app returned is loaded in full, and an empty result leaves _app null.
     */
    private fun getAppsInfo(appId: Long, repeatCount: Long = 0L) {
        val selectedParam = mapOf(
            "filter[platform]" to "android",
            "filter[bookmakerId]" to appId.toString(),
        )
        subscribe(appsUseCase(selectedParam, null, appId, repeatCount), viewModelScope, {
            it.firstOrNull()?.let { first -> getApp(first.id) }
            setApiException.emitIfRetry(repeatCount)
        }, { t ->
            errorHandlerUseCase(t) { // retry with the repeat count for this error
                getAppsInfo(appId, it.getRepeatCount())
                // On an internet error it also restarts the bookmaker load that ran alongside, and
                // asks the paging list to retry.
                if (it == ExceptionType.INTERNET_ERROR) {
                    getBookmakerInfo(appId)
                    viewModelScope.launch {
                        _retryPagingCall.emit(Unit)
                    }
                }
            }.also {
                setApiException.emit(it)
            }
        })
    }

    /**
     * The use case takes an Int, so the Long id is narrowed here.
     */
    private fun getBookmakerInfo(bookmakerId: Long, repeatCount: Long = 0L) {
        subscribe(bookmakerInfoUseCase.invoke(bookmakerId.toInt(), repeatCount),
            viewModelScope,
            {
                _bookmaker.value = it
                setApiException.emitIfRetry(repeatCount)
            }, { t ->
                errorHandlerUseCase(t) { // retry with the repeat count for this error
                    getBookmakerInfo(bookmakerId, it.getRepeatCount())
                    // Same pairing as in getAppsInfo, seen from the other side: an internet error
                    // here restarts the app lookup and the paging retry.
                    if (it == ExceptionType.INTERNET_ERROR) {
                        getAppsInfo(bookmakerId)
                        viewModelScope.launch {
                            _retryPagingCall.emit(Unit)
                        }
                    }
                }.also {
                    setApiException.emit(it)
                }
            })
    }

    /**
     * Matches the slug success path except for the bookmaker load. On the id path,
     * handleLoadingData has already requested the bookmaker.
     */
    private fun getApp(appId: Long, repeatCount: Long = 0L) {
        subscribe(getAppInfoUseCase.invoke(appId.toInt(), repeatCount), viewModelScope, {
            _app.value = it
            setIDs(it.bookmaker.id)
            getFeedbacks(it.id)
            getAppsRec(it.id)
            sharedUri = it.uri
            setApiException.emitIfRetry(repeatCount)
        }, { t ->
            errorHandlerUseCase(t) { // retry with the repeat count for this error
                getApp(appId, it.getRepeatCount())
            }.also {
                setApiException.emit(it)
            }
        })
    }

    /**
     * A StateFlow drops a value equal to its current one. Loading the same bookmaker again
     * therefore does not restart bonus paging.
     */
    private fun setIDs(idBookmaker: Int) {
        viewModelScope.launch {
            filterBestFlow.emit(mapOf("filter[bookmakerId]" to idBookmaker.toString()))
        }
    }

    /**
     * Requests 5 feedbacks, newest first, for "post:<app id>". A null response leaves _feedbacks
     * null, and null entries are removed.
     */
    private fun getFeedbacks(id: Long, repeatCount: Long = 0L) {
        val typeSort = "date:desc"
        subscribe(feedbacksUseCase.invoke(5, typeSort, "post:$id", id, repeatCount),
            viewModelScope,
            {
                _feedbacks.value = it?.filterNotNull()
                setApiException.emitIfRetry(repeatCount)
            }, { t ->
                errorHandlerUseCase(t) { // retry with the repeat count for this error
                    getFeedbacks(id, it.getRepeatCount())
                    // An internet error also restarts the recommendations, which were started at
                    // the same time by the same app load.
                    if (it == ExceptionType.INTERNET_ERROR) {
                        getAppsRec(id)
                    }
                }.also {
                    setApiException.emit(it)
                }
            })
    }

    /**
     * Here the app id is the second use-case argument and the third is null, the reverse of
     * getAppsInfo. The filter asks for android, legal apps at all ratings.
     */
    private fun getAppsRec(id: Long, repeatCount: Long = 0L) {
        val selectedParam = mapOf(
            "filter[platform]" to "android",
            "filter[rating]" to "all",
            "filter[isLegal]" to "true",
        )
        subscribe(appsUseCase(selectedParam, id, null, repeatCount), viewModelScope, {
            _apps.value = it
            setApiException.emitIfRetry(repeatCount)
        }, { t ->
            errorHandlerUseCase(t) { // retry with the repeat count for this error
                getAppsRec(id, it.getRepeatCount())
                if (it == ExceptionType.INTERNET_ERROR) {
                    getFeedbacks(id)
                }
            }.also {
                setApiException.emit(it)
            }
        })
    }


    /**
     *
     * Expanded state of the pros and cons sections
     */
    var prosStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Pros start expanded and cons start collapsed.
     */
    var consStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The logged status is read after the toggle. For example, true becomes false and "close" is
     * logged.
     */
    fun updateProsState() {
        prosStateFlow.value = !prosStateFlow.value
        val status = if (prosStateFlow.value) "open" else "close"
        logEvent("section_selected", mapOf("screen_name" to "store.single",
            "sender" to "block_for",
            "section" to status))

    }

    fun updateConsState() {
        consStateFlow.value = !consStateFlow.value
        val status = if (consStateFlow.value) "open" else "close"
        logEvent("section_selected", mapOf("screen_name" to "store.single",
            "sender" to "block_against",
            "section" to status))
    }

    /**
     * Opens the full feedback list with the app id and the count passed in.
     */
    fun onDetailClicked(id: Long, count: Long) = setNavigate(
        AppDetailFragmentDirections.actionAppDetailFragmentToFeedbacksAppFragment(
            id,
            count
        ).toDestination()
    )

    /**
     * The starting empty map is emitted at once, so the first bonus page is requested with no
     * filter until setIDs supplies a bookmaker.
     */
    internal val filterBestFlow: MutableStateFlow<Map<String, String>> =
        MutableStateFlow(mapOf())

    /**
     * flatMapLatest cancels the previous paging stream whenever the filter changes, and cachedIn
     * keeps pages for the life of viewModelScope. Each call builds a separate chain with its own
     * cache.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pagingDataBest(): Flow<PagingData<UIBonusModel>> =
        filterBestFlow
            .map { filter -> bonusPagingUseCase(filter, sort) }
            .flatMapLatest { it }
            .cachedIn(viewModelScope)

    /**
     * Read only when filterBestFlow emits. Changing it alone does not reload the bonuses.
     */
    internal var sort = "date:desc"

    init {
        handleLoadingData()
    }

    // errors of the paging flow
    fun handleError(throwable: Throwable) {
        // The retry branch asks the list to reload, and the error branch reports the exception.
        // Both launch a coroutine because emit suspends.
        pagingErrorHandler.handleErrors(ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination.DEFAULT, throwable, {
            viewModelScope.launch {
                _retryPagingCall.emit(Unit)
            }
        }, {
            viewModelScope.launch {
                setApiException.emit(it)
            }
        })
    }

    /**
     * Uses the paging handler's own repeat count, so the error state is cleared only after a
     * paging retry has taken place.
     */
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    /**
     * Builds a referral link for this app with the "SingleApp_CTA" position. Delivery is subject
     * to getActionClick's no-replay rule.
     */
    fun actionClick(id: Long) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(
                linkType = LinkType.APP,
                id,
                "SingleApp_CTA"
            )
            _getActionClick.emit(link)
        }
    }

    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    /**
     * The deep link carries the bonus id and the literal "empty" as its second segment.
     */
    fun toBonus(id: Long) {
        val bonusUri: Uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/bonus/$id,empty")
        setNavigate(NavEvent.DeepLink(bonusUri))
    }

    /**
     * The bonus position is passed through as the link's position argument.
     */
    fun clickInGetBonus(bonusId: Long, bonusPosition: String) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(
                linkType = LinkType.BONUS,
                bonusId,
                bonusPosition
            )
            _getBonusClick.emit(link)
        }
    }

    fun logEvent(event: String, bundle: Map<String, String>) = metric.logEvent(event, bundle)

    /**
     * Navigates to this same screen for another app, so a new ViewModel loads that app.
     */
    fun toOtherApp(id: Long) {
        setNavigate(AppDetailFragmentDirections.actionAppDetailFragmentSelf(id).toDestination())
    }

    fun navigateToForecaster(forecaster: String) {
        val forecasterUri: Uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$forecaster,empty")
        setNavigate(NavEvent.DeepLink(forecasterUri))
    }

    /**
     * Updates the counts in the matching feedback right away and sends the vote from inside the
     * same update. Feedbacks with other ids are returned unchanged.
     */
    fun like(id: Long, isCancel: Boolean, type: String) {
        viewModelScope.launch {
            _feedbacks.update {
                it?.map { feedback ->
                    if (feedback.id == id) {
                        var like = feedback.likes.likes
                        var dislike = feedback.likes.dislikes
                        val likeStatus = feedback.likes.userLike
                        var statusValue: Int
                        // Cancel undoes the given type and resets the status to 0. Switching moves
                        // one count across: with likes 10, dislikes 3 and userLike -1, a "like"
                        // gives 11, 2 and 1. A plain like or dislike adds one. Any other type
                        // leaves everything as it was.
                        val (likes, dislikes, likeStatusValue) = when {
                            isCancel -> {
                                statusValue = 0
                                if (type == "like") {
                                    like--
                                    Triple(like, dislike, statusValue)
                                } else {
                                    dislike--
                                    Triple(like, dislike, statusValue)
                                }
                            }

                            type == "like" && likeStatus == -1 -> {
                                statusValue = 1
                                like++
                                dislike--
                                Triple(like, dislike, statusValue)
                            }

                            type == "dislike" && likeStatus == 1 -> {
                                statusValue = -1
                                like--
                                dislike++
                                Triple(like, dislike, statusValue)
                            }

                            type == "like" -> {
                                like++
                                statusValue = 1
                                Triple(like, dislike, statusValue)
                            }

                            type == "dislike" -> {
                                dislike++
                                statusValue = -1
                                Triple(like, dislike, statusValue)
                            }

                            else -> Triple(like, dislike, likeStatus)
                        }
                        // Sent for the matched feedback whether or not the counts changed. Cancels
                        // go to unVote, and everything else goes to vote with the type.
                        sendLike(id, isCancel, type)
                        feedback.copy(
                            likes = feedback.likes.copy(
                                userLike = likeStatusValue,
                                likes = likes,
                                dislikes = dislikes
                            )
                        )
                    } else {
                        feedback
                    }
                }
            }
        }
    }

    /**
     * isActive comes from like's isCancel. When it is true the action is ignored and the vote is
     * removed.
     */
    private suspend fun sendLike(likeId: Long, isActive: Boolean, action: String) {
        if (isActive) {
            dislikeFeedbackUseCase.unVote(likeId)
        } else {
            likeFeedbackUseCase.vote(likeId, action)
        }
    }

    /**
     * Users with an empty access token are sent to login instead of the review form.
     */
    fun toCreateReview(id: Long) {
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
            return
        }
        setNavigate(
            AppDetailFragmentDirections.actionAppDetailFragmentToCreateReviewAppFragment(
                id
            ).toDestination()
        )
    }

    fun navigateToMain() {
        setNavigate(AppDetailFragmentDirections.actionAppDetailFragmentToMainFragment().toDestination())
    }

    /**
     * The login deep link carries FROM_OTHER_PAGE and NavigationPath.Ignore as its two segments.
     */
    private fun toLogin() {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}")
            )
        )
    }

    /**
     * Passes the three ids through, and fills the fourth and fifth segments with the fixed values
     * 0 and "empty".
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty")
            )
        )
    }
}
