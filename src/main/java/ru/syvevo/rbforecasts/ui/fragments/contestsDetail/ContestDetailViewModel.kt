/*
 * Holds the state of a contest detail screen and the comment thread under it, and turns user
 * actions into use-case calls and navigation events. At construction it starts the profile load,
 * the auth refresh and handleLogic. handleLogic loads the contest by slug, or by id when the slug
 * is empty. A successful load then starts the first comments page and the list of other active
 * contests. Comments are held as roots, each with its whole reply subtree flattened into one
 * children list. Paging, sending, replying and voting all share curPage, isEndReached, _isLoading,
 * parentId and _commentList. Failures go to errorHandlerUseCase with a retry callback, and the
 * resulting UiError is emitted through setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.net.Uri
import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.comments.UICommentPagingModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.model.errorhandler.UiErrorInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCase
import ru.syvevo.domain.usecases.GetContestDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetContestsUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

/**
 * Koin supplies the use cases and the contest id and slug. The id also selects the
 * discussions-only mode in handleLogic and is the contest id for the sponsor referral link.
 */
@KoinViewModel
class ContestDetailViewModel(
    private val getContestDetailBySlugUseCase: GetContestDetailBySlugUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric,
    private val contestsUseCase: GetContestsUseCase,
    private val getCommentsPagingManualUseCase: GetCommentsPagingManualUseCase,
    private val sendCommentUseCase: SendCommentUseCase,
    private val likeCommentUseCase: LikeCommentUseCase,
    private val dislikeCommentUseCase: DislikeCommentUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val id: Long,
    private val slug: String
) : BaseViewModel() {

    /**
     * Stays null until a contest load succeeds or the discussions placeholder is set. While it is
     * null, handleLogic will load the contest, and comment loading falls back to the id it is
     * given.
     */
    private val _contestDetail = MutableStateFlow<UIContestDetailModel?>(null)
    val contestDetail = _contestDetail.asStateFlow()

    /**
     * Set from the same response as _contestDetail, just before it.
     */
    private val _participantsCount = MutableStateFlow<Int?>(null)
    val participantsCount = _participantsCount.asStateFlow()

    /**
     * Emits after a successful auth refresh and after an internet error while loading active
     * contests. It is internal, so other code in the module can emit on it too.
     */
    internal val _reloadData = MutableSharedFlow<Unit>()
    val reloadData = _reloadData.asSharedFlow()

    /**
     * Holds the contests returned for this contest, with the current contest filtered out.
     */
    private val _activeContests: MutableStateFlow<List<UIContestsModel>?> = MutableStateFlow(null)
    val activeContests = _activeContests.asStateFlow()

    //comments
    var isEndReached = false
    /**
     * The next page to request. It starts at 1, goes up by one after each successful page, and
     * only sendComment sets it back to 1. A value of 2 right after a success therefore means page
     * 1 was just loaded.
     */
    private var curPage = 1
    /**
     * Comment roots with their flattened descendants. It is null until the first page arrives, and
     * it is changed only through update, so concurrent edits by paging, sending and voting each
     * work on the latest list.
     */
    private val _commentList: MutableStateFlow<List<UICommentModel>?> =
        MutableStateFlow(null)
    val commentList = _commentList.asStateFlow()
    /**
     * Set when a comments page fails and cleared when one succeeds.
     */
    private val _commentsError = MutableStateFlow<StateData<UiError>?>(null)

    // Текущая вкладка
    var currentTab: Int = 0
    /**
     * Shared by loadComments and sendComment. While it is true, non-retry page requests are
     * skipped.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * The collection job of the latest comments page request. It is cancelled before a new request
     * starts.
     */
    private var searchJob: Job? = null

    /**
     * The comment a new comment replies to. It is set by replyCommentChanged and cleared after a
     * send succeeds. Null or 0 means a root comment.
     */
    private var parentId: Int? = null


    /**
     * One-shot events carrying the contest uri for sharing.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()
    /**
     * Filled from the loaded contest's uri and emitted by share().
     */
    private var sharedUri = ""
    
    /**
     * One-shot events carrying the referral link made in clickSponsor.
     */
    private val _getSponsorClick = MutableSharedFlow<String>()
    val getSponsorClick = _getSponsorClick.asSharedFlow()

    /**
     * The current user, loaded once in getProfile. isMy reads it when sorting comments, so sorting
     * before it loads treats no comment as the user's own.
     */
    private val _profile = MutableStateFlow<UIUserSharedData?>(null)
    val profile = _profile.asStateFlow()

    /**
     * Keeps the last comments page response as a whole.
     */
    private val _commentModel = MutableStateFlow<UICommentPagingModel?>(null)

    /**
     * The author's name of the comment being replied to and its id, for the input field.
     */
    private val _commentDetail = MutableStateFlow(Pair("", 0))
    val commentDetail = _commentDetail.asStateFlow()

    /**
     * All three calls start asynchronous work, so their results can arrive in any order.
     */
    init {
        getProfile()
        getAuthState()
        handleLogic()
    }

    /**
     * Prefers the loaded contest's comment thread id, then its contest id, and only then the id
     * from the caller. Next-page requests are skipped here when a load is running or the end was
     * reached.
     */
    fun onCommentsScrollEndReached(id: Long) {
        // Берем актуальный ID треда из конкурса
        val targetId = _contestDetail.value?.commentsThreadId ?: _contestDetail.value?.id ?: id
        loadComments(targetId, false, false)
    }

    private var currentServerRetryCount = 0

    /**
     * Loads page curPage of the comment thread. isSendComment makes the result merge with the
     * local list instead of being appended. isRetryCall skips the loading and end-of-list guards.
     * The target id is the loaded thread id, else a nonzero id argument, else the loaded contest
     * id. For example, with no detail loaded and id 0 the result is 0 and nothing is requested.
     */
    internal fun loadComments(
        id: Long,
        isSendComment: Boolean,
        isRetryCall: Boolean,
        repeatCount: Long = 0
    ) {
        // Определяем целевой ID: сначала ищем в текущем контенте, потом в параметре
        val targetId = _contestDetail.value?.commentsThreadId
            ?: id.takeIf { it != 0L }
            ?: _contestDetail.value?.id
            ?: 0L

        // Nothing is requested when neither the loaded contest nor the argument gives an id.
        if (targetId == 0L) return
        
        // Если не ретрай и уже загружаем или конец списка - выходим
        if (!isRetryCall && (_isLoading.value || isEndReached)) return
        
        // Cancelling the previous subscription means only the newest request can change the list
        // and the paging counters.
        searchJob?.cancel()

        searchJob = getCommentsPagingManualUseCase.execute(
            id = targetId,
            page = curPage,
            repeatCount = repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { result ->
                _isLoading.value = false
                _commentsError.value = null
                _commentModel.value = result
                currentServerRetryCount = 0
                curPage++
                isEndReached = result.isTotalEndReached

                // После отправки комментария или на первой странице сливаем ответ с текущим списком,
                // при подгрузке следующих страниц дописываем в конец без дубликатов
                _commentList.update { currentState ->
                    if (isSendComment || curPage == 2) {
                        // curPage was incremented just above, so a value of 2 means page 1 was
                        // loaded. Page 1 and reloads after sending are merged with the local list.
                        // Later pages are flattened like page 1 and appended, deduplicated by id.
                        mergeComments(currentState, result.commentList)
                    } else {
                        ((currentState ?: emptyList()) + flattenServerComments(result.commentList)).distinctBy { it.id }
                    }
                }
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { error ->
                _isLoading.value = false
                _commentsError.value = StateData(
                    UiError(UiErrorInfo(message = error.message, type = "error_get_comment")) { }
                )
                val uiError = errorHandlerUseCase(error) { type ->
                    when (type) {
                        // On an internet error the same page is requested again at once.
                        // _isLoading was cleared just above, so the guard lets the call through
                        // unless the end was already reached.
                        ExceptionType.INTERNET_ERROR -> {
                            // Resetting here means a later server error again gets the full number
                            // of retries.
                            currentServerRetryCount = 0
                            loadComments(targetId, isSendComment, false)
                        }
                        // A server error is retried at most three times in a row, and each retry
                        // is marked as a retry call so the guards do not block it. The counter
                        // goes back to 0 on success, on an internet error or on any other error
                        // type.
                        ExceptionType.SERVER_ERROR -> {
                            if (currentServerRetryCount < 3) {
                                currentServerRetryCount++
                                viewModelScope.launch {
                                    // The retry keeps isSendComment, so a reload after sending
                                    // still merges with the local list.
                                    loadComments(targetId, isSendComment, true)
                                }
                            }
                        }
                        else -> currentServerRetryCount = 0
                    }
                }
                setApiException.emit(uiError)
            },
            onStart = {
                _isLoading.value = true
            }
        )
    }

    /**
     * Used as the first sort key for replies. false sorts before true, so the user's own replies
     * go after the others, and each group is ordered by id.
     */
    private val UICommentModel.isMy: Boolean get() = author.id == _profile.value?.id

    /**
     * Any exception is logged and _profile stays null.
     */
    private fun getProfile() {
        viewModelScope.launch {
            try {
                // A failed load leaves isMy false for every comment, because no author id is
                // compared against a loaded profile.
                _profile.value = getUserDataUseCase.getData()
            } catch(e: Exception) {
                Log.e("ContestDetailViewModel", "getProfile error", e)
            }
        }
    }

    /**
     * The special id 3543521L shows only the discussion comments with a local placeholder contest
     * and makes no contest request. In all other cases the contest is loaded only once, unless
     * forceReload is true. An empty slug falls back to the id written as text.
     */
    fun handleLogic(forceReload: Boolean = false) {
        // Раздел обсуждений без страницы конкурса
        if (id == 3543521L) {
            // The placeholder must be set before loadComments, because loadComments reads its
            // target id from _contestDetail first.
            _contestDetail.value = createDiscussionsDummyContest()
            loadComments(id, false, false)
            return
        }
        val targetSlug = slug.ifEmpty { id.toString() }
        if (targetSlug.isNotEmpty()) {
            if (forceReload || _contestDetail.value == null) {
                getContestBySlug(targetSlug)
            }
        }
    }

    /**
     * Builds a placeholder detail model by position. It carries the special id, the title
     * "Обсуждения" and the slug "discussions", and every other field is empty, zero, false or
     * null.
     */
    private fun createDiscussionsDummyContest() = UIContestDetailModel(
        3543521L,
        "Обсуждения",
        "",
        0,
        3543521L,
        Attachment(""),
        "",
        0L,
        "",
        null,
        false,
        UIBookmaker(0, UIBonusModel(), "", "", "", "", "", 0, ""),
        0,
        false,
        false,
        0L,
        0L,
        1,
        null,
        null,
        emptyList(),
        emptyList(),
        null,
        emptyList(),
        1,
        0,
        false,
        null,
        false,
        null,
        null,
        false,
        "",
        null,
        false,
        false,
        false,
        false,
        null,
        false,
        false,
        null,
        null,
        false,
        false,
        false,
        false,
        "discussions",
        "",
        mapOf(),
        null,
        null
    )

    /**
     * A successful refresh emits reloadData. A server error triggers one more refresh with retry
     * count 2, and other error types emit only the UiError.
     */
    private fun getAuthState(retryCount: Long = 0) {
        getUpdatedAuthStateUseCase.getAuthState(retryCount).subscribe(
            scope = viewModelScope,
            onSuccess = {
                _reloadData.emit(Unit)
                setApiException.emitIfRetry(retryCount)
            },
            onError = { error ->
                val uiError = errorHandlerUseCase(error, UIErrorTypeDestination.FROM_MAIN_TABS) { type ->
                    when (type) {
                        ExceptionType.SERVER_ERROR -> getAuthState(2)
                        else -> {}
                    }
                }
                setApiException.emit(uiError)
            }
        )
    }

    /**
     * filterNotNull drops null emissions, so onSuccess only ever sees a loaded contest. The
     * comments and active contests are requested only after the detail is stored, so loadComments
     * can use its commentsThreadId. For every error type the handler retries with that type's
     * repeat count.
     */
    private fun getContestBySlug(slug: String, retryCount: Long = 0) {
        getContestDetailBySlugUseCase.invoke(slug, retryCount).filterNotNull().subscribe(
            scope = viewModelScope,
            onSuccess = { details ->
                _participantsCount.emit(details.participantsCount)
                _contestDetail.value = details
                sharedUri = details.uri
                
                // Обновляем комментарии после того как получили contest_detail с правильным commentsThreadId
                val correctCommentId = details.commentsThreadId ?: details.id
                loadComments(correctCommentId, false, false)

                getActiveContests(details.id)

                setApiException.emitIfRetry(retryCount)
            },
            onError = { error ->
                val uiError = errorHandlerUseCase(error) { errorType ->
                    getContestBySlug(slug, retryCount = errorType.getRepeatCount())
                }
                setApiException.emit(uiError)
            }
        )
    }

    /**
     * Fetches the contests for idContest and removes idContest itself from the result. A server
     * error retries with repeat count 2, an internet error emits reloadData instead, and other
     * errors only emit the UiError.
     */
    fun getActiveContests(idContest: Long, repeatCount: Long = 0) {
        contestsUseCase(idContest, repeatCount).subscribe(
            scope = viewModelScope,
            onSuccess = { result ->
                _activeContests.emit(result.filter { it.id != idContest })
            },
            onError = {ex ->
                val uiError = errorHandlerUseCase(ex) {errorType ->
                    when (errorType) {
                        // This recursion has no counter of its own, so how often it repeats
                        // depends on what errorHandlerUseCase does with the repeat count.
                        ExceptionType.SERVER_ERROR -> getActiveContests(
                            idContest,
                            repeatCount = 2
                        )

                        ExceptionType.INTERNET_ERROR -> viewModelScope.launch { _reloadData.emit(Unit) }
                        else -> {}
                    }
                }
                setApiException.emit(uiError)
            }
        )
    }
    /**
     * Sends a comment, or a reply when parentId is set. The thread id takes priority. When there
     * is none, objectId -1 means the loaded contest's id, and any other value is used as given.
     * Without an access token it only navigates to login.
     */
    fun sendComment(objectId: Int, comment: String, repeatCount: Long = 0) {
        // objectId == -1: берем ID из конкурса
        val targetId = _contestDetail.value?.commentsThreadId ?: (if (objectId == -1) _contestDetail.value?.id else objectId.toLong())
        
        // This is a synchronous read of the stored user data. An empty token counts as logged out.
        val userData = getUserDataUseCase()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        
        // A null target id is sent as 0.
        sendCommentUseCase(
            parentId,
            targetId?.toInt() ?: 0,
            comment,
            repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = {
                _isLoading.emit(false)
                val pid = parentId
                parentId = null
                _commentList.update { currentList ->
                    insertCommentIntoList(currentList, it, pid)
                }
                curPage = 1
                isEndReached = false
                loadComments(targetId ?: 0L, isSendComment = true, isRetryCall = false)
                setApiException.emitIfRetry(repeatCount)
            },
            onError = { error ->
                _isLoading.emit(false)
                val uiError = errorHandlerUseCase(error) { errorType ->
                    sendComment(objectId, comment, repeatCount = errorType.getRepeatCount())
                }
                setApiException.emit(uiError)
            },
            onStart = { _isLoading.emit(true) }
        )
    }

    /**
     * Also called with null to leave reply mode. The pair then becomes an empty name with id 0.
     * The author name is searched for in the whole tree. If the comment is not found, the name is
     * empty but the id is still kept.
     */
    fun replyCommentChanged(id: Int? = null) {
        this.parentId = id
        val author = id?.let { findCommentById(_commentList.value, it.toLong())?.author }
        _commentDetail.value = Pair(author?.let { "${it.firstName} ${it.lastName}".trim() }.orEmpty(), id ?: 0)
    }

    fun toLogin() {
        // The login deep link carries the entry state and the navigation path joined by a comma.
        val suffix = "${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}"
        setNavigate(NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/login/$suffix")))
    }

    /**
     * A userLike of 1 means the user already liked this comment, so a second tap removes the vote.
     * Any other value, including a dislike, sends a like. A comment that is not in the list is
     * ignored.
     */
    fun like(id: Long) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        // Находим текущее состояние комментария в стейте
        val comment = findCommentById(_commentList.value, id) ?: return
        
        if (comment.likes.userLike == 1) {
            sendCancelVote(id)
        } else {
            sendVote(id, "like")
        }
    }
    
    /**
     * Mirrors like: a userLike of -1 cancels the dislike, and any other value sends a dislike.
     */
    fun dislike(id: Long) {
        val userData = getUserDataUseCase.invoke()
        if (userData.accessToken.isEmpty()) {
            toLogin()
            return
        }
        val comment = findCommentById(_commentList.value, id) ?: return

        if (comment.likes.userLike == -1) {
            sendCancelVote(id)
        } else {
            sendVote(id, "dislike")
        }
    }

    /**
     * The response carries the comment's new likes model, which replaces the old one in the tree.
     * Any failure uses the exception's cause when there is one, and the vote is resent with the
     * repeat count of the error type.
     */
    private fun sendVote(id: Long, type: String, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikesModel = likeCommentUseCase.vote(id, type)
                updateCommentLikesInState(id, newLikesModel)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                val uiError = errorHandlerUseCase(e.cause ?: e) { errorType ->
                    sendVote(id, type, repeatCount = errorType.getRepeatCount())
                }
                setApiException.emit(uiError)
            }
        }
    }

    /**
     * Removes the user's vote, whether it was a like or a dislike, and stores the returned likes
     * model the same way sendVote does.
     */
    private fun sendCancelVote(id: Long, repeatCount: Long = 0) {
        viewModelScope.launch {
            try {
                val newLikesModel = dislikeCommentUseCase.unVote(id)
                updateCommentLikesInState(id, newLikesModel)
                setApiException.emitIfRetry(repeatCount)
            } catch (e: Exception) {
                val uiError = errorHandlerUseCase(e.cause ?: e) { errorType ->
                    sendCancelVote(id, repeatCount = errorType.getRepeatCount())
                }
                setApiException.emit(uiError)
            }
        }
    }

    /**
     * Обновляет объект лайков в конкретном комментарии (или его дочернем) внутри MutableStateFlow.
     */
    private fun updateCommentLikesInState(id: Long, newLikes: UILikesModel) {
        // update applies the change to the latest list, so it cannot overwrite a page that arrived
        // while the vote request was running.
        _commentList.update { currentList ->
            applyNewLikesToComments(currentList, id, newLikes)
        }
    }

    /**
     * Рекурсивно проходит по дереву и создает новые экземпляры моделей (копирование),
     * пока не найдет комментарий с нужным ID.
     */
    private fun applyNewLikesToComments(
        comments: List<UICommentModel>?,
        id: Long,
        newLikes: UILikesModel
    ): List<UICommentModel>? {
        // A null list stays null, so a vote that returns before any comments have loaded changes
        // nothing.
        if (comments == null) return null

        return comments.map { comment ->
            when {
                // Once a comment matches, its children are not searched, so only the first match
                // in depth-first order is updated.
                comment.id.toLong() == id -> {
                    // Найдено - обновляем лайки
                    comment.copy(likes = newLikes)
                }
                // A null result from the recursion cannot happen for a non-empty list, so the
                // fallback only keeps the type non-null.
                comment.children.isNotEmpty() -> {
                    // Ищем в детях
                    comment.copy(children = applyNewLikesToComments(comment.children, id, newLikes) ?: emptyList())
                }
                else -> comment
            }
        }
    }

    /**
     * Depth-first search that returns the first comment with the id, checking a comment before its
     * children. It returns null for a null list or when no comment matches.
     */
    private fun findCommentById(comments: List<UICommentModel>?, id: Long): UICommentModel? {
        if (comments == null) return null
        for (comment in comments) {
            if (comment.id.toLong() == id) return comment
            if (comment.children.isNotEmpty()) {
                findCommentById(comment.children, id)?.let { return it }
            }
        }
        return null
    }

    /**
     * Adds a new comment to the local tree without waiting for the reload. A root comment goes at
     * the front. A reply goes into the children of the root whose subtree holds the target parent,
     * and those children are then re-sorted. An id that is already present is not added twice.
     */
    private fun insertCommentIntoList(
        comments: List<UICommentModel>?,
        newComment: UICommentModel,
        targetParentId: Int?
    ): List<UICommentModel> {
        // A null list is treated as empty, so the first comment in an empty thread becomes the
        // only root.
        val list = comments ?: emptyList()
        
        // 1. Если это корневой комментарий (parentId == null или 0)
        if (targetParentId == null || targetParentId == 0) {
            // Проверка на дубликаты в корне
            if (list.any { it.id == newComment.id }) return list
            // Добавляем в начало
            return listOf(newComment) + list
        }

        // 2. Если это ответ на конкретный комментарий (первый или второй уровень)
        // Сначала проверяем, не родитель ли это какой-то корневой (1-й уровень)
        val isTargetRoot = list.any { it.id == targetParentId }
        // The target is a root, so the reply becomes one of its children with no parent author
        // name.
        if (isTargetRoot) {
            // For example, with root 10 holding children [5 (mine), 3] and new comment 8 replying
            // to 10, the children become [3, 8, 5]. Other users' replies come first by id, and the
            // user's own reply comes last.
            return list.map { parent ->
                if (parent.id == targetParentId) {
                    // Дедупликация: не добавляем комментарий, если он уже есть в списке
                    val updatedChildren = (if (parent.children.any { it.id == newComment.id }) {
                        parent.children
                    } else {
                        parent.children + newComment
                    }).sortedWith(
                        compareBy<UICommentModel> { it.isMy }.thenBy { it.id }
                    )
                    
                    // При добавлении в дочерние ничего дополнительно не меняем
                    parent.copy(children = updatedChildren)
                } else {
                    parent
                }
            }
        } else {
            // Пытаемся найти целевой комментарий вглубь всего дерева
            // Если мы отвечаем на кого-то глубокого (2-й уровень), мы должны найти его родителя (1-го уровня)
            return list.map { root ->
                val targetChild = findCommentInList(root.children, targetParentId)
                if (targetChild != null) {
                    // Обновляем поле parentName у нового комментария (на кого отвечаем)
                    val updatedComment = newComment.copy(
                        parentAuthorName = "${targetChild.author.firstName} ${targetChild.author.lastName}".trim()
                    )
                    
                    // Дедупликация
                    val updatedChildren = (if (root.children.any { it.id == newComment.id }) {
                        root.children
                    } else {
                        root.children + updatedComment
                    }).sortedWith(
                        compareBy<UICommentModel> { it.isMy }.thenBy { it.id }
                    )
                    root.copy(children = updatedChildren)
                } else {
                    root
                }
            }
        }
    }

    private fun findCommentInList(children: List<UICommentModel>, targetId: Int): UICommentModel? {
        for (child in children) {
            if (child.id == targetId) return child
            val found = findCommentInList(child.children, targetId)
            if (found != null) return found
        }
        return null
    }

    /**
     * Counts every descendant at every depth. For example, two children, one of which has three
     * children of its own, gives 2 + 3 = 5.
     */
    private fun countAllChildren(children: List<UICommentModel>): Int {
        var count = children.size
        for (child in children) {
            count += countAllChildren(child.children)
        }
        return count
    }

    /**
     * Keeps the root order of the server page and replaces each root's nested replies with one
     * flat, sorted list.
     */
    private fun flattenServerComments(serverList: List<UICommentModel>): List<UICommentModel> {
        return serverList.map { root ->
            root.copy(children = processServerChildren(root, root.children))
        }
    }

    /**
     * Flattens the subtree under one root. Every descendant becomes a direct child with no
     * children of its own. A reply to a non-root comment gets that comment author's name, and
     * childrenCount is raised to the number of direct replies present in this page. For example,
     * root 10, reply 11 (parent 10) and reply 12 (parent 11) give [11, 12]. Comment 12 is labelled
     * with 11's author, and 11 gets a count of at least 1.
     */
    private fun processServerChildren(
        parent: UICommentModel,
        children: List<UICommentModel>
    ): List<UICommentModel> {
        if (children.isEmpty()) return emptyList()

        val allDescendants = mutableListOf<UICommentModel>()
        fun collectAll(list: List<UICommentModel>) {
            list.forEach { 
                // The copy is stored without children, so each descendant appears exactly once in
                // the flat list.
                allDescendants.add(it.copy(children = emptyList())) // Сразу в Flat
                if (it.children.isNotEmpty()) collectAll(it.children)
            }
        }
        collectAll(children)

        // Мапа всех участников ветки
        val allNodesInBranch = (listOf(parent) + allDescendants).associateBy { it.id }
        
        // Считаем реальное число потомков для каждого узла на основе переданного списка
        val descendantCounts = allDescendants
            .filter { it.parentId != 0 }
            .groupingBy { it.parentId }
            .eachCount()

        // A parent id that is not in this page gives an empty name rather than a failure.
        return allDescendants.map { comment ->
            // Имя автора, которому отвечают, нужно только для ответов не на корневой комментарий
            val parentAuthor = if (comment.parentId == 0 || comment.parentId == parent.id) {
                ""
            } else {
                allNodesInBranch[comment.parentId]?.let { 
                    "${it.author.firstName} ${it.author.lastName}".trim() 
                } ?: ""
            }

            // Taking the larger value keeps the server's count when this page holds fewer replies
            // than the server reported.
            val finalChildrenCount = maxOf(
                comment.childrenCount,
                descendantCounts.getOrDefault(comment.id, 0)
            )
            comment.copy(

                children = emptyList(),

                parentAuthorName = parentAuthor,

                childrenCount = finalChildrenCount
            )
        }.sortedWith(
            compareBy<UICommentModel> { it.isMy }.thenBy { it.id }
        )
    }

    /**
     * Merges a page with the local list after a send or on page 1. Local roots missing from the
     * page are kept and placed first. Server roots follow, and for a root present on both sides
     * the local-only children are added to the server ones and then re-sorted. A null or empty
     * local list returns the flattened page as it is.
     */
    private fun mergeComments(
        currentList: List<UICommentModel>?,
        serverList: List<UICommentModel>
    ): List<UICommentModel> {
        val normalizedServerList = flattenServerComments(serverList)

        if (currentList.isNullOrEmpty()) return normalizedServerList
        val serverIds = normalizedServerList.map { it.id }.toSet()
        // This keeps a comment that was inserted locally but is not yet in the page, so it does
        // not disappear when the reload arrives.
        val uniqueStateComments = currentList.filter { !serverIds.contains(it.id) }
        return (uniqueStateComments + normalizedServerList.map { serverRoot ->
            val stateRoot = currentList.find { it.id == serverRoot.id }
            if (stateRoot != null) {
                val serverChildrenIds = serverRoot.children.map { it.id }.toSet()
                val uniqueStateChildren = stateRoot.children.filter { !serverChildrenIds.contains(it.id) }
                
                // Теперь дети с сервера гарантированно Flat, и локальные uniqueStateChildren тоже Flat.
                val combinedChildren = (uniqueStateChildren + serverRoot.children).distinctBy { it.id }
                
                serverRoot.copy(
                    children = combinedChildren.sortedWith(
                        compareBy<UICommentModel> { it.isMy }.thenBy { it.id }
                    )
                )
            } else serverRoot
        }).distinctBy { it.id }
    }

    /**
     * Navigates to this same screen for another contest, by id.
     */
    fun onDetailClicked(id: Long) {
        setNavigate(toDestination(
            ContestDetailFragmentDirections.actionContestDetailFragmentSelf(id)
        ))
    }

    /**
     * An empty slug does nothing.
     */
    fun onDetailClicked(slug: String) {
        if (slug.isEmpty()) return
        setNavigate(toDestination(
            ContestDetailFragmentDirections.actionContestDetailFragmentSelf2(slug = slug)
        ))
    }
    
    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * An id of 0 is ignored, so no forecaster screen opens.
     */
    fun toForecaster(id: Int, name: String) {
        if (id == 0) return
        setNavigate(toDestination(ContestDetailFragmentDirections.actionContestDetailFragmentToForecasterFragment(id.toLong(), name)))
    }

    fun toPersonalWebView() {
        setNavigate(toDestination(ContestDetailFragmentDirections.actionContestDetailFragmentToPersonalDataWebView()))
    }

    /**
     * The link is made from the constructor id, not from the loaded contest, so it works before
     * the detail arrives.
     */
    fun clickSponsor() {
        viewModelScope.launch {
            _getSponsorClick.emit(createReferralSystemLinkUseCase.invoke(LinkType.CONTEST, contestId = id))
        }
    }

    /**
     * id is passed as the contest id, and pos is always 0.
     */
    fun toEvent(
        id: Int,
        eeId: Int, // external_event_id
        source: Int
    ) {
        setNavigate(toDestination(ContestDetailFragmentDirections.actionContestDetailFragmentToEventFragment(
            eeId = eeId,
            source = source,
            pos = 0,
            id = id
        )))
    }

    /**
     * Requires a login. When logged in, an event with id 0 is ignored. Otherwise the outcome
     * selection opens with the loaded contest's id, or 0 if none is loaded; only the event's id is
     * used.
     */
    fun addForecast (event: UIEventModel) {
        val accessToken = getUserDataUseCase.invoke().accessToken
        if (accessToken.isEmpty()) {
            toLogin()
            return
        } else if (event.id != 0) {
            val isContest = NavigatedFrom.FROM_CONTEST
            setNavigate(toDestination(
                ContestDetailFragmentDirections.actionContestDetailFragmentToSelectOutcomeFragment(
                    isContest,
                    _contestDetail.value?.id?.toInt() ?: 0
                )
            ))
        }
    }

    fun navigateToALlContests() {
        setNavigate(toDestination(ContestDetailFragmentDirections.actionContestDetailFragmentToContestsFragment()))
    }

    /**
     * Emits whatever uri the last contest load stored, and nothing has been stored before the
     * first load succeeds.
     */
    fun share() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }
}
