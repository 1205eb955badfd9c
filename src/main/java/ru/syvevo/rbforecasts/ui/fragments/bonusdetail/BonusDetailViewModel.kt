/*
 * Backs a bonus detail screen: it loads one bonus by numeric id or by slug, then loads that
 * bonus's comments and sets the filters for two paging streams of related bonuses. Network calls
 * go through subscribe with onNext and onError callbacks. ErrorHandlerUseCase turns errors into UI
 * errors on setApiException, and its retry callbacks either ask the screen to reload through
 * reloadData or repeat the call with a repeat count. Comments are held as roots, each carrying a
 * flat, date-sorted list of all its descendants. Server responses, new posts and vote results are
 * merged into that structure locally. parentId is state shared between replyCommentChanged and
 * sendComment, and each bonus load feeds setIDs, which drives both paging flows.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.usecases.BonusDetailUseCase
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeBonusUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetBonusDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetCommentsUseCase
import ru.syvevo.domain.usecases.GetOddsEventNewUseCase
import ru.syvevo.domain.usecases.GetOddsEventUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeBonusUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Every collaborator comes in through the constructor. Mutable state lives in private flows
 * exposed as read-only views, except the pros and cons flags, sort, and the internal _reloadData
 * and _retryPagingCall.
 */
@KoinViewModel
class BonusDetailViewModel(
    private val bonusDetailUseCase: BonusDetailUseCase,
    private val getBonusDetailBySlugUseCase: GetBonusDetailBySlugUseCase,
    internal val bonusPagingUseCase: BonusesUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,

    private val likeCommentUseCase: LikeCommentUseCase,
    private val dislikeCommentUseCase: DislikeCommentUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val getCommentsUseCase: GetCommentsUseCase,
    private val pagingErrorHandler: PagingErrorHandler,

    private val getBffEventByIdUseCase: GetBffEventByIdUseCase,
    private val getOddsEventUseCase: GetOddsEventUseCase,
    private val getOddsEventNewUseCase: GetOddsEventNewUseCase,
    private val likeBonusUseCase: LikeBonusUseCase,
    private val dislikeBonusUseCase: DislikeBonusUseCase
) : BaseViewModel() {

    // API state
    private val _bonus: MutableStateFlow<UIBonusDetailModel?> = MutableStateFlow(null)
    val bonus: StateFlow<UIBonusDetailModel?> = _bonus.asStateFlow()
    /**
     * Holds the likes of the loaded bonus, set on every bonus load and every bonus vote result, so
     * a like widget can follow them without observing the whole bonus.
     */
    private val _getBonusLikeClick = MutableStateFlow<UILikesModel?>(null)
    val getBonusLikeClick: StateFlow<UILikesModel?> = _getBonusLikeClick.asStateFlow()
    /**
     * A SharedFlow with no replay, so a referral link emitted while nobody collects is not
     * delivered later.
     */
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    /**
     * Both filter flows start as an empty map, so a collector of pagingData or pagingDataBest
     * first pages with no filters until setIDs replaces them after a bonus loads.
     */
    private val filterNormFlow =
        MutableStateFlow<Map<String, Any>>(emptyMap())
    private val filterBestFlow =
        MutableStateFlow<Map<String, Any>>(emptyMap())
    /**
     * Carries the share target and is emitted only by shareButtonCLick.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()
    /**
     * Emitted when error handling reports an internet error; the reload itself is left to whoever
     * collects reloadData.
     */
    internal val _reloadData = MutableSharedFlow<Unit>()
    val reloadData: SharedFlow<Unit> = _reloadData.asSharedFlow()
    /**
     * Set only when a bonus load succeeds; sharing before that emits this initial value.
     */
    private var sharedUri: String = ""
    /**
     * Null until the first comments response; after that it holds root comments whose children are
     * all their descendants, flattened by processServerChildren.
     */
    private val _comments = MutableStateFlow<List<UICommentModel>?>(null)
    val comments: StateFlow<List<UICommentModel>?> = _comments.asStateFlow()
    /**
     * True from onStart of a comments load or send, and back to false on its result or error.
     */
    private val _commentsProgress = MutableSharedFlow<Boolean>()
    val commentsProgress: SharedFlow<Boolean> = _commentsProgress.asSharedFlow()
    /**
     * Emitted by the retry callback in handleError, so the collector can retry paging.
     */
    internal var _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall: SharedFlow<Unit> = _retryPagingCall.asSharedFlow()
    /**
     * The pros block starts open (true) and the cons block closed (false); here only
     * updateProsState and updateConsState toggle them.
     */
    var prosStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    var consStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _event = MutableStateFlow<UIEventModel?>(null)
    val event: StateFlow<UIEventModel?> = _event.asStateFlow()
    private val _eventInfo = MutableStateFlow<UIEventInfo?>(null)
    val eventInfo: StateFlow<UIEventInfo?> = _eventInfo.asStateFlow()
    /**
     * Pairs an event id with whether that event's data loaded.
     */
    private val _showAmpShortcode = MutableStateFlow<Pair<Int, Boolean>?>(null)
    val showAmpShortcode: StateFlow<Pair<Int, Boolean>?> = _showAmpShortcode.asStateFlow()
    /**
     * Read each time a filter map arrives, so changing sort on its own does not restart paging.
     */
    internal var sort: String = "date:desc"
    /**
     * The comment being replied to, where null means a top-level comment. A failed send leaves it
     * set; only a successful send clears it.
     */
    private var parentId: Int? = null

    /**
     * Clears the current bonus first, so observers see null while the new one loads. On success,
     * the id passed in becomes the excluded id for setIDs.
     */
    fun getData(param: Long, repeatCount: Long = 0) {
        _bonus.value = null
        subscribe(
            bonusDetailUseCase.invoke(param, repeatCount = repeatCount),
            viewModelScope,
            onNext = {
                _bonus.value = it
                _getBonusLikeClick.value = it.likes.copy()
                sharedUri = it.uri
                setIDs(it.bookmaker.postId, param)
                this.setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                val errorUIE = errorHandlerUseCase.invoke(
                    it
                ) { exceptionType ->
                    if (exceptionType == ExceptionType.INTERNET_ERROR) {
                        // Internet errors are not retried here; the callback only asks the screen
                        // to reload.
                        viewModelScope.launch {
                            _reloadData.emit(Unit)
                        }
                    } else {
                        // Any other error type repeats the request with repeat count 2.
                        getData(param, 2)
                    }
                }
                setApiException.emit(errorUIE)
            }
        )
        // Comments for the same id are requested at once, whether or not the bonus request
        // succeeds.
        getComments(param)
    }
 /**
  * Works like getData, but the numeric id is only known from the response, so comments and filters
  * are requested inside onNext using it.id.
  */
 fun getDetailBySlug(
    slug: String,
    repeatCount: Long = 0
) {
     _bonus.value = null
        subscribe(
            getBonusDetailBySlugUseCase.invoke(slug, repeatCount),
            viewModelScope,
            onNext = {
                _bonus.value = it
                _getBonusLikeClick.value = it.likes.copy()
                sharedUri = it.uri
                getComments(it.id.toLong())
                setIDs(it.bookmaker.postId, it.id.toLong())
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                val errorUIE = errorHandlerUseCase.invoke(
                    it
                ) { exceptionType ->
                    if (exceptionType == ExceptionType.INTERNET_ERROR) {
                        viewModelScope.launch {
                            _reloadData.emit(Unit)
                        }
                    } else {
                        // Same retry rule as getData: reload on an internet error, otherwise
                        // repeat with count 2.
                        getDetailBySlug(slug, 2)
                    }
                }
                setApiException.emit(errorUIE)
            }
        )
    }

    /**
     * The bookmaker's other running bonuses, and the promoted ones (never filtered by bookmaker);
     * a zero id leaves its filter out. These are StateFlows, so a map equal to the current one
     * does not restart paging.
     */
    private fun setIDs(idBookmaker: Int, id: Long) {
        // Example: bookmaker 7 and bonus 42 give normal filters tsupis, expired, bookmaker_id=7
        // and exclude_ids=42, and best filters tsupis, expired, promoted and exclude_ids=42.
        val base = mapOf<String, Any>("filter[tsupis]" to "true", "filter[expired]" to "false")
        val exclude = if (id != 0L) mapOf<String, Any>("filter[exclude_ids]" to id) else emptyMap()
        val bookmaker = if (idBookmaker != 0) mapOf<String, Any>("filter[bookmaker_id]" to idBookmaker) else emptyMap()
        viewModelScope.launch {
            // Map plus keeps insertion order and lets later keys win, but none of these parts
            // share a key, so no filter overwrites another.
            filterNormFlow.emit(base + bookmaker + exclude)
            filterBestFlow.emit(base + mapOf("filter[promoted]" to "true") + exclude)
        }
    }

    /**
     * Each response is merged into the existing list rather than replacing it, so local roots
     * missing from the response are kept (see mergeComments).
     */
    internal fun getComments(
        id: Long,
        repeatCount: Long = 0
    ) {
        subscribe(
            flow = getCommentsUseCase.invoke(id, repeatCount = repeatCount),
            scope = viewModelScope,
            onNext = {
                _comments.update { current ->
                    mergeComments(current, it)
                }
                _commentsProgress.emit(false)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                _commentsProgress.emit(false)
                val errorUIE = errorHandlerUseCase.invoke(
                    it
                ) { exceptionType ->
                    if (exceptionType == ExceptionType.INTERNET_ERROR) {
                        viewModelScope.launch {
                            _reloadData.emit(Unit)
                        }
                    } else {
                        getComments(id, 2)
                    }
                }
                setApiException.emit(errorUIE)
            },
            onStart = {
                _commentsProgress.emit(true)
            }
        )
    }

    /**
     * Needs a non-empty access token; without one it navigates to login and sends nothing.
     */
    fun sendComment(
        objectId: Int,
        comment: String,
        repeatCount: Long = 0) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }

        val currentItemId = _bonus.value?.id ?: 0
        // An objectId that is not positive, or that equals the user's own id, is replaced by the
        // loaded bonus id, which is 0 when no bonus is loaded. Example: objectId 0 with bonus 57
        // sends to 57.
        val finalObjectId = if (objectId <= 0 || objectId == userData.id.toInt()) currentItemId else objectId

        // On success the reply target is read and cleared, the new comment goes straight into the
        // local tree, and comments for the final object id are then reloaded and merged. With a
        // final id of 0, no reload happens.
        subscribe(
            flow = sendCommentUseCase.invoke(
                parentId = parentId,
                objectId = finalObjectId,
                comment = comment,
                repeatCount = repeatCount
            ),
            scope = viewModelScope,
            onNext = {
                _commentsProgress.emit(false)
                val replyToId = parentId
                parentId = null
                _comments.update { current ->
                    insertCommentIntoList(current, it, replyToId)
                }
                if (finalObjectId > 0) getComments(finalObjectId.toLong())
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                _commentsProgress.emit(false)
                val errorUIE = errorHandlerUseCase.invoke(it) {
                    // Every error type retries with the original objectId and comment, using the
                    // repeat count that getRepeatCount derives from the error.
                    sendComment(objectId, comment, getRepeatCount(it))
                }
                setApiException.emit(errorUIE)
            },
            onStart = {
                _commentsProgress.emit(true)
            }
        )
    }

    /**
     * Only forwards to GetBffEventByIdUseCase with the same id and repeat count.
     */
    private fun getEventIdBffSelectCourse(
        eventId: Int,
        repeatCount: Long = 0
    ): Flow<UISingleEventModel> {
        return getBffEventByIdUseCase.invoke(
            id = eventId,
            repeatCount = repeatCount
        )
    }

    /**
     * Loads in two steps: first the event, then its odds through getEventsWithOdds, keyed by
     * eventEeId as a string. Only SERVER_ERROR triggers a repeat with count 2; on any error the
     * flag for this event is set to false.
     */
    fun getSingleEvent(eventId: Int, repeatCount: Long = 0) {
        subscribe(
            getEventIdBffSelectCourse(eventId, repeatCount),
            viewModelScope,
            onNext = { first ->
                _showAmpShortcode.apply {
                    // Passing through null means that assigning a pair equal to the current one
                    // still changes the StateFlow value, instead of being skipped as equal.
                    value = null
                    value = Pair(eventId, true)
                }

                getEventsWithOdds(first, first.eventEeId.toString())
            },
            onError = { throwable ->
                val errorUIE = errorHandlerUseCase.invoke(
                    throwable,
                    UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                ) { exceptionType ->
                    if (exceptionType == ExceptionType.SERVER_ERROR) {
                        getSingleEvent(eventId, 2)
                    }
                }
                setApiException.emit(errorUIE)
                _showAmpShortcode.apply {
                    value = Pair(eventId, false)
                }
            }
        )
    }

    /**
     * Public entry point; the odds requests always start with repeat count 0.
     */
    fun getEventsWithOdds(
        event: UISingleEventModel,
        eventOddId: String) {
        combineAllRequests(event, eventOddId)
    }

    /**
     * combine waits until both odds flows have emitted once. After that it builds a new
     * UIEventInfo whenever either one emits again, always around the same eventSingle.
     */
    private fun combineAllRequests(
        eventSingle: UISingleEventModel,
        eventOddId: String,
        repeatCount: Long = 0) {
        subscribe(
            flow = combine(
                getOddsEventUseCase.invoke(eventId = eventOddId, repeatCount = repeatCount),
                getOddsEventNewUseCase.invoke(eventId = eventOddId, repeatCount = repeatCount)
            ) { odds, oddsNew ->
                UIEventInfo(eventSingle, odds, oddsNew)
            },
            scope = viewModelScope,
            onNext = { first ->
                _showAmpShortcode.apply {
                    value = null
                    value = Pair(eventSingle.id, true)
                }
                _eventInfo.apply {
                    value = null
                    value = first
                }
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                val errorUIE = errorHandlerUseCase.invoke(
                    it,
                    UIErrorTypeDestination.FROM_EVENT_MAIN_TABS,
                ) { exceptionType ->
                    if (exceptionType == ExceptionType.SERVER_ERROR) {
                        combineAllRequests(eventSingle, eventOddId, 2)
                    }
                }
                setApiException.emit(errorUIE)
                _showAmpShortcode.apply {
                    value = Pair(eventSingle.id, false)
                }
            }
        )
    }

    /**
     * The path after login/ is the string forms of the LoginState and the NavigationPath, joined
     * by a comma.
     */
    private fun toLogin() {
        val navigationPath = NavigationPath.Ignore
        val pathAndPar = LoginState.FROM_OTHER_PAGE.toString() + "," + navigationPath
        setNavigate(
            NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/" + "login" + "/" + pathAndPar))
        )
    }
    /**
     * Builds the path event/id,eeId,source,0,empty. Example: toEvent(5, 9, 1) gives
     * event/5,9,1,0,empty.
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        val navigationPath = 0
        val navCom = "empty"
        val pathAndPar = id.toString() + ',' + eeId + ',' + source + "," + navigationPath + "," + navCom
        setNavigate(
            NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/" + "event" + "/" + pathAndPar))
        )
    }

    /**
     * Each call builds a separate pipeline with its own cachedIn cache in viewModelScope.
     * flatMapLatest cancels the paging stream for the old filters as soon as a new map arrives.
     */
    fun pagingData(): Flow<PagingData<UIBonusModel>> {
        return filterNormFlow
            .map { filters -> bonusPagingUseCase.invoke(filters, sort) }
            .flatMapLatest { it }
            .cachedIn(viewModelScope)
    }
    /**
     * Same pipeline as pagingData, driven by filterBestFlow.
     */
    fun pagingDataBest(): Flow<PagingData<UIBonusModel>> {
        return filterBestFlow
            .map { filters -> bonusPagingUseCase.invoke(filters, sort) }
            .flatMapLatest { it }
            .cachedIn(viewModelScope)
    }

    /**
     * Delegates to PagingErrorHandler. A retry signals collectors of retryPagingCall, and the UI
     * error goes out on setApiException; each emission runs in its own coroutine in
     * viewModelScope.
     */
    fun handleError(throwable: Throwable) {
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = { viewModelScope.launch { _retryPagingCall.emit(Unit) } },
            setApiExceptionListener = { uiError -> viewModelScope.launch { setApiException.emit(uiError) } }
        )
    }

    /**
     * Passes the repeat count held by pagingErrorHandler to emitIfRetry.
     */
    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    /**
     * The logged section names the new state: when the block is open (true), it logs close and
     * then flips to false.
     */
    fun updateProsState(){
        metric.logEvent(
            event = "section_selected",
            params = mapOf(
                "sender" to "block_for",
                "section" to (if (prosStateFlow.value) "close" else "open")
            )
        )
        prosStateFlow.value = !prosStateFlow.value
    }

    /**
     * Same as updateProsState for the cons block: starting from false, the first call logs open
     * and sets true.
     */
    fun updateConsState(){
        metric.logEvent(
            event = "section_selected",
            params = mapOf(
                "sender" to "block_against",
                "section" to (if (consStateFlow.value) "close" else "open")
            )
        )
        consStateFlow.value = !consStateFlow.value
    }

    /**
     * Opens another bonus detail through a self action of this screen.
     */
    fun onDetailClicked(id: Long) {
        setNavigate(
            BonusDetailFragmentDirections.actionBonusDetailFragmentBKSelf(id).toDestination()
        )
    }

    fun navigateToMain() {
        setNavigate(
            BonusDetailFragmentDirections.actionBonusDetailFragmentBKToMainFragment()
                .toDestination()
        )
    }

    /**
     * An empty promocode gives SingleBonus_BonusCTA. A non-empty or null promocode, or no loaded
     * bonus, gives SingleBonus_PromocodeCTA. isInBottom changes only the view used for the link
     * and the first event; click_on_bk keeps bonusPosition.
     */
    fun clickInSingleGetBonus(isInBottom: Boolean = false) {
        viewModelScope.launch {
            try {
                val bonusPosition = if (bonus.value?.promocode?.isEmpty() == true) {
                    "SingleBonus_BonusCTA"
                } else{
                    "SingleBonus_PromocodeCTA"
                }

                val viewPosition = if (isInBottom) "SingleBonus_BonusNavCTA" else bonusPosition

                // With no bonus loaded, the link is requested for id 0. If this call throws,
                // nothing is logged and no link is emitted.
                val link = createReferralSystemLinkUseCase.invoke(
                    LinkType.BONUS,
                    bonus.value?.id?.toLong() ?: 0,
                    viewPosition
                )

                val clickId = getClickId(link)
                metric.logEvent(
                    "click_on_bk_app", mapOf(
                        "view" to viewPosition,
                        "click_id" to (clickId ?: "")
                    )
                )
                metric.logEvent(
                    event = "click_on_bk",
                    params = mapOf(
                        "Userid" to getUserDataUseCase.invoke().id.toString(),
                        "b2b_screen" to "Бонус",
                        "b2b_position" to bonusPosition,
                        "b2b_bkid" to bonus.value?.bookmaker?.id.toString(),
                    ),
                    metricSource = Metric.MetricSource.APPS_FLYER
                )

                // The link is emitted only after both analytics events have been logged.
                _getBonusClick.emit(link)
            } catch (e: Exception) {
                // A failed referral link request is ignored
            }
        }
    }
    /**
     * Returns the value after the literal "click_id", up to the next parameter. Returns null if
     * the keyword is absent. For "...?click_id=ab12&x=1" the result is "ab12".
     */
    private fun getClickId(input: String): String? {
        // Matching is plain text: the first occurrence anywhere in the link is used, and a missing
        // = after it is tolerated by removePrefix.
        val keyword = "click_id"
        val keywordIndex = input.indexOf(keyword)

        if (keywordIndex != -1) {
            val substringStartIndex = keywordIndex + keyword.length
            return input.substring(substringStartIndex).removePrefix("=").substringBefore('&')
        }

        return null
    }

    /**
     * List-item variant: the caller's position is used for the link and both events, and the
     * bookmaker id comes from the item itself.
     */
    fun clickInGetBonus(bonus: UIBonusModel, bonusPosition: String) {
        viewModelScope.launch {
            try {
                val link = createReferralSystemLinkUseCase.invoke(
                    LinkType.BONUS,
                    bonus.id,
                    bonusPosition
                )

                val clickId = getClickId(link)
                metric.logEvent(
                    "click_on_bk_app", mapOf(
                        "view" to bonusPosition,
                        "click_id" to (clickId ?: "")
                    )
                )
                metric.logEvent(
                    event = "click_on_bk",
                    params = mapOf(
                        "Userid" to getUserDataUseCase.invoke().id.toString(),
                        "b2b_screen" to "Бонус",
                        "b2b_position" to bonusPosition,
                        "b2b_bkid" to bonus.bookmaker.id.toString(),
                    ),
                    metricSource = Metric.MetricSource.APPS_FLYER
                )

                _getBonusClick.emit(link)
            } catch (e: Exception) {
                // A failed referral link request is ignored
            }
        }
    }

    fun logEvent(event: String, params: Map<String, String>){
        metric.logEvent(
            event = event,
            params = params
        )
    }

    /**
     * No replay on this flow, so only active collectors receive the URI.
     */
    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    /**
     * Calling it with no argument clears the reply target, so the next send is top-level.
     */
    fun replyCommentChanged(id: Int? = null) {
        parentId = id
    }

    /**
     * The path is id&first last,empty, with the first and last name joined by one space and not
     * trimmed.
     */
    fun toForecaster(author: UIAuthorModel) {
        val name = author.firstName + " " + author.lastName
        val pathAndPar = "${author.id}&$name,empty"

        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$pathAndPar")
            )
        )
    }

    // ── Лайки комментариев (локальное обновление, без INTERNET_ERROR) ──────────

    fun likeComment(id: Long) {
        // Works as a toggle. If the user already liked the comment (userLike 1), the vote is
        // cancelled; otherwise a like is sent, which also replaces a dislike. An id not found in
        // the local tree does nothing.
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        val comment = findCommentById(_comments.value, id) ?: return
        if (comment.likes.userLike == 1) sendCancelCommentVote(id) else sendCommentVote(id, "like")
    }

    /**
     * Mirror of likeComment: userLike -1 cancels the vote, and anything else sends a dislike.
     */
    fun dislikeComment(id: Long) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        val comment = findCommentById(_comments.value, id) ?: return
        if (comment.likes.userLike == -1) sendCancelCommentVote(id) else sendCommentVote(id, "dislike")
    }

    /**
     * The tree is updated only from the likes the server returns, never in advance. An exception
     * with no cause produces no error event. Otherwise the cause goes to the error handler, whose
     * retry calls back with the derived repeat count.
     */
    private fun sendCommentVote(id: Long, type: String, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikes = likeCommentUseCase.vote(id, type)
                updateCommentLikesInState(id, newLikes)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                val cause = e.cause
                if (cause != null) {
                    val errorUIE = errorHandlerUseCase.invoke(cause) {
                        sendCommentVote(id, type, repeatCount = getRepeatCount(it))
                    }
                    setApiException.emit(errorUIE)
                }
            }
        }
    }

    /**
     * Cancels either kind of vote, with the same error handling as sendCommentVote.
     */
    private fun sendCancelCommentVote(id: Long, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikes = dislikeCommentUseCase.unVote(id)
                updateCommentLikesInState(id, newLikes)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                val cause = e.cause
                if (cause != null) {
                    val errorUIE = errorHandlerUseCase.invoke(cause) {
                        sendCancelCommentVote(id, repeatCount = getRepeatCount(it))
                    }
                    setApiException.emit(errorUIE)
                }
            }
        }
    }

    private fun updateCommentLikesInState(id: Long, newLikes: UILikesModel) {
        _comments.update { current -> applyNewLikesToComments(current, id, newLikes) }
    }

    /**
     * Replaces likes by id, recursively. The matching comment gets newLikes and its own children
     * are left as they are; other comments are rebuilt only when they have children. A null list
     * stays null.
     */
    private fun applyNewLikesToComments(
        comments: List<UICommentModel>?,
        id: Long,
        newLikes: UILikesModel
    ): List<UICommentModel>? {
        val finalComments = comments ?: return null
        return finalComments.map { comment ->
            if (comment.id.toLong() == id) {
                comment.copy(likes = newLikes)
            } else if (comment.children.isNotEmpty()) {
                val updatedChildren = applyNewLikesToComments(comment.children, id, newLikes)
                comment.copy(children = updatedChildren ?: emptyList())
            } else {
                comment
            }
        }
    }

    /**
     * Depth-first search: each comment is checked before its children, and the first match wins.
     */
    private fun findCommentById(comments: List<UICommentModel>?, id: Long): UICommentModel? {
        val finalComments = comments ?: return null
        for (comment in finalComments) {
            if (comment.id.toLong() == id) return comment
            if (comment.children.isNotEmpty()) {
                val found = findCommentById(comment.children, id)
                if (found != null) return found
            }
        }
        return null
    }

    /**
     * Three cases. With no target (null or 0), the comment is prepended as a root unless a root
     * with its id exists. When the target is a root, the comment joins that root's flat children,
     * sorted by publishedAt and then id. When the target sits deeper, the root whose subtree holds
     * it gets the comment, tagged with the target author's trimmed name. If the target is found
     * nowhere, the list comes back unchanged.
     */
    private fun insertCommentIntoList(
        comments: List<UICommentModel>?,
        newComment: UICommentModel,
        targetParentId: Int?
    ): List<UICommentModel> {
        val finalComments = comments ?: emptyList()
        if (targetParentId == null || targetParentId == 0) {
            return if (finalComments.any { it.id == newComment.id }) finalComments
            else listOf(newComment) + finalComments
        }
        return if (finalComments.any { it.id == targetParentId }) {
            finalComments.map { comment ->
                if (comment.id == targetParentId) {
                    val updatedChildren = if (comment.children.any { it.id == newComment.id })
                        comment.children else comment.children + newComment
                    comment.copy(children = updatedChildren.sortedWith(compareBy<UICommentModel> { it.publishedAt }.thenBy { it.id }))
                } else comment
            }
        } else {
            finalComments.map { comment ->
                val parentInChildren = findCommentInList(comment.children, targetParentId)
                if (parentInChildren != null) {
                    // Only replies to non-root comments carry parentAuthorName, the same as
                    // processServerChildren sets for server data.
                    val authorName = "${parentInChildren.author.firstName} ${parentInChildren.author.lastName}".trim()
                    val newCommentWithAuthor = newComment.copy(parentAuthorName = authorName)
                    val updatedChildren = if (comment.children.any { it.id == newComment.id })
                        comment.children else comment.children + newCommentWithAuthor
                    comment.copy(children = updatedChildren.sortedWith(compareBy<UICommentModel> { it.publishedAt }.thenBy { it.id }))
                } else comment
            }
        }
    }

    /**
     * Unlike findCommentById, this takes a non-null list and recurses into every child without
     * checking emptiness first.
     */
    private fun findCommentInList(list: List<UICommentModel>, id: Int): UICommentModel? {
        for (comment in list) {
            if (comment.id == id) return comment
            val foundInChildren = findCommentInList(comment.children, id)
            if (foundInChildren != null) return foundInChildren
        }
        return null
    }

    private fun countAllChildren(children: List<UICommentModel>): Int {
        return children.size + children.sumOf { countAllChildren(it.children) }
    }

    /**
     * Each root keeps its own fields; only its children list is rebuilt.
     */
    private fun flattenServerComments(serverList: List<UICommentModel>): List<UICommentModel> {
        return serverList.map { root ->
            root.copy(children = processServerChildren(root, root.children))
        }
    }

    /**
     * Flattens one root's subtree. Example: root R(1) with reply A(2, parent 1), which has reply
     * B(3, parent 2). This gives [A, B] sorted by date, both without children. A gets an empty
     * author name, B gets A's author name, and A's count is at least 1.
     */
    private fun processServerChildren(
        parent: UICommentModel,
        children: List<UICommentModel>
    ): List<UICommentModel> {
        if (children.isEmpty()) return emptyList()
        val all = mutableListOf<UICommentModel>()
        fun collectAll(list: List<UICommentModel>) {
            list.forEach { item ->
                all.add(item.copy(children = emptyList()))
                if (item.children.isNotEmpty()) collectAll(item.children)
            }
        }
        collectAll(children)

        // The root is included so that parent lookups always resolve; direct replies to it still
        // get an empty author name.
        val allWithParent = (listOf(parent) + all).associateBy { it.id }
        val realChildrenCountMap = mutableMapOf<Int, Int>()
        all.forEach { item ->
            if (item.parentId != 0) {
                realChildrenCountMap[item.parentId] = (realChildrenCountMap[item.parentId] ?: 0) + 1
            }
        }
        return all.map { item ->
            val authorName = if (item.parentId != 0 && item.parentId != parent.id) {
                allWithParent[item.parentId]?.let {
                    "${it.author.firstName} ${it.author.lastName}".trim()
                } ?: ""
            } else ""
            // Takes the larger of the server count and the replies counted in this subtree.
            // Example: a server count of 0 with two replies present gives 2.
            val calculatedCount = maxOf(item.childrenCount, realChildrenCountMap[item.id] ?: 0)
            item.copy(children = emptyList(), parentAuthorName = authorName, childrenCount = calculatedCount)
        }.sortedWith(compareBy<UICommentModel> { it.publishedAt }.thenBy { it.id })
    }

    /**
     * Server data wins for every root and child the response contains. Roots known only locally
     * are kept, ahead of the server roots. For shared roots, local children missing from the
     * response are kept and re-sorted. Example: local [N, A(a1, x)] and server [A(a1)] give [N,
     * A(a1, x by date)].
     */
    private fun mergeComments(
        currentList: List<UICommentModel>?,
        serverList: List<UICommentModel>
    ): List<UICommentModel> {
        val flattenedServerList = flattenServerComments(serverList)
        // Null or empty local state takes the flattened response as it is.
        if (currentList.isNullOrEmpty()) return flattenedServerList

        val serverIds = flattenedServerList.map { it.id }.toSet()
        val historicRoots = currentList.filter { it.id !in serverIds }

        val mergedServerComments = flattenedServerList.map { serverRoot ->
            val currentRoot = currentList.find { it.id == serverRoot.id }
            if (currentRoot == null) {
                serverRoot
            } else {
                val historicChildren = currentRoot.children.filter { historic ->
                    serverRoot.children.none { server -> server.id == historic.id }
                }
                val mergedChildren = (historicChildren + serverRoot.children)
                    .distinctBy { it.id }
                    .sortedWith(compareBy<UICommentModel> { it.publishedAt }.thenBy { it.id })

                serverRoot.copy(children = mergedChildren)
            }
        }

        // distinctBy keeps the first occurrence, so a root id found in both parts keeps its
        // historic position.
        return (historicRoots + mergedServerComments).distinctBy { it.id }
    }

    // Bonus likes
    fun likeBonus(id: Long) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        // The toggle reads userLike from the loaded bonus, while the vote is sent for the id
        // passed in. With no bonus or no likes, nothing is sent.
        val currentBonus = bonus.value ?: return
        val likes = currentBonus.likes ?: return
        if (likes.userLike == 1) sendCancelBonusVote(id)
        else sendBonusVote(id, "like")
    }

    /**
     * Mirror of likeBonus: userLike -1 cancels the vote, and anything else sends a dislike.
     */
    fun dislikeBonus(id: Long) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        val currentBonus = bonus.value ?: return
        val likes = currentBonus.likes ?: return
        if (likes.userLike == -1) sendCancelBonusVote(id)
        else sendBonusVote(id, "dislike")
    }

    private fun sendBonusVote(id: Long, type: String, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikes = likeBonusUseCase.vote(id, type)
                updateBonusLikesInState(newLikes)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                // Unlike the comment votes, an exception without a cause is passed on as it is, so
                // every failure here produces a UI error.
                val cause = e.cause ?: e
                val errorUIE = errorHandlerUseCase.invoke(cause) {
                    sendBonusVote(id, type, repeatCount = getRepeatCount(it))
                }
                setApiException.emit(errorUIE)
            }
        }
    }

    private fun sendCancelBonusVote(id: Long, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikes = dislikeBonusUseCase.unVote(id)
                updateBonusLikesInState(newLikes)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                val cause = e.cause ?: e
                val errorUIE = errorHandlerUseCase.invoke(cause) {
                    sendCancelBonusVote(id, repeatCount = getRepeatCount(it))
                }
                setApiException.emit(errorUIE)
            }
        }
    }

    /**
     * Both flows take the likes returned by the server. If no bonus is loaded, _bonus stays null
     * but _getBonusLikeClick is still set.
     */
    private fun updateBonusLikesInState(newLikes: UILikesModel) {
        _bonus.update { current -> current?.copy(likes = newLikes) }
        _getBonusLikeClick.value = newLikes.copy()
    }
}
