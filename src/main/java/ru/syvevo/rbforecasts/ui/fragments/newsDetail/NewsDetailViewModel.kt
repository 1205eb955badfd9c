/*
 * Loads one news article, by slug or else by numeric id, then its first page of comments, and
 * publishes the article, related news, comments, event odds and loading or error flags through
 * flows that the screen collects. Each request goes through subscribe with success, error and,
 * where given, a third callback. Errors pass through errorHandlerUseCase to setApiException, and
 * its callback may retry the same call with a new repeat count. Comments are held as a two-level
 * tree: each top-level comment carries every descendant as one flat, id-sorted list, whether the
 * list came from a server page, a local send or a like update. Replies depend on call order:
 * replyCommentChanged stores the target before sendComment, which clears it after a successful
 * send.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.errorhandler.CommentException
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.errorhandler.UiErrorInfo
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.news.UINews
import ru.syvevo.domain.model.news.UINewsDetail
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCase
import ru.syvevo.domain.usecases.GetNewsDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetNewsRelatedUseCase
import ru.syvevo.domain.usecases.GetOddsEventNewUseCase
import ru.syvevo.domain.usecases.GetOddsEventUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.NewsDetailUseCase
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.domain.usecases.BookmakerInfoUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.repeatCount

/**
 * Koin builds this with all use cases plus slug and id; the init block starts loading at once, so
 * these two values pick the first request.
 */
