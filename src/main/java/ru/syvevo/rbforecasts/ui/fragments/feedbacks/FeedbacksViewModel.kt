/*
 * Loads one bookmaker's details and a paged list of its feedbacks, and exposes both as StateFlows.
 * It also handles sort changes, like and dislike votes, sharing and navigation. The init block
 * starts the bookmaker request and the first page. getFeedbacks appends each later page, while a
 * sort change goes through getFeedbacksAfterFilter and replaces the list from page 1. Both paths
 * share currentPage, isEndReached and isLoading. Each failure is passed to errorHandlerUseCase
 * with a callback that re-runs the same request, and the result goes to setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCase
import ru.syvevo.domain.usecases.GetFeedbackPagingUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LikeFeedbackUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.feedbacks.bottomSheet.FeedbacksSortDate

/**
 * bookmakerId is used both as the feedback request id and inside its "post:" filter string, and it
 * is converted to Int for the details request.
 */
@KoinViewModel
class FeedbacksViewModel(
    private val bookmakerId: Long,
    private val bookmakerInfoUseCase: GetBookmakerDetailUseCase,
    private val feedbackPagingUseCase: GetFeedbackPagingUseCase,
    internal val likeFeedbackUseCase: LikeFeedbackUseCase,
    internal val dislikeFeedbackUseCase: DislikeFeedbackUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * Set after every successful page load. With a limit of 10, a page of 7 items sets it true,
     * but a full page of 10 leaves it false, so one more request is allowed even if that page
     * comes back empty.
     */
    var isEndReached = false

    companion object {
        private const val FEEDBACK_LIMIT = 10
    }

    /**
     * Null until a sort is chosen. It is sent as an empty string through orEmpty().
     */
    private var currentSort: String? = null

    private val _bookmaker = MutableStateFlow<UIBookmakerReviewModel?>(null)
    val bookmaker = _bookmaker.asStateFlow()

    /**
     * This has no replay, so a share URI emitted while nothing collects is not kept.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()
    /**
     * Empty until the bookmaker details load. Sharing before that emits an empty string.
     */
    private var sharedUri: String = ""

    private val _currentSortDate = MutableStateFlow(FeedbacksSortDate.NEW)
    val currentSortDate = _currentSortDate.asStateFlow()

    /**
     * Holds the next page to request. It starts at 1, and each successful load moves it one past
     * the page that was loaded.
     */
    private var currentPage = 1

    /**
     * Null means nothing has loaded yet. getFeedbacks uses that to choose between setting the list
     * and appending to it.
     */
    private val _feedbacks = MutableStateFlow<List<UIFeedbackModel>?>(null)
    val feedbacks = _feedbacks.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Replaces the whole list instead of appending. On success currentPage moves past the loaded
     * page and isEndReached is updated.
     */
    private fun getFeedbacksAfterFilter(
        repeatCount: Long = 0,
        sort: String?,
        page: Int,
    ) {
        feedbackPagingUseCase.execute(
            limit = FEEDBACK_LIMIT,
            page = page,
            sort = sort.orEmpty(),
            filter = "post:$bookmakerId",
            id = bookmakerId,
            repeatCount = repeatCount,
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { feedbackList ->
                _isLoading.value = false
                currentPage = page + 1
                isEndReached = feedbackList.size < FEEDBACK_LIMIT
                _feedbacks.emit(feedbackList)
                setApiException.emitIfRetry(repeatCount = repeatCount)
            },
            onError = { exception ->
                _isLoading.value = false
                val uiError = errorHandlerUseCase.invoke(
                    throwable = exception,
                    repeatEvent = { type ->
                        getFeedbacksAfterFilter(repeatCount = type.getRepeatCount(), sort = sort, page = page)
                    }
                )
                setApiException.emit(uiError)
            },
            onStart = {
                _isLoading.value = true
            }
        )
    }

    /**
     * The default sort is read from currentSort on every call, so pages loaded after a sort change
     * keep that sort. The request uses currentPage as it is when the call is made.
     */
    fun getFeedbacks(repeatCount: Long = 0, sort: String? = currentSort) {
        feedbackPagingUseCase.execute(
            limit = FEEDBACK_LIMIT,
            page = currentPage,
            sort = sort.orEmpty(),
            filter = "post:$bookmakerId",
            id = bookmakerId,
            repeatCount = repeatCount
        ).subscribe(
            scope = viewModelScope,
            onSuccess = { feedbacks ->
                _isLoading.value = false
                currentPage++
                isEndReached = feedbacks.size < FEEDBACK_LIMIT
                if (_feedbacks.value == null) _feedbacks.emit(feedbacks)
                else _feedbacks.update { list -> list?.plus(feedbacks) }
                setApiException.emitIfRetry(repeatCount = repeatCount)
            },
            onError = { exception ->
                _isLoading.value = false
                val uiError = errorHandlerUseCase.invoke(
                    throwable = exception,
                    repeatEvent = { type -> getFeedbacks(repeatCount = type.getRepeatCount(), sort = sort) }
                )
                setApiException.emit(uiError)
            },
            onStart = {
                _isLoading.value = true
            }
        )

    }

    /**
     * These two requests run independently, and either can finish first.
     */
    init {
        getBookmakerInfo(id = bookmakerId)
        getFeedbacks()
    }

    /**
     * A retry calls this again with the same id and the repeat count taken from the error type.
     */
    private fun getBookmakerInfo(id: Long, repeatCount: Long = 0) {
        bookmakerInfoUseCase(id = id.toInt(), repeatCount = repeatCount).subscribe(
            scope = viewModelScope,
            onSuccess = {
                sharedUri = "${it.uri}all-feedbacks/"
                _bookmaker.value = it
                setApiException.emitIfRetry(repeatCount = repeatCount)
            },
            onError = { exception ->
                val uiError = errorHandlerUseCase.invoke(
                    throwable = exception,
                    repeatEvent = { type -> getBookmakerInfo(id = id, repeatCount = type.getRepeatCount()) }
                )
                setApiException.emit(uiError)
            }
        )
    }

    /**
     * Applies the vote locally first, then sends it, then replaces the counts with the server's
     * result, or restores them on failure.
     */
    fun toggleVote(id: Long, clickedType: VoteType) {
        // Does nothing if no list has loaded or no item has this id.
        val currentList = _feedbacks.value ?: return
        val targetItem = currentList.find { it.id == id } ?: return
        val currentLikes = targetItem.likes
        val currentUserLike = currentLikes.userLike

        // Clicking the vote the user already gave clears it to 0. Otherwise the clicked vote
        // replaces it.
        val newUserLike = when (clickedType) {
            VoteType.LIKE -> if (currentUserLike == 1) 0 else 1
            VoteType.DISLIKE -> if (currentUserLike == -1) 0 else -1
        }

        // Example: userLike 1, likes 5, dislikes 2. Clicking LIKE gives 0, 5+0-1=4 and 2. Clicking
        // DISLIKE instead gives -1, 4 and 3. Counts are clamped at 0 below.
        val newLikesCount = currentLikes.likes + (if (newUserLike == 1) 1 else 0) - (if (currentUserLike == 1) 1 else 0)
        val newDislikesCount = currentLikes.dislikes + (if (newUserLike == -1) 1 else 0) - (if (currentUserLike == -1) 1 else 0)

        // Optimistic update; the old likes are restored if the request fails
        updateFeedbackInList(id, UILikesModel(newUserLike, newLikesCount.coerceAtLeast(0), newDislikesCount.coerceAtLeast(0)))

        // currentUserLike and currentLikes are captured before the optimistic update, so the
        // request choice and the rollback both use the state from before the click.
        viewModelScope.launch {
            try {
                val updatedFromApi = when (clickedType) {
                    // When the click clears an existing vote, unVote is called; otherwise vote is
                    // called with the clicked type's apiValue.
                    VoteType.LIKE -> if (currentUserLike == 1) dislikeFeedbackUseCase.unVote(id) else likeFeedbackUseCase.vote(id, clickedType.apiValue)
                    VoteType.DISLIKE -> if (currentUserLike == -1) dislikeFeedbackUseCase.unVote(id) else likeFeedbackUseCase.vote(id, clickedType.apiValue)
                }
                updateFeedbackInList(id, updatedFromApi)
            } catch (e: Throwable) {
                // The captured pre-click counts are restored before the error is reported. A retry
                // re-runs toggleVote, so it starts again from this restored state.
                updateFeedbackInList(id, currentLikes)
                val uiError = errorHandlerUseCase.invoke(
                    throwable = e,
                    repeatEvent = { toggleVote(id, clickedType) }
                )
                setApiException.emit(uiError)
            }
        }
    }

    /**
     * Only the item with a matching id changes. A null list stays null.
     */
    internal fun updateFeedbackInList(id: Long, updatedLikes: UILikesModel) {
        _feedbacks.update { list ->
            list?.map { feedback ->
                if (feedback.id == id) {
                    // Copying the existing likes model keeps any fields other than these three
                    // unchanged.
                    feedback.copy(likes = feedback.likes.copy(
                        userLike = updatedLikes.userLike,
                        likes = updatedLikes.likes,
                        dislikes = updatedLikes.dislikes
                    ))
                } else feedback
            }
        }
    }

    /**
     * The sort emission runs in a coroutine, while the reload below starts right away.
     */
    fun setCurrentDate(date: FeedbacksSortDate) {
        viewModelScope.launch {
            _currentSortDate.emit(date)
        }
        // Storing the sort makes later getFeedbacks pages use it through its default argument.
        currentSort = date.eventName
        // The list is reloaded from the first page under the new sort.
        getFeedbacksAfterFilter(sort = date.eventName, page = 1)
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * Shares the feedback page address built from the bookmaker uri with "all-feedbacks/" added.
     */
    fun shareButtonCLick() {
        viewModelScope.launch { _currentUri.emit(sharedUri) }
    }

    fun navigateToForecaster(forecaster: String) {
        // The forecaster name is put into the deep link path without encoding, followed by
        // ",empty".
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$forecaster,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun toCreateReview(id: Long) {
        // An empty access token is treated as not logged in, so the user is sent to login instead
        // of the review screen.
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
            return
        }
        setNavigate(FeedbacksFragmentDirections.actionFeedbacksFragmentToCreateReviewFragment(id).toDestination())
    }

    /**
     * Builds a login deep link whose path carries LoginState.FROM_OTHER_PAGE and
     * NavigationPath.Ignore, separated by a comma.
     */
    private fun toLogin(){
        val navItem = NavigationPath.Ignore
        val navEvent = NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},$navItem"))
        setNavigate(navEvent)
    }
}
