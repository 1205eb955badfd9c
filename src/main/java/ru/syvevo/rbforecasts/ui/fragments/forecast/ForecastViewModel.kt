/*
 * Drives the single-forecast screen. It loads a forecast by id or by slug into a state flow,
 * derives bets and contest data from it, and loads the forecast's comments page by page into a
 * second state flow that the UI observes. Comment threads are kept two levels deep: server replies
 * at any depth are flattened under their root comment, and locally sent comments and vote results
 * are merged into that tree without waiting for a reload. Commenting, voting and following first
 * check the stored access token and emit a login deep link when it is empty. Navigation goes out
 * as deep-link events, analytics through metric, and request errors through setApiException with
 * retry callbacks that call the same method again with a new repeat count.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.contests.BetWithContest
import ru.syvevo.domain.model.errorhandler.CommentException
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.errorhandler.UiErrorInfo
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.domain.usecases.BookmakerInfoUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetSingleForecastBySlugUseCase
import ru.syvevo.domain.usecases.GetSingleForecastUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.toStateData
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.toStateDataOrNull
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

/**
 * Built by Koin from its constructor. Besides the flows, state shared between methods lives in
 * plain vars: currentPage, isEndReached, parentId, forecaster, sharedUri and forecastId.
 */
@KoinViewModel
class ForecastViewModel(
    private val getSingleForecastUseCase: GetSingleForecastUseCase,
    private val getSingleForecastBySlugUseCase: GetSingleForecastBySlugUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val likeCommentUseCase: LikeCommentUseCase,
    private val dislikeCommentUseCase: DislikeCommentUseCase,
    private val subscribeUseCase: SubscribeUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getCommentsUseCase: GetCommentsPagingManualUseCase,
    private val bookmakerInfoUseCase: BookmakerInfoUseCase,
) : BaseViewModel() {
    /**
     * Tags written into UiErrorInfo.type so the comment UI can tell a failed page load from a
     * failed send.
     */
    companion object {
        const val ERROR_GET_COMMENT = "error_get_comment"
        const val ERROR_SEND_COMMENT_1 = "error_send_comment_1"
        const val ERROR_SEND_COMMENT_2 = "error_send_comment_2"
    }

    /**
     * Author of the loaded forecast. It is null until a forecast arrives, so toForecaster does
     * nothing before then and subscription checks emit nothing.
     */
    private var forecaster: UIAuthorModel? = null
    /**
     * Set to true when a page returns fewer than 10 comments and reset by sendComment. It is
     * public so the list can stop asking for more pages.
     */
    var isEndReached = false
    /**
     * Id of the comment being replied to, set by replyCommentChanged. It is sent with the next
     * comment and cleared once that send succeeds; null or 0 means a top-level comment.
     */
    private var parentId: Int? = null

    private val _singleForecast = MutableStateFlow<UISingleForecastModel?>(null)
    val singleForecast = _singleForecast.asStateFlow()

    /**
     * Written only by getBets, and only with a non-empty list. It feeds contests.
     */
    private val _bets = MutableStateFlow<List<UIBetModel>?>(null)

    private val _subscribeToUser = MutableStateFlow(false)
    val subscribeToUser = _subscribeToUser.asStateFlow()

    /**
     * These shared flows have no replay, so a value emitted while nothing collects is not
     * delivered later.
     */
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()


    /**
     * Share link for the loaded forecast. It stays empty until a forecast loads, and
     * shareButtonCLick emits it as it is.
     */
    private var sharedUri = ""
    private var voteCoroutineScope: CoroutineScope = createVoteCoroutineScope()
    /**
     * Set only by getForecastBySlug. sendComment uses it as the target when called with objectId
     * -1.
     */
    private var forecastId = MutableStateFlow(0)

    /**
     * Null before the first page arrives. Afterwards it holds root comments, each with a flat list
     * of all its replies in children.
     */
    private val _comments = MutableStateFlow<StateData<List<UICommentModel>>?>(null)
    val comments = _comments.asStateFlow()

    /**
     * Cleared by every successfully loaded page and set when a load or a send fails.
     */
    private val _commentsError = MutableStateFlow<StateData<UiError>?>(null)
    val commentsError = _commentsError.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading
    /**
     * Next page to request when loadCommentPaginated is called without a page. It starts at 1,
     * becomes 2 after page 1 loads, and then rises by one per later page.
     */
    private var currentPage = 1

    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()


    /**
     * Fetches one page of comments for id and folds it into _comments. The page default is read at
     * call time, so repeated calls walk forward: after page 1 currentPage is 2, a call with no
     * page asks for page 2, and currentPage then becomes 3. On failure it publishes a comments
     * error and passes a retry to the error handler.
     */
    fun loadCommentPaginated(
        id: Long,
        isFromLoadPage: Boolean = false,
        isFromComment: Boolean = true,
        repeatCount: Long = 0,
        page: Int = currentPage,
    ) {
        subscribe(
            getCommentsUseCase.execute(id, page = page, repeatCount = repeatCount),
            viewModelScope, onNext = { commentPaging ->
                _isLoading.value = false
                _commentsError.value = null

                if (page == 1) {
                    // При загрузке первой страницы склеиваем с текущим списком:
                    // сохраняем существующие ответы (children), полученные
                    // из последних действий пользователя (например, reply/like),
                    // чтобы не терять их при обновлении комментариев.
                    currentPage = 2
                    // The page size is taken as 10. A page of 10 leaves the end open and a page of
                    // 9 marks it reached, so a full last page costs one more request that comes
                    // back short.
                    isEndReached = commentPaging.commentList.size < 10
                    _comments.update { currentList ->
                        val mergedList =
                            mergeComments(currentList?.data, commentPaging.commentList)
                        mergedList.toStateDataOrNull()
                    }
                } else {
                    // The page number advances only on success, so a page that failed is requested
                    // again on the next call.
                    currentPage++
                    isEndReached = commentPaging.commentList.size < 10
                    // Later pages are flattened like page 1 and appended. distinctBy drops
                    // ids that are already shown.
                    _comments.update { currentList ->
                        val newList = (currentList?.data.orEmpty() + flattenServerComments(commentPaging.commentList))
                            .distinctBy { it.id }
                        newList.toStateDataOrNull()
                    }
                }
                emitIfRetry(setApiException, repeatCount)
            },
            onError = {
                val errorData = errorHandlerUseCase.invoke(it) { type ->
                    when (type) {
                        // Because isFromComment defaults to true and loadData leaves it at that
                        // default, this first branch runs unless a caller passes false. It reloads
                        // comments only, at the current page. With isFromComment false, it reloads
                        // the whole forecast when isFromLoadPage is set, and otherwise reloads
                        // comments only.
                        ExceptionType.INTERNET_ERROR -> {
                            if (isFromComment) loadCommentPaginated(
                                id,
                                isFromLoadPage
                            ) else if (isFromLoadPage) {
                                loadData(id)
                            } else loadCommentPaginated(id)
                        }

                        // A server error reloads the comments only and keeps the isFromLoadPage
                        // flag.
                        ExceptionType.SERVER_ERROR -> loadCommentPaginated(
                            id,
                            isFromLoadPage
                        )

                        else -> {}
                    }
                }

                setApiException.emit(errorData)
                val uiError = UiError(
                    errorInfo = UiErrorInfo(
                        message = it.message,
                        type = ERROR_GET_COMMENT
                    ),
                    onRestart = {}
                )
                _commentsError.value = StateData(uiError)

            },
            onStart = { _isLoading.value = true }
        )
    }

    /**
     * Loads a forecast by its slug. On success it publishes the forecast and records its id for
     * sendComment, then logs the view, starts loading comments page 1 (currentPage is 1 at first),
     * sets up bets, the share link and the author, and reads the follow state from the stored user
     * data. On failure the forecast flow goes to null so the screen shows no forecast.
     */
    fun getForecastBySlug(slug: String, repeatCount: Long = 0) {
        subscribe(
            flow = getSingleForecastBySlugUseCase.invoke(slug, repeatCount),
            scope = viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(it) { type ->
                    getForecastBySlug(slug, getRepeatCount(type))
                }
                setApiException.emit(errorData)
                _singleForecast.emit(null)
            },
            onNext = {
                _singleForecast.emit(it)
                forecastId.emit(it.id)
                logScreenViewEvent(it.id)
                loadCommentPaginated(it.id.toLong())
                checkIfSubscribedChanges()
                getBets(it)
                sharedUri = "https://tips.example" + it.uri
                forecaster = it.author
                _subscribeToUser.emit(getUserDataUseCase.invoke().subscriptions.contains(forecaster?.id))
                emitIfRetry(setApiException, repeatCount)
            }
        )
    }


    /**
     * Loads a forecast by numeric id and clears the current forecast first, so observers see null
     * until the new one arrives. The screen view is logged before the request, with the requested
     * id.
     */
    private fun loadPage(id: Long, repeatCount: Long = 0) {
        _singleForecast.value = null
        logScreenViewEvent(id.toInt())
        subscribe(
            flow = getSingleForecastUseCase.invoke(id, repeatCount),
            scope = viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(it) { type ->
                    when (type) {
                        // An internet error retries the forecast and its comments together through
                        // loadData. A server error retries only the forecast, with repeat count 2.
                        ExceptionType.INTERNET_ERROR -> loadData(id)
                        ExceptionType.SERVER_ERROR -> loadPage(id, 2)
                        else -> {}
                    }
                }
                setApiException.emit(errorData)
                _singleForecast.emit(null)
            },
            onNext = { it ->
                sharedUri = "https://tips.example" + it.uri
                forecaster = it.author
                _singleForecast.emit(it)
                getBets(it)
                val subscriptions = getUserDataUseCase.invoke().subscriptions
                if (subscriptions.isNotEmpty())
                    _subscribeToUser.emit(subscriptions.contains(forecaster?.id))
                emitIfRetry(setApiException, repeatCount)
            }
        )
        // This runs as soon as the request is set up, not after its result. It therefore reads
        // whatever author was stored before and emits nothing while that is null.
        checkIfSubscribedChanges()
    }

    /**
     * For example, bets [b] with a forecast whose contests list is empty give
     * BetWithContest(forecast, [b], null). WhileSubscribed(5000) keeps the upstream combine alive
     * for 5 s after the last collector leaves.
     */
    val contests: StateFlow<BetWithContest?> =
        combine(
            _bets, _singleForecast
        ) { bets, forecast ->
            // Null when there are no bets or no forecast; empty forecast contests leave contests null.
            if (bets.isNullOrEmpty() || forecast == null) null
            else BetWithContest(forecast, bets, forecast.contests.ifEmpty { null })
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Starts the forecast request and the first comment load side by side. Each request subscribes
     * on its own, so either one can fail and retry without the other.
     */
    fun loadData(id: Long, isFromLoadPage: Boolean = true) {
        loadPage(id)
        loadCommentPaginated(id, isFromLoadPage)
    }

    /**
     * A forecast with no bets leaves the earlier bet list in place.
     */
    private fun getBets(forecast: UISingleForecastModel) {
        if (forecast.bets.isNotEmpty())
            _bets.value = forecast.bets
    }

    /**
     * An objectId of -1 means the forecast itself and resolves to forecastId. Without an access
     * token the user is sent to login and nothing is posted. On success the comment is inserted
     * locally under the captured parentId, then paging resets and page 1 is reloaded. The merge in
     * that reload keeps the local insertion while the server does not list it yet.
     */
    fun sendComment(objectId: Int, comment: String, repeatCount: Long = 0) {
        val _objectId = if (objectId == -1) forecastId.value else objectId

        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }

        subscribe(
            flow = sendCommentUseCase.invoke(parentId, _objectId, comment, repeatCount),
            scope = viewModelScope,
            onNext = {
                _isLoading.value = false

                val currentParentId = parentId
                parentId = null  // Сбрасываем сразу, чтобы следующий reply не использовал старое значение
                _comments.update { currentList ->
                    val updated =
                        insertCommentIntoList(currentList?.data, it, currentParentId)
                    updated.toStateDataOrNull()
                }
                // Обновляем список с сервера для полной синхронизации
                currentPage = 1
                isEndReached = false
                loadCommentPaginated(_objectId.toLong(), page = 1)
                emitIfRetry(setApiException, repeatCount)
            },
            onStart = { _isLoading.value = true },
            onError = { ex ->
                val errorData = errorHandlerUseCase.invoke(ex) { type ->
                    sendComment(objectId, comment, getRepeatCount(type))
                }
                setApiException.emit(errorData)
                when (ex) {
                    is Exception -> {
                        // An exception of any Exception type becomes an ERROR_SEND_COMMENT_1 error
                        // for the comment UI.
                        val error = UiError(
                            errorInfo = UiErrorInfo(
                                message = ex.message,
                                type = ERROR_SEND_COMMENT_1
                            ),
                            onRestart = {}
                        )
                        _commentsError.emit(StateData(error))
                    }

                    is CommentException -> {
                        val error = UiError(
                            errorInfo = UiErrorInfo(
                                message = ex.message,
                                type = ERROR_SEND_COMMENT_2
                            ),
                            onRestart = {}
                        )
                        _commentsError.emit(StateData(error))
                    }
                }
                _isLoading.value = false
            },
        )
    }


    /**
     * When the user already follows the author, this opens the author's profile instead. Otherwise
     * the follow flag is set to true before the request is sent, so the button changes at once. If
     * no forecast is loaded, only the flag changes.
     */
    fun subscribeToUserClick() {
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        if (subscribeToUser.value) {
            toForecaster()
            return
        }

        viewModelScope.launch {
            _subscribeToUser.emit(true)
        }

        _singleForecast.value?.author?.let { author ->
            subscribeToUser(author.id)
        }
    }

    /**
     * On success this refreshes the current user through getUserData and logs a follow event
     * carrying the tipster id.
     */
    private fun subscribeToUser(userId: Long, repeatCount: Long = 0) {
        subscribe(
            subscribeUseCase.invoke(userId, repeatCount),
            viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(it) { type ->
                    subscribeToUser(userId, getRepeatCount(type))
                }
                setApiException.emit(errorData)
            },
            onNext = {
                getUserData()
                metric.logEvent(
                    "follow",
                    mapOf("tipster_id" to userId.toString())
                )
                emitIfRetry(setApiException, repeatCount)
            },
        )
    }

    /**
     * The fetched user is not read here. The success path handles only retry reporting, and
     * failures go to the error handler with a retry.
     */
    private fun getUserData(repeatCount: Long = 0) {
        subscribe(
            getCurrentUserUseCase.invoke(repeatCount),
            viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(it) { type ->
                    getUserData(getRepeatCount(type))
                }
                setApiException.emit(errorData)
            },
            onNext = {
                emitIfRetry(setApiException, repeatCount)
            },
        )
    }

    /**
     * Does nothing until a forecast has loaded. For id 7 and the name "Ann Lee", the link path is
     * forecaster/7&Ann%20Lee,empty.
     */
    fun toForecaster() {
        forecaster?.let {
            metric.logEvent(
                "screen_view",
                mapOf(
                    "screen_name" to "tipster",
                    "tipster_id" to it.id.toString()
                )
            )
            // The name goes into the deep link path encoded, joined with a space.
            val name = "${it.firstName} ${it.lastName}"
            setNavigate(
                NavEvent.DeepLink(
                    Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${it.id}&${Uri.encode(name)},empty"),
                )
            )
        }
    }

    /**
     * The login state and NavigationPath.Ignore are placed in the path through string templates,
     * as their toString text.
     */
    private fun toLogin() {
        val path = NavigationPath.Ignore
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},$path"
                )
            )
        )
    }

    /**
     * Reads the follow state from the stored user data rather than the network. It emits only when
     * an author is known.
     */
    private fun checkIfSubscribedChanges() {
        viewModelScope.launch {

            if (forecaster != null) {
                val isSubscribed =
                    getUserDataUseCase().subscriptions.contains(forecaster?.id)
                _subscribeToUser.emit(isSubscribed)
            }
        }
    }

    /**отправка события клика на получения бонуса. а так же получения ссылки для деплинка*/
    fun clickInGetBonus(bkID: Long, bonusPosition: String) {
        viewModelScope.launch {
            // The referral link is built for the bookmaker and tagged with the bonus position. Its
            // click id is logged in both events, and the link is emitted only after the logging.
            val getBonusLink = createReferralSystemLinkUseCase.invoke(
                LinkType.BK,
                bkID,
                bonusPosition
            )
            val clickId = getClickId(getBonusLink).orEmpty()
            metric.logEvent(
                "click_on_bk_app",
                mapOf("view" to bonusPosition, "click_id" to clickId)
            )
            // The second event goes to a separate metric source and also carries the user id and
            // the screen name.
            metric.logEvent(
                "click_on_bk",
                mapOf(
                    "Userid" to getUserDataUseCase.invoke().id.toString(),
                    "b2b_screen" to "Прогноз",
                    "b2b_position" to bonusPosition,
                    "b2b_bkid" to bkID.toString()
                ),
                Metric.MetricSource.APPS_FLYER
            )
            _getBonusClick.emit(getBonusLink)
        }
    }

    /**
     * Returns the value after the first "click_id" in the link, up to the next parameter. For
     * "a?click_id=42&x=1" the result is "42". With no key it returns null, which callers turn
     * into "".
     */
    private fun getClickId(input: String): String? {
        val key = "click_id"
        val keyIndex = input.indexOf(key)
        return if (keyIndex != -1) {
            // Only one leading "=" is removed. When no "&" follows, the rest of the string is
            // returned, so "a?click_id=42" gives "42".
            input.substring(keyIndex + key.length).removePrefix("=").substringBefore('&')
        } else {
            null
        }
    }

    /**
     * Calling this with no argument clears the reply target, so the next comment is top-level.
     */
    fun replyCommentChanged(id: Int? = null) {
        parentId = id
    }

    /**
     * Uses the same link format as toForecaster but works for any author and logs no event.
     */
    fun toUser(author: UIAuthorModel) {
        val name = "${author.firstName} ${author.lastName}"
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${author.id}&${Uri.encode(name)},empty")
            )
        )
    }


    /**
     * Works as a toggle. A userLike of 1 means the comment is already liked, so the vote is
     * cancelled; 0 or -1 sends a like. A comment that is not in the loaded list is ignored, and
     * the server's response replaces the comment's likes.
     */
    fun like(id: Long) {
        // Если в токене пусто - отправить на вход/регистрация
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }

        val currentComment = findCommentById(_comments.value?.data, id) ?: return
        // Если лайк уже активен, делаем unlike
        if (currentComment.likes.userLike == 1) {
            sendCancelVote(id)
            return
        }


        // Вызываем API
        sendVote(id, "like")
    }

    /**
     * Mirrors like: a userLike of -1 cancels the dislike, and any other value sends a dislike.
     */
    fun dislike(id: Long) {
        // Если в токене пусто - отправить на вход/регистрация
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }

        val currentComment = findCommentById(_comments.value?.data, id) ?: return
        // Если дизлайк уже активен, делаем unlike
        if (currentComment.likes.userLike == -1) {
            sendCancelVote(id)
            return
        }

        sendVote(id, "dislike")
    }


    /**
     * Calls the use case directly inside a coroutine instead of going through subscribe. An error
     * is reported from the exception's cause, so an exception without a cause produces no error.
     */
    private fun sendVote(id: Long, type: String, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val result = likeCommentUseCase.vote(id, type)
                // Обновляем состояние на основе ответа сервера
                updateCommentLikesInState(id, result)
                emitIfRetry(setApiException, repeatCount)
            } catch (e: Exception) {
                e.cause?.let {
                    val errorData = errorHandlerUseCase.invoke(it) { exceptionType ->
                        sendVote(id, type, getRepeatCount(exceptionType))
                    }
                    setApiException.emit(errorData)
                }
            }
        }
    }

    /**
     * Works like sendVote but removes the user's vote through unVote. The server's returned likes
     * replace the local ones.
     */
    private fun sendCancelVote(id: Long, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val result = dislikeCommentUseCase.unVote(id)
                // Обновляем состояние на основе ответа сервера
                updateCommentLikesInState(id, result)
                emitIfRetry(setApiException, repeatCount)
            } catch (e: Exception) {
                e.cause?.let {
                    val errorData = errorHandlerUseCase.invoke(it) { type ->
                        sendCancelVote(id, getRepeatCount(type))
                    }
                    setApiException.emit(errorData)
                }
            }
        }
    }


    /**
     * Rebuilds the tree and replaces the likes of the comment with a matching id at any depth.
     * When no comments are loaded, the state stays null.
     */
    private fun updateCommentLikesInState(commentId: Long, newLikes: UILikesModel) {
        _comments.update { comments ->
            fun applyNewLikesToComments(
                input: List<UICommentModel>?,
            ): List<UICommentModel>? {
                return input?.map { comment ->
                    if (comment.id.toLong() == commentId) {
                        comment.copy(likes = newLikes)
                    } else if (comment.children.isNotEmpty()) {
                        // Рекурсивно проверяем children
                        comment.copy(children = applyNewLikesToComments(comment.children) ?: emptyList())
                    } else {
                        comment
                    }
                }
            }
            applyNewLikesToComments(comments?.data)?.toStateData()
        }
    }


    /**
     * Searches depth-first, checking each parent before its children. The first match is returned.
     */
    private fun findCommentById(
        comments: List<UICommentModel>?,
        targetId: Long,
    ): UICommentModel? {
        comments?.forEach { comment ->
            if (comment.id.toLong() == targetId) {
                return comment
            }
            if (comment.children.isNotEmpty()) {
                val found = findCommentById(comment.children, targetId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    // Comments are ordered by publishedAt, and by id when two share the same time.
    private fun commentOrder(): Comparator<UICommentModel> =
        compareBy<UICommentModel> { it.publishedAt }.thenBy { it.id }

    /**
     * Вставляет новый комментарий в список:
     * - Если parentId задан - вставляет как complete object в children родителя
     * - Иначе - вставляет в начало списка
     *   Использует distinctBy для предотвращения дубликатов.
     */
    private fun insertCommentIntoList(
        currentList: List<UICommentModel>?,
        newComment: UICommentModel,
        parentId: Int?,
    ): List<UICommentModel> {
        // A null list is treated as empty, so the first send on an empty screen still produces a
        // one-item list.
        val list = currentList.orEmpty()

        // A parentId of 0 is treated like null. A comment whose id is already present leaves the
        // list unchanged; otherwise it goes to the top, ahead of older roots.
        if (parentId == null || parentId == 0) {
            if (list.any { it.id == newComment.id }) return list
            return listOf(newComment) + list
        }

        // Сначала ищем: является ли parentId прямым id одного из корневых комментариев?
        val directRootParent = list.firstOrNull { it.id == parentId }
        // This is a reply to a root. It joins the root's children in publishedAt order, and the
        // root's count goes up by one.
        if (directRootParent != null) {
            return list.map { comment ->
                if (comment.id == parentId) {
                    val updatedChildren =
                        (comment.children + newComment).distinctBy { it.id }
                            .sortedWith(commentOrder())
                    comment.copy(
                        children = updatedChildren,
                        childrenCount = comment.childrenCount + 1
                    )
                } else comment
            }
        }

        // Иначе parentId - id ответа (child) - нужна вставка в children его родителя
        return list.map { comment ->
            val foundParent = findCommentInList(comment.children, parentId)
            // This is a reply to a reply. The new comment goes into the flat children of the root
            // whose subtree holds the target, labelled with the target author's name, and the
            // target's count goes up by one. For example, root 1 with children [5] plus a reply to
            // 5 gives children [5 (count+1), new]. If no root contains the target, the list comes
            // back unchanged.
            if (foundParent != null) {
                // trim drops the stray space when the first or last name is empty.
                val replyTo = "${foundParent.author.firstName} ${foundParent.author.lastName}".trim()
                val commentWithReply = newComment.copy(parentAuthorName = replyTo)
                val updatedChildren =
                    (comment.children + commentWithReply).distinctBy { it.id }
                        .map { child ->
                            if (child.id == parentId) child.copy(childrenCount = child.childrenCount + 1)
                            else child
                        }
                comment.copy(children = updatedChildren.sortedWith(commentOrder()))
            } else comment
        }
    }

    /** Рекурсивно ищет комментарий по id в списке (вложенные children). */
    private fun findCommentInList(list: List<UICommentModel>, id: Int): UICommentModel? {
        // Searches depth-first like findCommentById, but compares Int ids and takes a non-null
        // list.
        for (comment in list) {
            if (comment.id == id) return comment
            val inChildren = findCommentInList(comment.children, id)
            if (inChildren != null) return inChildren
        }
        return null
    }

    /**
     * Keeps the roots in the server's order and replaces each root's nested tree with a flat,
     * sorted list of all its descendants.
     */
    private fun flattenServerComments(serverList: List<UICommentModel>): List<UICommentModel> {
        return serverList.map { comment ->
            comment.copy(children = processServerChildren(comment, comment.children))
        }
    }

    private fun processServerChildren(
        parent: UICommentModel,
        children: List<UICommentModel>,
    ): List<UICommentModel> {
        if (children.isEmpty()) return emptyList()

        val allDescendants = mutableListOf<UICommentModel>()
        processServerChildrenCollectAll(allDescendants, children)

        // The parent is included so that lookups can resolve it. realChildCount counts the direct
        // replies to each id across the whole subtree.
        val byId = (listOf(parent) + allDescendants).associateBy { it.id }
        val realChildCount = allDescendants
            .filter { it.parentId != 0 }
            .groupingBy { it.parentId }
            .eachCount()

        return allDescendants.map { comment ->
            val replyTo = when {
                // A reply to the root, or one with parentId 0, gets no "reply to" label. Other
                // replies are labelled with their parent's author, or "" if that parent is not in
                // this subtree. For root 1 → 2 (parentId 1) → 3 (parentId 2), the flat list is [2
                // with no label, 3 labelled with 2's author], and the counts are {1:1, 2:1}.
                comment.parentId == 0 || comment.parentId == parent.id -> ""
                else -> byId[comment.parentId]?.let {
                    "${it.author.firstName} ${it.author.lastName}".trim()
                } ?: ""
            }
            comment.copy(
                children = emptyList(),
                parentAuthorName = replyTo,
                // Сохраняем childrenCount с сервера, но не меньше реально найденных потомков.
                childrenCount = maxOf(comment.childrenCount, realChildCount[comment.id] ?: 0)
            )
        }.sortedWith(commentOrder())
    }

    /**
     * Walks the tree in preorder and strips each node's children before adding it. It then
     * recurses into the original node's children, so no descendant is lost.
     */
    private fun processServerChildrenCollectAll(
        result: MutableList<UICommentModel>,
        nodes: List<UICommentModel>,
    ) {
        nodes.forEach { node ->
            result.add(
                node.copy(
                    children = emptyList()
                )
            )
            if (node.children.isNotEmpty()) {
                processServerChildrenCollectAll(result, node.children)
            }
        }
    }

    private fun mergeComments(
        currentList: List<UICommentModel>?,
        serverList: List<UICommentModel>,
    ): List<UICommentModel> {
        // Плоская структура: все коментарии top-level, ответы — в children
        val serverFlattened = flattenServerComments(serverList)

        // With nothing loaded yet, the server page is taken as it is.
        if (currentList.isNullOrEmpty()) return serverFlattened

        val serverIds = serverFlattened.map { it.id }.toSet()
        // Any loaded root that is missing from this page is kept and placed ahead of the server
        // roots. This covers a comment just sent that the server does not list yet, or a root from
        // a later page.
        val pendingOnly = currentList.filter { it.id !in serverIds }

        // A server root with no local copy is used as it is. For one that exists locally,
        // local-only children are kept, and each child keeps the larger of its local and server
        // counts: a local count of 2 against a server count of 1 stays at 2.
        val merged = serverFlattened.map { serverComment ->
            val currentComment = currentList.find { it.id == serverComment.id } ?: return@map serverComment

            // Объединяем children: сохраняем локальные ответы которых нет на сервере
            val currentChildrenMap = currentComment.children.associateBy { it.id }
            val serverChildrenIds = serverComment.children.map { it.id }.toSet()
            val pendingChildren = currentComment.children.filter { it.id !in serverChildrenIds }
            val mergedChildren = (pendingChildren + serverComment.children)
                .distinctBy { it.id }
                .map { child ->
                    val correctCount = currentChildrenMap[child.id]?.childrenCount ?: return@map child
                    if (correctCount > child.childrenCount) child.copy(childrenCount = correctCount) else child
                }

            serverComment.copy(children = mergedChildren.sortedWith(commentOrder()))
        }

        // If an id repeats, the first occurrence wins.
        return (pendingOnly + merged).distinctBy { it.id }
    }

    /**
     * Logged for both the slug load and the id load, each with the forecast id.
     */
    private fun logScreenViewEvent(id: Int) {
        metric.logEvent(
            "screen_view",
            mapOf(
                "screen_name" to "tips.single",
                "tip_id" to id.toString()
            ),
        )
    }


    /**
     * Emits the current share link, which is empty if no forecast has loaded yet.
     */
    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    private fun createVoteCoroutineScope(): CoroutineScope =
        MainScope()

    /**
     * Uses the first coupon of the first bet. Without a loaded forecast, nothing happens.
     */
    fun navigateToMatch(pos: Int) {
        val currentForecast = _singleForecast.value ?: return
        val firstBet = currentForecast.bets.firstOrNull()
        val firstCoupon = firstBet?.coupons?.firstOrNull()
        val event = firstCoupon?.event
        val eventId = event?.id
        val ampEventId = firstCoupon?.ampEventId

        // When there is no bet or coupon, ampEventId is null, which also counts as having an id
        // here.
        val hasAmpId = ampEventId != 0
        val eventType = if (hasAmpId) {
            Constants.getAmpSportId(currentForecast.eventSportEeid)
        } else {
            currentForecast.eventSportEeid
        }

        // The two link shapes differ. With ampEventId 55, eventEeid 3 and pos 1, the link is
        // event/55,3,<sport>,1,empty. Without an amp id, it is event/<eventId>,3,<sport>,1,,empty,
        // with an extra empty field.
        val uri = if (hasAmpId) {
            Uri.parse(
                "rb-app://ru.syvevo.rbforecasts/event/$ampEventId,${currentForecast.eventEeid},$eventType,$pos,empty"
            )
        } else {
            Uri.parse(
                "rb-app://ru.syvevo.rbforecasts/event/$eventId,${currentForecast.eventEeid},$eventType,$pos,,empty"
            )
        }

        setNavigate(
            NavEvent.DeepLink(uri)
        )
    }

    /**
     * tip_id carries the author's id, which becomes the text "null" before a forecast loads.
     */
    fun clickMatchInfo(pos: String) {
        metric.logEvent(
            "section_selected",
            mapOf(
                "screen_name" to "tips.single",
                "tip_id" to "${forecaster?.id}",
                "sender" to "more_about_event",
                "section" to pos
            )
        )
    }

    /**
     * An empty slug is ignored. The first path field is fixed at 0.
     */
    fun navigateToContest(slug: String) {
        if (slug.isEmpty()) return
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/contests/detail/0,$slug")
        setNavigate(
            NavEvent.DeepLink(uri)
        )
    }

    /**
     * Each shortcode handler builds a referral link tagged with its own click name and emits it on
     * getBookmakerClick. The Bet and BetOdds handlers also log the click id; Button and Bookmaker
     * only emit.
     */
    fun clickInShortcodeBet(bookmakerId: Long) {
        viewModelScope.launch {
            val clickName = "Shortcode_Bet"
            val link = createReferralSystemLinkUseCase.invoke(
                LinkType.BK,
                bookmakerId,
                clickName
            )
            _getBookmakerClick.emit(link)
            shortcodeLogEvent(clickName, getClickId(link).orEmpty())
        }
    }

    /**
     * The id arrives as text, and toLong throws NumberFormatException when that text is not
     * numeric.
     */
    fun clickInShortcodeBetOdds(bookmakerId: String) {
        viewModelScope.launch {
            val clickName = "Shortcode_BetOdds"
            val link = createReferralSystemLinkUseCase.invoke(
                LinkType.BK,
                bookmakerId.toLong(),
                clickName
            )
            _getBookmakerClick.emit(link)
            shortcodeLogEvent(clickName, getClickId(link).orEmpty())
        }
    }

    /**
     * Unlike clickInGetBonus, this logs a single event, which includes the screen name.
     */
    private fun shortcodeLogEvent(view: String, clickId: String) {
        metric.logEvent(
            "click_on_bk_app",
            mapOf(
                "view" to view,
                "screen_name" to "tips.single",
                "click_id" to clickId,
            )
        )
    }

    fun clickInShortcodeButton(bookmakerId: Long) {
        viewModelScope.launch {
            _getBookmakerClick.emit(
                createReferralSystemLinkUseCase.invoke(
                    LinkType.BK,
                    bookmakerId,
                    "Shortcode_Button"
                )
            )
        }
    }

    /**
     * Sends a deep link to the bookmaker's detail page, built from its id.
     */
    fun navigateToBookmakerDetail(id: Long) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/bookmaker/$id,empty")
        setNavigate(
            NavEvent.DeepLink(uri)
        )
    }

    /**
     * Calls result with the logo and company name on each successful emission. Errors are routed
     * with the main-tabs destination, and the retry passes along the same callback.
     */
    fun getDataBookmaker(id: Int, repeatCount: Long = 0, result: (String, String) -> Unit) {
        subscribe(
            flow = bookmakerInfoUseCase.invoke(id, repeatCount),
            scope = viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(
                    it,
                    UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                ) { type ->
                    getDataBookmaker(id, getRepeatCount(type), result)
                }
                setApiException.emit(errorData)
            },
            onNext = { bookmaker ->
                result(bookmaker.logo, bookmaker.companyName)
                emitIfRetry(setApiException, repeatCount)
            }
        )
    }

    /**
     * Same as getDataBookmaker, but hands the whole bookmaker model to result.
     */
    fun getDataBookmakerBanner(id: Int, repeatCount: Long = 0, result: (UIBookmaker) -> Unit) {
        subscribe(
            flow = bookmakerInfoUseCase.invoke(id, repeatCount),
            scope = viewModelScope,
            onError = {
                val errorData = errorHandlerUseCase.invoke(
                    it,
                    UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                ) { type ->
                    getDataBookmakerBanner(id, getRepeatCount(type), result)
                }
                setApiException.emit(errorData)
            },
            onNext = { bookmaker ->
                result(bookmaker)
                emitIfRetry(setApiException, repeatCount)
            }
        )
    }

    fun clickInShortcodeBookmaker(id: Int) {
        viewModelScope.launch {
            _getBookmakerClick.emit(
                createReferralSystemLinkUseCase.invoke(
                    LinkType.BK,
                    id.toLong(),
                    "Shortcode_Bookmaker"
                )
            )
        }
    }

    /**
     * The position field of the event link is fixed at 0.
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty")
        setNavigate(
            NavEvent.DeepLink(uri)
        )
    }

    @Synchronized
    private fun getCommentsPage(): Int {
        val currentList = _comments.value
        return if (currentList?.data.orEmpty().size.rem(10) == 0 && !currentList?.data.isNullOrEmpty() || currentList == null) {
            currentPage
        } else {
            currentPage - 1
        }
    }
}