@KoinViewModel
class NewsDetailViewModel(
    private val newsDetailUseCase: NewsDetailUseCase,
    private val newsUseCase: GetNewsRelatedUseCase,
    private val getBffEventByIdUseCase: GetBffEventByIdUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val bookmakerInfoUseCase: BookmakerInfoUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val getNewsDetailBySlugUseCase: GetNewsDetailBySlugUseCase,
    private val getOddsEventUseCase: GetOddsEventUseCase,
    private val getOddsEventNewUseCase: GetOddsEventNewUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val likeCommentUseCase: LikeCommentUseCase,
    private val dislikeCommentUseCase: DislikeCommentUseCase,
    private val getCommentsPagingManualUseCase: GetCommentsPagingManualUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    private val slug: String,
    private val id: Int
) : BaseViewModel() {

    /**
     * Null while the article loads; exposed as a SharedFlow view of a StateFlow, so a new
     * collector still receives the latest value.
     */
    private val _newsDetail = MutableStateFlow<UINewsDetail?>(null)
    val newsDetail = _newsDetail.asSharedFlow()

    /**
     * Starts true so the shimmer shows before any response arrives.
     */
    private val _showShimmerNewsDetail = MutableStateFlow(true)
    val showShimmerNewsDetail = _showShimmerNewsDetail.asSharedFlow()

    private val _newsRelated = MutableStateFlow<List<UINews>?>(null)
    val newsRelated = _newsRelated.asSharedFlow()

    /**
     * Has no replay or buffer, so a value emitted while nothing collects is dropped.
     */
    private val _showShimmerNewsRelated = MutableSharedFlow<Boolean>()
    val showShimmerNewsRelated = _showShimmerNewsRelated.asSharedFlow()

    /**
     * Carries the referral link built by any of the four shortcode click handlers.
     */
    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()

    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()

    /**
     * Null means no page has loaded; otherwise it holds the top-level comments, each with its
     * flattened replies.
     */
    private val _comments = MutableStateFlow<List<UICommentModel>?>(null)
    val comments = _comments.asStateFlow()

    private val _commentsProgress = MutableStateFlow(false)
    val commentsProgress = _commentsProgress.asStateFlow()

    /**
     * Set on a failed load or send, and reset to null after a successful page load.
     */
    private val _commentsError = MutableStateFlow<StateData<UiError>?>(null)
    val commentsError = _commentsError.asStateFlow()

    /**
     * Emitted by the id and slug loaders when the error handler reports an internet error.
     */
    internal val _reloadData = MutableSharedFlow<Unit>()
    val reloadData = _reloadData.asSharedFlow()

    /**
     * Next page that getComments requests by default; a page-1 load sets it to 2 and each later
     * page adds 1.
     */
    private var currentPage = 1
    /**
     * True once a page returns fewer than 10 comments; sendComment resets it to false.
     */
    var isEndReached = false
    /**
     * Reply target chosen through replyCommentChanged; null or 0 means a top-level comment.
     */
    private var parentId: Int? = null
    /**
     * Written by getDataBookmakerBanner with the id of the loaded bookmaker.
     */
    private var bannerBookmakerId = 0L
    /**
     * Uri of the last loaded article, emitted by shareButtonCLick.
     */
    private var sharedUri = ""
    /**
     * Set only by the slug loader, and sendComment falls back to it when called with objectId -1.
     * It stays -1 when the article came from getData.
     */
    private var currentNewsId = -1
    private val _event = MutableStateFlow<UIEventModel?>(null)
    val event = _event.asStateFlow()

    private val _eventInfo = MutableStateFlow<UIEventInfo?>(null)
    val eventInfo = _eventInfo.asStateFlow()

    /**
     * Pair of event id and whether its data loaded. Writers assign null first so that repeating an
     * equal pair is still a change, since a StateFlow ignores an assignment equal to its current
     * value.
     */
    private val _showAmpShortcode = MutableStateFlow<Pair<Int, Boolean>?>(null)
    val showAmpShortcode = _showAmpShortcode.asStateFlow()

    init {
        handleLoadingLogic()
    }

    /**
     * An empty slug or the literal "empty" loads by id, and any other slug loads by slug. The
     * method is public, so the screen can call it again to reload.
     */
    fun handleLoadingLogic() {
        if (slug.isEmpty() || slug == "empty") {
            getData(id)
        } else {
            getDataBySlug(slug)
        }
    }

    /**
     * Clears the article first so collectors see null while it reloads. On success it stores the
     * uri, publishes the article, starts comments at page 1 and hides the shimmer; the third
     * callback shows it again.
     */
    private fun getData(id: Int, repeatCount: Long = 0) {
        _newsDetail.value = null
        newsDetailUseCase(id, repeatCount).subscribe(viewModelScope, {
            sharedUri = it.uri
            _newsDetail.value = it
            getComments(it.id.toLong(), page = 1)
            _showShimmerNewsDetail.emit(false)
            setApiException.emitIfRetry(repeatCount)
        }, {
            // An internet error only signals reloadData, and a server error calls getData again
            // with repeat count 2. Other types publish the error without retrying.
            setApiException.emit(errorHandlerUseCase(it) { exceptionType ->
                when (exceptionType) {
                    ExceptionType.INTERNET_ERROR -> viewModelScope.launch {
                        _reloadData.emit(Unit)
                    }

                    ExceptionType.SERVER_ERROR -> getData(id, 2)
                    else -> {}
                }
            })
            _showShimmerNewsDetail.emit(false)
        }, {
            _showShimmerNewsDetail.emit(true)
        })
    }

    /**
     * Follows the same flow as getData, but also records the article id in currentNewsId for
     * sendComment.
     */
    private fun getDataBySlug(slug: String, repeatCount: Long = 0) {
        _newsDetail.value = null
        getNewsDetailBySlugUseCase(slug, repeatCount).subscribe(viewModelScope, {
            sharedUri = it.uri
            currentNewsId = it.id
            _newsDetail.value = it
            getComments(it.id.toLong(), page = 1)
            _showShimmerNewsDetail.emit(false)
            setApiException.emitIfRetry(repeatCount)
        }, {
            setApiException.emit(errorHandlerUseCase(it) { exceptionType ->
                when (exceptionType) {
                    ExceptionType.INTERNET_ERROR -> viewModelScope.launch {
                        _reloadData.emit(Unit)
                    }

                    ExceptionType.SERVER_ERROR -> getDataBySlug(slug, 2)
                    else -> {}
                }
            })
            _showShimmerNewsDetail.emit(false)
        }, {
            _showShimmerNewsDetail.emit(true)
        })
    }

    /**
     * Passes the loaded logo and companyName, in that order, to result. Its retry callback runs
     * for every exception type, reusing the same result with the repeat count taken from that
     * type.
     */
    fun getDataBookmaker(
        id: Int,
        repeatCount: Long = 0,
        result: (bonusSection: String, termsAndConditionsBonus: String) -> Unit
    ) {
        bookmakerInfoUseCase(id, repeatCount).subscribe(viewModelScope, {
            with(it) {
                result.invoke(
                    logo,
                    companyName
                )
            }
            setApiException.emitIfRetry(repeatCount)
    }, {
        setApiException.emit(errorHandlerUseCase(it) { exceptionType ->
            getDataBookmaker(id,exceptionType.repeatCount,result)
        })
    })
}

/**
 * Stores the bookmaker id in bannerBookmakerId before handing the whole model to result; retries
 * work as in getDataBookmaker.
 */
fun getDataBookmakerBanner(
    id: Int,
    repeatCount: Long = 0,
    result: (bookmaker: UIBookmaker) -> Unit
) {
    bookmakerInfoUseCase(id, repeatCount).subscribe(viewModelScope, {
        bannerBookmakerId = it.id.toLong()
        result.invoke(it)
        setApiException.emitIfRetry(repeatCount)
    }, {
        setApiException.emit(errorHandlerUseCase(it) { exceptionType ->
            getDataBookmakerBanner(id, exceptionType.repeatCount, result)
        })
    })
}

/**
 * The third callback is empty, so this never shows the related-news shimmer; it only hides it
 * after success or failure.
 */
fun newsRelatedData(id: Int, repeatCount: Long = 0) {
    newsUseCase(id, repeatCount).subscribe(viewModelScope, { news ->
        _newsRelated.value = news
        _showShimmerNewsRelated.emit(false)
        setApiException.emitIfRetry(repeatCount)
    }, {
        setApiException.emit(errorHandlerUseCase(it) { exceptionType ->
            newsRelatedData(id, exceptionType.repeatCount)
        })
        _showShimmerNewsRelated.emit(false)
    },
        { }
    )
}


/**
 * Opens another copy of this screen for the chosen article, optionally scrolled to its comments.
 */
fun onDetailClicked(id: Int, scrollToComments: Boolean) {
    setNavigate(NewsDetailFragmentDirections.actionNewsDetailFragmentSelf(id, scrollToComments).toDestination())
}

/**
 * Builds a bookmaker referral link tagged "Shortcode_Bookmaker" and emits it for the view to open.
 * Unlike the bet handlers, it logs no metric.
 */
fun clickInShortcodeBookmaker(id: Int) {
    viewModelScope.launch {
        _getBookmakerClick.emit(
            createReferralSystemLinkUseCase(
                LinkType.BK, id.toLong(), "Shortcode_Bookmaker"
            )
        )
    }
}

/**
 * Works like clickInShortcodeBookmaker, with the tag "Shortcode_Button" and a Long id.
 */
fun clickInShortcodeButton(bookmakerId: Long) {
    viewModelScope.launch {
        _getBookmakerClick.emit(
            createReferralSystemLinkUseCase(
                LinkType.BK, bookmakerId, "Shortcode_Button"
            )
        )
    }
}

/**
 * After emitting the link, logs the click with the click_id parsed from it; an absent click_id is
 * logged as an empty string.
 */
fun clickInShortcodeBet(id: Long) {
    val view = "Shortcode_Bet"
    viewModelScope.launch {
        val link = createReferralSystemLinkUseCase(
            LinkType.BK, id, view
        )
        _getBookmakerClick.emit(link)
        shortcodeLogEvent(view, getClickId(link).orEmpty())
    }
}

/**
 * Works like clickInShortcodeBet, but id arrives as text and must parse as a Long, since toLong
 * throws otherwise inside the coroutine.
 */
fun clickInShortcodeBetOdds(id: String) {
    val view = "Shortcode_BetOdds"
    viewModelScope.launch {
        val link = createReferralSystemLinkUseCase(
            LinkType.BK, id.toLong(), view
        )
        _getBookmakerClick.emit(link)
        shortcodeLogEvent(view, getClickId(link).orEmpty())
    }
}

private fun getEventIdBffSelectCourse(id: Int, repeatCount: Long = 0) =
    getBffEventByIdUseCase(id, repeatCount = repeatCount)

/**
 * On success, marks the event as shown and then loads odds keyed by eventEeId rather than eventId.
 * Errors use the FROM_EVENT_MAIN_TABS destination, retry only on a server error, and mark the
 * event as failed.
 */
fun getSingleEvent(eventId: Int, repeatCount: Long = 0) {
    getEventIdBffSelectCourse(eventId, repeatCount).subscribe(viewModelScope, {
        _showAmpShortcode.value = null
        _showAmpShortcode.value = Pair(eventId, true)
        getEventsWithOdds(it, it.eventEeId.toString())
    }, {
        setApiException.emit(errorHandlerUseCase(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) { exceptionType ->
            when (exceptionType) {
                ExceptionType.SERVER_ERROR -> getSingleEvent(eventId, 2)
                else -> {}
            }
        }
        )
        _showAmpShortcode.value = Pair(eventId, false)
    })
}

fun getEventsWithOdds(event: UISingleEventModel, eventOddId: String) {
    combineAllRequests(event, eventOddId)
}

private fun combineAllRequests(
    event: UISingleEventModel,
    eventId: String,
    repeatCount: Long = 0
) {
    // combine emits only after both odds flows have produced a value, then again whenever either
    // emits, each time rebuilding UIEventInfo with the same event. Odds are requested by the ee id
    // string passed here.
    combine(
        getOddsEventUseCase(eventId, repeatCount),
        getOddsEventNewUseCase(eventId, repeatCount)
    ) { odds, oddsNew ->
        UIEventInfo(event, odds, oddsNew)
    }.subscribe(viewModelScope, {
        // Both flows are reset to null before the new value, so an equal result is still delivered
        // as a change.
        _showAmpShortcode.value = null
        _showAmpShortcode.value = Pair(event.id, true)
        _eventInfo.value = null
        _eventInfo.value = it
        setApiException.emitIfRetry(repeatCount)
    }, {
        setApiException.emit(errorHandlerUseCase(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) { exceptionType ->
            when (exceptionType) {
                ExceptionType.SERVER_ERROR -> combineAllRequests(event, eventId, 2)
                else -> {}
            }
        }
        )
        _showAmpShortcode.value = Pair(event.id, false)
    })
}

/**
 * Sends one "click_on_bk_app" event with the shortcode tag, the fixed screen name "preview" and
 * the click id.
 */
private fun shortcodeLogEvent(view: String, clickId: String) {
    metric.logEvent(
        "click_on_bk_app",
        mapOf(
            "view" to view,
            "screen_name" to "preview",
            "click_id" to clickId
        )
    )
}

/**
 * Emits the uri stored by the last successful article load.
 */
fun shareButtonCLick() {
    viewModelScope.launch {
        _currentUri.emit(sharedUri)
    }
}

/**
 * Opens the event screen by a deep link built from id, eeId and source, followed by fixed trailing
 * fields.
 */
fun toEvent(id: Int, eeId: Int, source: Int) {
    setNavigate(
        NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty"))
    )
}

/**
 * Opens the bookmaker screen by a deep link built from the id.
 */
fun navigateToBookmakerDetail(id: Long) {
    setNavigate(
        NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/bookmaker/$id,empty"))
    )
}

/**
 * The default page is read from currentPage at call time. Page 1 merges into the existing tree so
 * locally sent comments survive, while later pages append. Example: page 1 returns 10 items, so
 * currentPage becomes 2 and isEndReached stays false; page 2 returns 4, so currentPage becomes 3
 * and isEndReached becomes true.
 */
fun getComments(id: Long, repeatCount: Long = 0, page: Int = currentPage) {
    getCommentsPagingManualUseCase.execute(id, page = page, repeatCount = repeatCount)
        .subscribe(viewModelScope, {
            _commentsProgress.emit(false)
            if (page == 1) {
                currentPage = 2
                isEndReached = it.commentList.size < 10
                _comments.update { currentList ->
                    mergeComments(currentList, it.commentList)
                }
            } else {
                currentPage += 1
                isEndReached = it.commentList.size < 10
                // distinctBy keeps the first copy of each id, so comments already in the tree win
                // over repeats in the new page.
                _comments.update { currentList ->
                    if (currentList == null) flattenServerComments(it.commentList) else {
                        (currentList + flattenServerComments(it.commentList)).distinctBy { it.id }
                    }
                }
            }
            _commentsError.value = null
            setApiException.emitIfRetry(repeatCount)
        }, {
            // The retry reuses the same article id and page, with the repeat count from the
            // reported type.
            setApiException.emit(errorHandlerUseCase(it) {
                getComments(id, it.repeatCount, page)
            })
            _commentsError.value =
                StateData(UiError(
                    UiErrorInfo(message = it.message, type = ERROR_GET_COMMENT)
                ) {})
            _commentsProgress.emit(false)
        }, {
            _commentsProgress.emit(true)
        })
}

/**
 * An objectId of -1 means the article id from the slug load. With no access token it opens login
 * and sends nothing. On success the reply is inserted locally and page 1 reloads, which merges the
 * server copy in.
 */
fun sendComment(objectId: Int, comment: String, repeatCount: Long = 0) {
    val newsId = if (objectId == -1) currentNewsId else objectId
    val userData = getUserDataUseCase()
    if (userData.accessToken.isEmpty()) {
        toLogin()
        return
    }
    sendCommentUseCase(parentId, newsId, comment, repeatCount).subscribe(viewModelScope, {
        _commentsProgress.emit(false)
        // parentId is cleared before the insert, so the next send is top-level unless a reply
        // target is chosen again.
        val savedParentId = parentId
        parentId = null
        _comments.update { currentList ->
            insertCommentIntoList(currentList, it, savedParentId)
        }
        // Paging restarts because the page-1 reload below will set currentPage to 2.
        currentPage = 1
        isEndReached = false
        getComments(newsId.toLong(), page = 1)
        setApiException.emitIfRetry(repeatCount)
    }, {
        setApiException.emit(errorHandlerUseCase(it) {
            sendComment(objectId, comment, it.repeatCount)
        })
        if (it is Exception) {
            _commentsError.value =
                StateData(UiError(
                    UiErrorInfo(message = it.message, type = ERROR_SEND_COMMENT_1)
                ) {})
        } else if (it is CommentException) {
            _commentsError.value =
                StateData(UiError(
                    UiErrorInfo(message = it.message, type = ERROR_SEND_COMMENT_2)
                ) {})
        }
        _commentsProgress.value = false
    }) {
        _commentsProgress.value = true
    }
}

/**
 * Returns currentPage when nothing is loaded or the tree holds a positive multiple of 10 top-level
 * comments, and currentPage - 1 otherwise. Example: 20 comments with currentPage 3 gives 3, while
 * 15 gives 2. It is synchronized on this view model.
 */
@Synchronized
private fun getCommentsPage(): Int {
    val value = _comments.value
    return if (value == null || (value.isNotEmpty() && value.size % 10 == 0)) {
        currentPage
    } else {
        currentPage - 1
    }
}

/**
 * Calling without an argument clears the reply target.
 */
fun replyCommentChanged(id: Int? = null) {
    parentId = id
}

/**
 * The full name is URL-encoded with Uri.encode so spaces cannot break the deep link path.
 */
fun toForecaster(author: UIAuthorModel) {
    val name = "${author.firstName} ${author.lastName}"
    setNavigate(
        NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/${author.id}&${Uri.encode(name)},empty"))
    )
}

/**
 * Toggles the vote: if the user already liked the comment, the vote is cancelled; otherwise a like
 * is sent. It requires a token, and an id missing from the tree does nothing.
 */
fun like(id: Long) {
    val userData = getUserDataUseCase()
    if (userData.accessToken.isEmpty()) {
        toLogin()
        return
    }
    val comment = findCommentById(_comments.value, id) ?: return
    if (comment.likes.userLike == 1) {
        sendCancelVote(id)
    } else {
        sendVote(id, "like")
    }
}

/**
 * Mirrors like, where a userLike of -1 means the user already disliked.
 */
fun dislike(id: Long) {
    val userData = getUserDataUseCase()
    if (userData.accessToken.isEmpty()) {
        toLogin()
        return
    }
    val comment = findCommentById(_comments.value, id) ?: return
    if (comment.likes.userLike == -1) {
        sendCancelVote(id)
    } else {
        sendVote(id, "dislike")
    }
}

/**
 * Runs in its own coroutine and patches only the voted comment with the returned likes. On failure
 * only the exception's cause goes to the error handler, whose retry repeats the same vote; an
 * exception without a cause is not reported.
 */
private fun sendVote(id: Long, vote: String, repeatCount: Long = 0) {
    viewModelScope.launch {
        try {
            val newLikes = likeCommentUseCase.vote(id, vote)
            updateCommentLikesInState(id, newLikes)
            setApiException.emitIfRetry(repeatCount)
        } catch (e: Exception) {
            e.cause?.let { cause ->
                setApiException.emit(errorHandlerUseCase(cause) {
                    sendVote(id, vote, it.repeatCount)
                })
            }
        }
    }
}

/**
 * Follows the same pattern as sendVote, but removes the user's vote through unVote.
 */
private fun sendCancelVote(id: Long, repeatCount: Long = 0) {
    viewModelScope.launch {
        try {
            val newLikes = dislikeCommentUseCase.unVote(id)
            updateCommentLikesInState(id, newLikes)
            setApiException.emitIfRetry(repeatCount)
        } catch (e: Exception) {
            e.cause?.let { cause ->
                setApiException.emit(errorHandlerUseCase(cause) {
                    sendCancelVote(id, it.repeatCount)
                })
            }
        }
    }
}

/**
 * update reruns its lambda if the tree changed concurrently, so the patch applies to the latest
 * tree.
 */
private fun updateCommentLikesInState(id: Long, newLikes: UILikesModel) {
    _comments.update { currentTree ->
        applyNewLikesToComments(currentTree, id, newLikes)
    }
}

/**
 * Rebuilds the tree, replacing likes on the node with the given id. It does not descend into the
 * matching node's children, and a null tree stays null.
 */
private fun applyNewLikesToComments(
    comments: List<UICommentModel>?,
    id: Long,
    newLikes: UILikesModel
): List<UICommentModel>? {
    return comments?.map { node ->
        when {
            node.id.toLong() == id -> {
                node.copy(likes = newLikes)
            }
            node.children.isNotEmpty() -> {
                node.copy(children = applyNewLikesToComments(node.children, id, newLikes) ?: emptyList())
            }
            else -> {
                node
            }
        }
    }
}

/**
 * Depth-first search that checks each node before its children and returns the first node with the
 * id. It returns null for a null tree or no match.
 */
private fun findCommentById(comments: List<UICommentModel>?, id: Long): UICommentModel? {
    comments?.forEach { node ->
        if (node.id.toLong() == id) {
            return node
        }
        val childSearch = findCommentById(node.children, id)
        if (childSearch != null) {
            return childSearch
        }
    }
    return null
}

/**
 * Handles three cases. No parent (null or 0) prepends the comment unless a top-level comment
 * already has its id. A top-level parent gets it added to its replies. A nested parent gets it
 * added to the top-level thread containing that parent. Replies are deduplicated and sorted by id,
 * and if the parent is nowhere, the list comes back unchanged.
 */
private fun insertCommentIntoList(
    currentList: List<UICommentModel>?,
    newComment: UICommentModel,
    parentIdForReply: Int?
): List<UICommentModel> {
    val list = currentList.orEmpty()
    if (parentIdForReply == null || parentIdForReply == 0) {
        val alreadyExists = list.any { it.id == newComment.id }
        if (alreadyExists) {
            return list
        }
        return listOf(newComment) + list
    }
    val matchingDirectParent = list.firstOrNull { it.id == parentIdForReply }
    return if (matchingDirectParent != null) {
        list.map { node ->
            if (node.id == parentIdForReply) {
                val exists = node.children.any { it.id == newComment.id }
                val updatedSub = if (exists) node.children else node.children + newComment
                node.copy(children = updatedSub.sortedBy { it.id })
            } else {
                node
            }
        }
    } else {
        // Reply to a nested comment: attach it to the top-level thread and remember whom it answers
        list.map { topNode ->
            val foundSub = findCommentInList(topNode.children, parentIdForReply)
            // trim drops the joining space when either name part is empty.
            if (foundSub != null) {
                val authorFullName =
                    "${foundSub.author.firstName} ${foundSub.author.lastName}".trim()
                val replyComment = newComment.copy(parentAuthorName = authorFullName)

                // The check runs on the thread's direct replies, where flattened replies live.
                val exists = topNode.children.any { it.id == newComment.id }
                val updatedChildren =
                    if (exists) topNode.children else topNode.children + replyComment
                topNode.copy(children = updatedChildren.sortedBy { it.id })
            } else {
                topNode
            }
        }
    }
}

/**
 * Performs the same search as findCommentById, over a non-null list and an Int id.
 */
private fun findCommentInList(
    list: List<UICommentModel>,
    id: Int
): UICommentModel? {
    list.forEach { comment ->
        if (comment.id == id) {
            return comment
        }
        val childSearch = findCommentInList(comment.children, id)
        if (childSearch != null) {
            return childSearch
        }
    }
    return null
}

/**
 * Counts every descendant: two children, one of which has three replies, give 5.
 */
private fun countAllChildren(children: List<UICommentModel>): Int {
    var count = children.size
    children.forEach { child ->
        count += countAllChildren(child.children)
    }
    return count
}

/**
 * Gives each top-level comment a single flat reply list built by processServerChildren.
 */
private fun flattenServerComments(serverList: List<UICommentModel>): List<UICommentModel> {
    return serverList.map { topComment ->
        topComment.copy(children = processServerChildren(topComment, topComment.children))
    }
}

/**
 * Collects every descendant depth-first with children stripped, then names the author each reply
 * answers, unless it answers the top comment or has parentId 0. Example: top 1 with reply 2
 * (parent 1) and reply 3 (parent 2) gives [2, 3], where 3 carries the name of 2's author and 2's
 * childrenCount is at least 1.
 */
private fun processServerChildren(
    parent: UICommentModel,
    children: List<UICommentModel>
): List<UICommentModel> {
    if (children.isEmpty()) return emptyList()

    val allFlat = mutableListOf<UICommentModel>()
    fun collectAll(list: List<UICommentModel>) {
        list.forEach { item ->
            allFlat.add(item.copy(children = emptyList()))
            if (item.children.isNotEmpty()) {
                collectAll(item.children)
            }
        }
    }
    collectAll(children)
    val combined = listOf(parent) + allFlat
    // Includes the top comment so any reply's parent can be resolved; for a repeated id, the later
    // entry wins.
    val elementById = combined.associateBy { it.id }

    // Counts direct replies per parent id among the descendants, to be used as a floor for
    // childrenCount.
    val actualChildrenMap = mutableMapOf<Int, Int>()
    allFlat.forEach { child ->
        if (child.parentId != 0) {
            actualChildrenMap[child.parentId] = (actualChildrenMap[child.parentId] ?: 0) + 1
        }
    }

    return allFlat.map { child ->
        val parentName =
            if (child.parentId != 0 && child.parentId != parent.id) {
                elementById[child.parentId]?.author?.let { "${it.firstName} ${it.lastName}".trim() } ?: ""
            } else ""

        // Takes the larger of the server count and the counted replies, so the count never falls
        // below what was received.
        val calculatedChildrenCount = maxOf(child.childrenCount, actualChildrenMap[child.id] ?: 0)
        child.copy(
            children = emptyList(),
            parentAuthorName = parentName,
            childrenCount = calculatedChildrenCount
        )
    }.sortedBy { it.id }
}

// Keeps local comments the server has not returned yet and merges their replies into the server list
private fun mergeComments(
    currentList: List<UICommentModel>?,
    serverList: List<UICommentModel>
): List<UICommentModel> {
    // Flattening first gives server comments the same shape as the local tree before comparing.
    val flattenedServer = flattenServerComments(serverList)

    if (currentList.isNullOrEmpty()) return flattenedServer

    val serverIds = flattenedServer.map { it.id }.toSet()
    // Local top-level comments absent from the server page, such as one just sent, are kept and
    // placed first.
    val uniqueOptimistic = currentList.filter { it.id !in serverIds }

    // For a thread present on both sides, local replies the server lacks are kept beside the
    // server replies, sorted by id.
    val mergedServerList = flattenedServer.map { serverComment ->
        val clientComment = currentList.find { it.id == serverComment.id }
        if (clientComment != null) {
            val serverChildrenIds = serverComment.children.map { it.id }.toSet()
            val uniqueClientChildren = clientComment.children.filter { it.id !in serverChildrenIds }

            val combinedChildren = (uniqueClientChildren + serverComment.children).distinctBy { it.id }
            serverComment.copy(children = combinedChildren.sortedBy { it.id })
        } else {
            serverComment
        }
    }
    // Example: local [50, 40 with reply 41] and server page [40 with no replies] give [50, 40 with
    // reply 41].
    return (uniqueOptimistic + mergedServerList).distinctBy { it.id }
}

// Returns the part of the link after "click_id", or null if it is absent
private fun getClickId(input: String): String? {
    val key = "click_id"
    val index = input.indexOf(key)
    // Returns the value after the key, up to the next parameter: "...click_id=ab" gives "ab".
    // Only the first occurrence is used.
    return if (index != -1) input.substring(index + key.length).removePrefix("=").substringBefore('&') else null
}

/**
 * Opens login through a deep link carrying FROM_OTHER_PAGE and NavigationPath.Ignore.
 */
private fun toLogin() {
    setNavigate(
        NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}"))
    )
}

/**
 * Error type values placed in UiErrorInfo so the view can tell a failed page load from a failed
 * send.
 */
companion object {
    const val ERROR_GET_COMMENT = "error_get_comment"
    const val ERROR_SEND_COMMENT_1 = "error_send_comment_1"
    const val ERROR_SEND_COMMENT_2 = "error_send_comment_2"
}
}
