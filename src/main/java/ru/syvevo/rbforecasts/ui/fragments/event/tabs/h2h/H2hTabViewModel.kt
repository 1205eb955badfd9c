/*
 * Holds the head-to-head and recent-match lists for an event tab and exposes them as flows. The
 * setup methods take the first batch from the caller and reset paging. The "more" methods fetch
 * further pages through the use cases with subscribe in viewModelScope, add only items with new
 * ids and rebuild the emitted list. A rebuilt list can end with a placeholder item whose id is
 * negative. currentTeam picks which team's cached matches and limit feed lastMatches, and
 * setCurrentTeam switches it.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.h2h

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.event.UIAllData
import ru.syvevo.domain.model.event.UIAllEvents
import ru.syvevo.domain.model.event.UIDataTeamsMeeting
import ru.syvevo.domain.usecases.GetH2hMatchesUseCase
import ru.syvevo.domain.usecases.GetLastMatchesUseCase
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class H2hTabViewModel(
    private val getLastMatchesUseCase: GetLastMatchesUseCase,
    private val getH2hMatchesUseCase: GetH2hMatchesUseCase,
    private val metric: Metric,
) : BaseViewModel() {

    /**
     * Only positive totals overwrite this, so a zero total from the caller or the server keeps the
     * previous count.
     */
    private var totalH2HCount = 0

    private val _h2hMatches = MutableStateFlow<List<UIDataTeamsMeeting>?>(null)
    val h2hMatches: StateFlow<List<UIDataTeamsMeeting>?> = _h2hMatches.asStateFlow()

    private val _lastMatches = MutableStateFlow<List<UIAllEvents>?>(null)
    val lastMatches: StateFlow<List<UIAllEvents>?> = _lastMatches.asStateFlow()

    private val _allMatchesStats = MutableStateFlow<List<UIDataTeamsMeeting>?>(null)
    val allMatchesStats: StateFlow<List<UIDataTeamsMeeting>?> = _allMatchesStats.asStateFlow()

    /**
     * A replay of 10 lets a collector that subscribes later still receive the recent flags emitted
     * with tryEmit.
     */
    private val _emptyPersonalMatches = MutableSharedFlow<Boolean>(replay = 10)
    val emptyPersonalMatches: SharedFlow<Boolean> = _emptyPersonalMatches.asSharedFlow()

    private val _emptyLastMatches = MutableSharedFlow<Boolean>(replay = 10)
    val emptyLastMatches: SharedFlow<Boolean> = _emptyLastMatches.asSharedFlow()

    /**
     * With no replay, an emission made while nothing is collecting is lost.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess: SharedFlow<Boolean> = _fakeUpdatingProcess.asSharedFlow()

    companion object {
        const val DEFAULT_ROW_COUNT = 5
    }

    private var allH2HMatches = mutableListOf<UIDataTeamsMeeting>()
    private var h2hMatchesCurrentLimit = DEFAULT_ROW_COUNT
    /**
     * The last-match limits start at 10 because setLastMatches subtracts DEFAULT_ROW_COUNT, so the
     * first display shows up to 5 items.
     */
    private var homeLastMatchesCurrentLimit = DEFAULT_ROW_COUNT * 2
    private var guestLastMatchesCurrentLimit = DEFAULT_ROW_COUNT * 2

    /**
     * The data passed to setupLastMatches counts as page 1, so the first fetch for each team asks
     * for page 2.
     */
    private var homeCurrentPage = 2
    private var guestCurrentPage = 2
    private var h2hCurrentPage = 1

    private var homeTeamLastMatches: MutableList<UIAllEvents> = mutableListOf()
    private var guestTeamLastMatches: MutableList<UIAllEvents> = mutableListOf()

    private var currentTeam: H2HTeam = H2HTeam.HOME_TEAM

    private var haveMoreH2H = true

    fun setupH2HMatches(
        h2hMatches: List<UIDataTeamsMeeting>,
        totalCount: Int = 0,
        haveMore: Boolean = true
    ) {
        // Empty input only raises the empty flag and returns, leaving any earlier list, count and
        // page as they were.
        if (h2hMatches.isEmpty()) {
            _emptyPersonalMatches.tryEmit(true)
            return
        }

        if (totalCount > 0) {
            totalH2HCount = totalCount
        }
        haveMoreH2H = haveMore
        // Resetting to 1 makes the next getMoreH2HMatches request page 2.
        h2hCurrentPage = 1
        allH2HMatches.clear()
        allH2HMatches.addAll(h2hMatches)
        updateH2HMatchesUI()
        // Stats receive a copy without the -1 placeholder.
        _allMatchesStats.tryEmit(allH2HMatches.toList())
    }

    fun getMoreH2HMatches(matchId: Int = 0, sportSlug: String = "", league: String? = null) {
        // Without a match id or sport slug no request is made, and the current list is emitted
        // again.
        if (matchId == 0 || sportSlug.isEmpty()) {
            h2hMatchesCurrentLimit += DEFAULT_ROW_COUNT
            updateH2HMatchesUI()
            return
        }

        // The page is captured before the request, and h2hCurrentPage only advances on success, so
        // a failed request retries the same page.
        val pageToFetch = h2hCurrentPage + 1

        subscribe(
            getH2hMatchesUseCase.invoke(
                matchId,
                sportSlug,
                league,
                pageToFetch,
                DEFAULT_ROW_COUNT
            ),
            viewModelScope,
            { h2hData ->
                h2hCurrentPage = pageToFetch

                val newMatches = h2hData.data
                if (newMatches.isNotEmpty()) {
                    // Deduplication is by id: if ids 1, 2 and 3 are loaded and the page returns 3
                    // and 4, only 4 is added.
                    val existingIds = allH2HMatches.map { it.id }.toSet()
                    val uniqueMatches = newMatches.filterNot { it.id in existingIds }
                    allH2HMatches.addAll(uniqueMatches)
                }

                if (h2hData.stats.total > 0) {
                    totalH2HCount = h2hData.stats.total
                }
                // haveMoreH2H turns false once a page comes back empty.
                haveMoreH2H = h2hData.data.isNotEmpty()

                updateH2HMatchesUI()
            },
            { updateH2HMatchesUI() }
        )
    }

    private fun updateH2HMatchesUI() {
        val newList = allH2HMatches.toMutableList()
        // The -1 placeholder is appended while more pages may exist or the known total exceeds the
        // loaded count. For example, with a total of 12 and 10 loaded, it appears even when
        // haveMoreH2H is false.
        if (haveMoreH2H || totalH2HCount > newList.size) {
            newList.add(UIDataTeamsMeeting(-1))
        }
        _h2hMatches.tryEmit(newList)
    }

    fun setupLastMatches(lastMatches: List<UIAllData>) {
        // The first entry feeds the home team and the last feeds the guest team, so a one-element
        // list gives both teams the same data.
        val firstTeamData = lastMatches.firstOrNull()
        val secondsTeamData = lastMatches.lastOrNull()

        // The list counts as empty when it has no entries or both teams' data is null or empty. In
        // that case the caches and pages are not reset.
        if (lastMatches.isEmpty() ||
            (firstTeamData?.data.isNullOrEmpty() && secondsTeamData?.data.isNullOrEmpty())
        ) {
            _emptyLastMatches.tryEmit(true)
            return
        } else {
            _emptyLastMatches.tryEmit(false)
        }

        // Both teams are reset together, so any pages already loaded for the other team are
        // discarded too.
        homeTeamLastMatches.clear()
        guestTeamLastMatches.clear()
        homeCurrentPage = 2
        guestCurrentPage = 2
        homeLastMatchesCurrentLimit = DEFAULT_ROW_COUNT * 2
        guestLastMatchesCurrentLimit = DEFAULT_ROW_COUNT * 2

        firstTeamData?.data?.let { homeTeamLastMatches.addAll(it) }
        secondsTeamData?.data?.let { guestTeamLastMatches.addAll(it) }

        updateLastMatchesUI()
    }

    fun getMoreLastMatches(eventSlug: String, id: Int, teamId: Int, sportId: Int) {
        // The size includes any placeholder, so 5 matches plus the button gives 6 / 5 = 1.
        val eventNumber = _lastMatches.value?.size.orDefault() / DEFAULT_ROW_COUNT

        val params = mapOf(
            "post_id" to id.toString(),
            "event_number" to eventNumber.toString(),
            "version" to "previous_matches"
        )

        metric.logEvent("watch_all", params)

        // The team is captured at request time so the response is stored for the team that asked.
        // The redraw afterwards still uses whichever team is current then.
        val requestTeam = currentTeam
        val currentPage = if (requestTeam == H2HTeam.HOME_TEAM) homeCurrentPage else guestCurrentPage

        subscribe(
            getLastMatchesUseCase.invoke(
                eventSlug,
                currentPage,
                teamId,
                sportId
            ),
            viewModelScope,
            {
                // Only the first entry of the response's all list is read.
                val newMatches = it.data.all.firstOrNull()?.data.orEmpty()

                if (newMatches.isNotEmpty()) {
                    if (requestTeam == H2HTeam.HOME_TEAM) {
                        // The page advances only when the response has matches, so an empty page
                        // is requested again next time.
                        homeCurrentPage++

                        val uniqueMatches =
                            newMatches.filter { it.id !in homeTeamLastMatches.map { it.id } }

                        if (uniqueMatches.isNotEmpty()) {
                            homeTeamLastMatches.addAll(uniqueMatches)

                            // The limit grows by the number of new matches, so each of them
                            // becomes visible.
                            homeLastMatchesCurrentLimit += uniqueMatches.size
                        }
                    } else {
                        guestCurrentPage++

                        val uniqueMatches =
                            newMatches.filter { it.id !in guestTeamLastMatches.map { it.id } }

                        if (uniqueMatches.isNotEmpty()) {
                            guestTeamLastMatches.addAll(uniqueMatches)

                            guestLastMatchesCurrentLimit += uniqueMatches.size
                        }
                    }
                }

                updateLastMatchesUI()
            },
            { updateLastMatchesUI() }
        )
    }

    fun setCurrentTeam(team: H2HTeam, lastMatches: List<UIAllData>) {
        this.currentTeam = team

        when (team) {
            H2HTeam.HOME_TEAM -> {
                // An empty cache is rebuilt from the passed data through setupLastMatches, which
                // also resets the other team.
                if (homeTeamLastMatches.isEmpty())
                    setupLastMatches(lastMatches)
                else
                    setLastMatches(homeTeamLastMatches, homeLastMatchesCurrentLimit)
            }

            H2HTeam.GUEST_TEAM -> {
                if (guestTeamLastMatches.isEmpty())
                    setupLastMatches(lastMatches)
                else
                    setLastMatches(guestTeamLastMatches, guestLastMatchesCurrentLimit)
            }
        }
    }

    private fun updateLastMatchesUI() {
        setLastMatches(
            currentMatches = if (currentTeam == H2HTeam.HOME_TEAM) homeTeamLastMatches else guestTeamLastMatches,
            currentLimit = if (currentTeam == H2HTeam.HOME_TEAM) homeLastMatchesCurrentLimit else guestLastMatchesCurrentLimit
        )
    }

    private fun setLastMatches(
        currentMatches: List<UIAllEvents>, currentLimit: Int,
    ) {
        // takeCount is the limit minus 5, never below 0. For example, a limit of 10 shows 5 items,
        // and after 3 new matches a limit of 13 shows 8.
        val takeCount = (currentLimit - DEFAULT_ROW_COUNT).coerceAtLeast(0)
        val newList = mutableListOf<UIAllEvents>()

        if (currentMatches.size > takeCount) {
            newList.addAll(currentMatches.take(takeCount))
        } else {
            newList.addAll(currentMatches)
        }

        // Placeholder item for the "show more" button, id depends on the team
        if (currentMatches.size >= takeCount && takeCount >= DEFAULT_ROW_COUNT) {
            // The id is -100 minus the team's ordinal, so each team's placeholder has a distinct
            // id.
            val moreButtonId = -100 - currentTeam.ordinal
            newList.add(UIAllEvents(moreButtonId))
        }

        _lastMatches.value = newList
    }

    /**
     * Emits true, waits DELAY_1000, then emits false. No data is fetched or changed.
     */
    fun fakeUpdating() {
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }
}
