/*
 * Loads paged contests and discussion comments and exposes them as read-only StateFlows that stay
 * null until the first result arrives. Load failures are mapped by ErrorHandlerUseCase and emitted
 * on setApiException from BaseViewModel. The handler's callback re-runs the failed load with a
 * repeat count, and a later successful load passes that count to emitIfRetry. A separate
 * SharedFlow asks the UI to retry its paging list, and clicks become navigation through
 * setNavigate.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCase
import ru.syvevo.domain.usecases.GetContestsAmpPagingUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.ContestsFragmentDirections
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

@KoinViewModel
class ContestsViewModel(
    private val getContestsAmpPagingUseCase: GetContestsAmpPagingUseCase,
    private val getCommentsForDiscussionUseCase: GetCommentsForDiscussionUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric,
    private val pagingErrorHandler: PagingErrorHandler,
) : BaseViewModel() {

    /**
     * Holds the current contests subscription, so a new getContests call can cancel the previous
     * one and only one pager feeds _pagerContests.
     */
    private var getContestsJob: Job? = null

    /**
     * Null means no PagingData has arrived yet, which lets observers tell "not loaded" apart from
     * an empty page.
     */
    private val _pagerContests = MutableStateFlow<PagingData<UIContestsModel>?>(null)
    val pagerContests = _pagerContests.asStateFlow()

    private val _commentList = MutableStateFlow<List<UICommentModel>?>(null)
    val commentList = _commentList.asStateFlow()

    private val _commentCount = MutableStateFlow<Int?>(null)
    val commentCount = _commentCount.asStateFlow()

    /**
     * Has no replay, so a retry signal sent while nothing is collecting is dropped rather than
     * delivered later.
     */
    private val _retryPagingCall = MutableSharedFlow<Unit>()
    val retryPagingCall = _retryPagingCall.asSharedFlow()

    fun getContests(isActive: Boolean, sportID: Int, repeatCount: Long = 0L) {
        getContestsJob?.cancel()
        // cachedIn keeps the paging stream in viewModelScope, so it can be collected again without
        // restarting the load.
        getContestsJob = getContestsAmpPagingUseCase.execute(sportID, isActive, repeatCount)
            .cachedIn(viewModelScope).subscribe(
                viewModelScope,
                {
                    _pagerContests.emit(it)
                    // Passes the repeat count this load started with, so emitIfRetry can react to
                    // a retry that has now succeeded.
                    setApiException.emitIfRetry(repeatCount)
                }, {
                    // The mapped error is emitted, and the callback restarts the load with
                    // exceptionType.getRepeatCount(). Because getContests cancels the old job
                    // first, the restart replaces the failed subscription.
                    setApiException.emit(errorHandlerUseCase.invoke(it) { exceptionType ->
                        getContests(isActive, sportID, exceptionType.getRepeatCount())
                        if (exceptionType == ExceptionType.INTERNET_ERROR) {
                            // For network errors, the paging list is also told to retry.
                            retryPagingCall()
                        }
                    })
                }
            )
    }

    fun retryPagingCall() {
        // emit suspends, so it runs in a coroutine bound to the ViewModel's lifetime.
        viewModelScope.launch {
            _retryPagingCall.emit(Unit)
        }
    }

    fun handleError(throwable: Throwable) {
        // Handles errors raised by the paging list itself: retries go through retryPagingCall, and
        // mapped exceptions are emitted on setApiException.
        pagingErrorHandler.handleErrors(
            throwable = throwable,
            retryCall = { retryPagingCall() }) { viewModelScope.launch { setApiException.emit(it) } }
    }

    fun setApiExceptionFixedIfNeed() {
        viewModelScope.launch {
            setApiException.emitIfRetry(pagingErrorHandler.repeatCount)
        }
    }

    fun onDetailClicked(id: Long) {
        setNavigate(ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(id).toDestination())
    }

    fun onDetailClicked(slug: String) {
        // An empty slug has no destination, so the click is ignored.
        if (slug.isEmpty()) return
        setNavigate(ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(slug = slug).toDestination())
    }

    fun onDetailClickedForDiscussion(id: Long, commentId: Long, writeComment: Boolean) {
        setNavigate(
            ContestsFragmentDirections.actionContestsFragmentToContestDetailFragment(
                id = id,
                writeComment = writeComment,
                idComment = commentId
            ).toDestination()
        )
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * No Job is kept here, so repeated calls run side by side instead of replacing each other.
     */
    fun getCommentsDiscussion(repeatCount: Long = 0L) {
        getCommentsForDiscussionUseCase.execute(repeatCount = repeatCount)
            .subscribe(viewModelScope, onSuccess = {
                _commentCount.emit(it.pagingData.count)
                _commentList.emit(it.commentList)
                setApiException.emitIfRetry(repeatCount)
            }, onError = {
                setApiException.emit(errorHandlerUseCase.invoke(it) { exceptionType ->
                    when (exceptionType) {
                        // A server error retries once with repeatCount 2, and a network error
                        // retries with the default 0. Other error types do not retry.
                        ExceptionType.SERVER_ERROR -> getCommentsDiscussion(repeatCount = 2L)
                        ExceptionType.INTERNET_ERROR -> getCommentsDiscussion()
                        else -> Unit
                    }
                })
            })
    }
}
