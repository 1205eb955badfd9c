/*
 * Loads a contest's user results page by page and publishes them through resultsAmp as one growing
 * list. An auth-state check runs on creation and after server errors; once a contest slug is set,
 * a successful check reloads from page 1. getResults stores the slug, tour and type, which
 * getMoreResults, updatePage and that reload then reuse. Each page's result is merged with the
 * earlier pages, and a "show more" placeholder is appended when more results remain.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.contests.defaultForecaster
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

@KoinViewModel
class ContestResultsViewModel(
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val getUserCompetitionsUseCase: GetUserCompetitionsUseCase,
    private val metric: Metric
) : BaseViewModel() {
    companion object {
        /**
         * Page size: a page shorter than this is taken as the last one.
         */
        private const val PAGE_LIMIT = 15
        private const val SHOW_MORE_ITEM_ID = -1
    }

    /**
     * Only page-1 requests cancel this job; a later page simply replaces the reference.
     */
    private var getUserCompetitionsJob: Job? = null
    private var contestSlug: String = ""
    private var contestTourId: Long? = null
    private var contestType: Int = 0
    /**
     * Page to request next; moved back after a failed page so it can be retried.
     */
    private var currentPage = 1
    /**
     * Accumulated rows, which may end with the placeholder item.
     */
    private var currentList = listOf<UiUserCompetitions>()

    /**
     * Stays null until the first page arrives.
     */
    private val _resultsAmp = MutableStateFlow<List<UiUserCompetitions>?>(null)
    val resultsAmp: StateFlow<List<UiUserCompetitions>?> = _resultsAmp.asStateFlow()

    init {
        getAuthState()
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    private fun getUserCompetitions(
        slug: String,
        tour: Long? = null,
        type: Int,
        page: Int = currentPage,
        repeatCount: Long = 0
    ) {
        // Starting over drops any page still loading, so stale rows cannot be merged into a fresh
        // list.
        if (page == 1) {
            getUserCompetitionsJob?.cancel()
        }

        // A tour of zero or below is sent as no tour.
        val targetTour = if (tour != null && tour > 0) tour else null

        getUserCompetitionsJob = getUserCompetitionsUseCase.invoke(
            page = page,
            contestSlug = slug,
            type = type,
            tour = targetTour,
            repeatCount = repeatCount,
        ).subscribe(viewModelScope, {
            // Items with SHOW_MORE_ITEM_ID are removed before merging so an earlier placeholder
            // does not end up in the middle of the list.
            val loadedList = if (page == 1) listOf() else currentList.filter { it.id != SHOW_MORE_ITEM_ID }
            val list = it.filter { it.id != SHOW_MORE_ITEM_ID }
            val mergedList = (loadedList + list).distinctBy { it.id }
            // The total is read from the first row; an empty page gives 0, so no placeholder is
            // added.
            val total = it.firstOrNull()?.total ?: 0
            // A "show more" placeholder is appended while the server still has more results
            val hasShowMore = total > mergedList.size && list.size >= PAGE_LIMIT
            val resultList = mergedList.toMutableList()
            if (hasShowMore) {
                resultList.add(defaultForecaster)
            }
            currentList = resultList
            setApiException.emitIfRetry(repeatCount)
            _resultsAmp.emit(currentList)
        }, {
            // A failed later page is requested again on the next "show more".
            if (page > 1 && currentPage == page) {
                // The currentPage check leaves the counter alone if another page was requested
                // after this one.
                currentPage = page - 1
            }
            val error = errorHandlerUseCase.invoke(
                it,
                UIErrorTypeDestination.FROM_MAIN_TABS
            ) { type ->
                when (type) {
                    // A server error re-runs the auth check with repeat count 2, which reloads
                    // page 1 on success.
                    ExceptionType.SERVER_ERROR -> getAuthState(2)
                    else -> {}
                }
            }
            setApiException.emit(error)
        })
    }

    private fun getAuthState(repeatCount: Long = 0) {
        getUpdatedAuthStateUseCase.getAuthState(
            repeatCount
        ).subscribe(viewModelScope, {
            // Before getResults has set a slug, the auth check loads nothing.
            if (contestSlug.isNotEmpty()) {
                updatePage()
            }
            setApiException.emitIfRetry(repeatCount)
        }, {
            val error = errorHandlerUseCase.invoke(
                it,
                UIErrorTypeDestination.FROM_MAIN_TABS
            ) { type ->
                when (type) {
                    ExceptionType.SERVER_ERROR -> getAuthState(2)
                    else -> {}
                }
            }
            setApiException.emit(error)
        })
    }

    fun getResults(tId: Long? = null, contestSlug: String, type: Int, isUpdate: Boolean = false) {
        this.contestSlug = contestSlug
        contestType = type
        // Normalised here so the stored tour is either positive or null.
        contestTourId = if (tId != null && tId > 0L) tId else null
        // isUpdate discards the merged rows so the request starts again at page 1.
        if (isUpdate) {
            currentList = listOf()
            currentPage = 1
        }
        getUserCompetitions(contestSlug, contestTourId, type, currentPage)
    }

    @Synchronized
    fun getMoreResults() {
        // The counter moves before the request, so the next page is fetched with the stored
        // contest parameters.
        currentPage += 1
        getResults(contestTourId, contestSlug, contestType)
    }

    fun updatePage() {
        currentPage = 1
        currentList = listOf()
        // Passing true also resets the list inside getResults, and the page-1 request cancels any
        // running load.
        getResults(contestTourId, contestSlug, contestType,true)
    }
}
