/*
 * Backs the feedback screen for one app. It loads the app's details and pages of its feedbacks,
 * and exposes them as flows the screen collects. init starts both loads. getFeedbacks appends the
 * page at currentPage, while setCurrentDate restarts at page 1 with a new sort and replaces the
 * list through getFeedbacksAfterFilter. A vote changes the list at once, then takes the server's
 * counts or rolls back on failure. Each failed call goes through errorHandlerUseCase, whose
 * callback re-runs the same call with a repeat count.
 */
package ru.syvevo.rbforecasts.ui.fragments.feedbacks

import android.util.Log

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.feedbacks.UIFeedbackModel
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAppInfoUseCase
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

@KoinViewModel
class FeedbacksAppViewModel(
    private val appId: Long,
    private val bookmakerInfoUseCase: GetBookmakerDetailUseCase,
    private val getAppInfoUseCase: GetAppInfoUseCase,
    private val feedbackPagingUseCase: GetFeedbackPagingUseCase,
    private val likeFeedbackUseCase: LikeFeedbackUseCase,
    private val dislikeFeedbackUseCase: DislikeFeedbackUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * Stays null until getAppInfo succeeds.
     */
    private val _app = MutableStateFlow<UIAppsModel?>(null)
    val app = _app.asStateFlow()

    /**
     * Has no replay, so a uri emitted while nothing collects is not kept for a later collector.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()
    /**
     * Set from the loaded app's uri, so a share before the app loads emits the initial value.
     */
    private var sharedUri = ""

    private val _currentSortDate = MutableStateFlow(FeedbacksSortDate.NEW)
    val currentSortDate = _currentSortDate.asStateFlow()

    /**
     * The number of the next page to request. It advances only on a successful load, so a failed
     * page is asked for again under the same number.
     */
    private var currentPage = 1

    /**
     * Null means no page has arrived yet, which getFeedbacks uses to tell the first page from
     * later ones.
     */
    private val _feedbacks = MutableStateFlow<List<UIFeedbackModel>?>(null)
    val feedbacks = _feedbacks.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Null until a sort date is chosen, and sent as an empty string through orEmpty.
     */
    private var currentSort: String? = null

    /**
     * True once a page returns fewer than FEEDBACK_LIMIT items; for example, a page of 7 sets it,
     * a page of 10 leaves it false.
     */
    var isEndReached = false

    companion object {
        private const val FEEDBACK_LIMIT = 10
    }

    /**
     * Both requests are launched at once; neither waits for the other.
     */
    init {
        getAppInfo(appId)
        getFeedbacks()
    }

    /**
     * Replaces the whole list with one page. On success currentPage moves past the loaded page and
     * isEndReached is updated.
     */
    private fun getFeedbacksAfterFilter(
        repeatCount: Long = 0,
        sort: String?,
        page: Int
    ) {
        subscribe(
            feedbackPagingUseCase.execute(
                limit = FEEDBACK_LIMIT,
                page = page,
                sort = sort.orEmpty(),
                filter = "post:$appId",
                id = appId,
                repeatCount = repeatCount
            ),
            viewModelScope,
            {
                _isLoading.value = false
                // Setting page + 1 rather than incrementing keeps paging consistent after a reset:
                // loading page 1 here makes the next getFeedbacks request page 2.
                currentPage = page + 1
                isEndReached = it.size < FEEDBACK_LIMIT
                // Replaces the whole list, dropping pages loaded under the previous sort.
                _feedbacks.emit(it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            {
                _isLoading.value = false
                // The retry keeps the same sort and page, so a retried reset still starts from
                // that page.
                getSetApiException().emit(errorHandlerUseCase(it){ type ->
                    getFeedbacksAfterFilter(getRepeatCount(type), sort, page)
                })
            },
            {
                _isLoading.value = true
            }
        )
    }

    fun getFeedbacks(
        repeatCount: Long = 0,
        sort: String? = currentSort
    ) {
        subscribe(
            feedbackPagingUseCase.execute(
                limit = FEEDBACK_LIMIT,
                page = currentPage,
                sort = sort.orEmpty(),
                filter = "post:$appId",
                id = appId,
                repeatCount = repeatCount
            ),
            viewModelScope,
            {
                _isLoading.value = false
                currentPage++
                isEndReached = it.size < FEEDBACK_LIMIT
                // The first page becomes the list; later pages are concatenated, e.g. 10 then 4
                // items gives 14 and sets isEndReached.
                if (_feedbacks.value == null) {
                    _feedbacks.emit(it)
                } else {
                    _feedbacks.update { current ->
                        current?.plus(it)
                    }
                }
                getSetApiException().emitIfRetry(repeatCount)
            },
            {
                _isLoading.value = false
                getSetApiException().emit(errorHandlerUseCase(it){ type ->
                    getFeedbacks(getRepeatCount(type), sort)
                })
            },
            {
                _isLoading.value = true
            }
        )
    }

    private fun getAppInfo(appId: Long, repeatCount: Long = 0) {
        subscribe(
            getAppInfoUseCase(appId.toInt(), repeatCount),
            viewModelScope,
            {
                Log.d("TAG999", "getAppInfo: $it")
                // Kept for shareButtonCLick, which emits it on request.
                sharedUri = it.uri
                _app.value = it
                getSetApiException().emitIfRetry(repeatCount)
            },
            {
                Log.d("TAG999", "getAppInfo: $it")
                getSetApiException().emit(errorHandlerUseCase(it){ type ->
                    getAppInfo(appId, getRepeatCount(type))
                })
            }
        )
    }


    /**
     * Voting is optimistic: the counts change locally before the request, using a snapshot of the
     * old likes taken here. Does nothing if no list is loaded or the id is not in it.
     */
    fun toggleVote(id: Long, clickedType: VoteType) {
        val currentList = _feedbacks.value ?: return
        val targetComment = currentList.find { it.id == id } ?: return

        val currentLikes = targetComment.likes
        val currentVote = currentLikes.userLike

        // Clicking the active vote clears it to 0; otherwise the clicked vote replaces the old
        // one, e.g. a dislike (-1) clicked as LIKE becomes 1.
        val newVote = when (clickedType) {
            VoteType.LIKE -> if (currentVote == 1) 0 else 1
            VoteType.DISLIKE -> if (currentVote == -1) 0 else -1
        }

        val isNewLike = newVote == 1
        val wasLike = currentVote == 1
        // Each delta is new membership minus old. Going from dislike to like gives likesDelta 1
        // and dislikesDelta -1, and coerceAtLeast keeps both counts from going below zero.
        val likesDelta = (if (isNewLike) 1 else 0) - (if (wasLike) 1 else 0)

        val isNewDislike = newVote == -1
        val wasDislike = currentVote == -1
        val dislikesDelta = (if (isNewDislike) 1 else 0) - (if (wasDislike) 1 else 0)

        // Show the vote at once; the old likes are restored if the request fails
        updateFeedbackInList(
            id, UILikesModel(
                newVote,
                ((currentLikes.likes + likesDelta).coerceAtLeast(0)),
                ((currentLikes.dislikes + dislikesDelta).coerceAtLeast(0))
            )
        )


        viewModelScope.launch {
            try {
                // Clicking the active vote sends unVote; any other click sends vote with the
                // type's apiValue.
                val result = when (clickedType) {
                    VoteType.LIKE -> if (currentVote == 1) dislikeFeedbackUseCase.unVote(id) else likeFeedbackUseCase.vote(id, clickedType.apiValue)
                    VoteType.DISLIKE -> if (currentVote == -1) dislikeFeedbackUseCase.unVote(id) else likeFeedbackUseCase.vote(id, clickedType.apiValue)
                }
                // The server's returned counts overwrite the locally computed ones.
                updateFeedbackInList(id, result)
            } catch (e: Throwable) {
                // Restores the snapshot. The retry calls toggleVote again, which recomputes from
                // the restored state.
                updateFeedbackInList(id, currentLikes)
                getSetApiException().emit(
                    errorHandlerUseCase(e) {
                        toggleVote(id, clickedType)
                    }
                )
            }
        }
    }

    /**
     * Changes only the likes fields of the item with this id and leaves the rest of the list as
     * is. Does nothing when the list is null or no item matches.
     */
    private fun updateFeedbackInList(id: Long, updatedLikes: UILikesModel) {
        _feedbacks.update { list ->
            list?.map {
                if (it.id == id) {
                    it.copy(
                        likes = it.likes.copy(
                            userLike = updatedLikes.userLike,
                            likes = updatedLikes.likes,
                            dislikes = updatedLikes.dislikes
                        )
                    )
                } else {
                    it
                }
            }
        }
    }

    fun setCurrentDate(date: FeedbacksSortDate) {
        // The sort flow is emitted in a coroutine, while currentSort is set right away, before the
        // reload starts.
        viewModelScope.launch { _currentSortDate.emit(date) }
        currentSort = date.eventName
        getFeedbacksAfterFilter(
            sort = date.eventName,
            page = 1)

    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * Emits whatever sharedUri holds at the moment of the click.
     */
    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    fun navigateToForecaster(forecaster: String) {
        // The forecaster string is placed unchanged into the path of the deep link.
        val uri =
            "rb-app://ru.syvevo.rbforecasts/forecaster/$forecaster".toUri()
        setNavigate(NavEvent.DeepLink(uri))
    }

    fun toCreateReview(id: Long) {
        // An empty access token is treated as signed out and sends the user to login instead of
        // the review form.
        if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
            toLogin()
            return
        }
        setNavigate(
            FeedbacksAppFragmentDirections.actionFeedbacksAppFragmentToCreateReviewAppFragment(
                id
            ).toDestination()
        )
    }
    private fun toLogin() {
        val path = NavigationPath.Ignore
        // The login link carries the login state and the navigation path, joined by a comma in one
        // path segment.
        setNavigate(NavEvent.DeepLink("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${path}".toUri()))
    }
}
