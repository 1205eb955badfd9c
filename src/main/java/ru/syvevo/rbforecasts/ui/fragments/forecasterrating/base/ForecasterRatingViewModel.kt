/*
 * Keeps the rating period for three child pages (all, experts, cappers) and pushes each chosen
 * date range to the matching page through its own StateFlow. At construction it subscribes to the
 * auth state, emits results through updatePage and sends failures to errorHandlerUseCase, which
 * can trigger a retry. Date ranges come either as explicit start and end strings from the caller
 * or as a month derived from a CalendarFilter. Both paths overwrite passedStartDate and
 * passedEndDate, which all pages share, and changeFilter also logs an analytics event.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base

import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.changeTime
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.extensions.monthToTimestamp
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.CalendarFilter
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model.SelectedMonth

@KoinViewModel
class ForecasterRatingViewModel(
    private val metric: Metric,
    private val getUpdatedAuthStateUseCase: GetUpdatedAuthStateUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase
) :
    BaseViewModel() {

    var selectedTabPosition = 0

    /**
     * Each navigation flow starts as null, and because StateFlow compares values with equals,
     * emitting a SelectedMonth equal to the current one does not notify collectors again.
     */
    private val _navigateToExpertsChild = MutableStateFlow<SelectedMonth?>(null)
    val navigateToExpertsChild: StateFlow<SelectedMonth?> = _navigateToExpertsChild.asStateFlow()

    private val _navigateToCappersChild = MutableStateFlow<SelectedMonth?>(null)
    val navigateToCappersChild: StateFlow<SelectedMonth?> = _navigateToCappersChild.asStateFlow()

    private val _navigateToAllChild = MutableStateFlow<SelectedMonth?>(null)
    val navigateToAllChild: StateFlow<SelectedMonth?> = _navigateToAllChild.asStateFlow()

    /**
     * Holds the latest auth-state result and stays null until the first successful emission.
     */
    private val _updatePage = MutableStateFlow<Boolean?>(null)
    val updatePage: StateFlow<Boolean?> = _updatePage.asStateFlow()

    /**
     * Captured once, so every preset month filter is relative to when the view model was created,
     * not to when the filter is picked.
     */
    private val currentDateTime: LocalDateTime = LocalDateTime.now()
    /**
     * Each field takes the first or second element of the pair returned by monthToTimestamp, as a
     * string, so every page starts on the creation month.
     */
    private var startOfMonth = currentDateTime.monthToTimestamp().first.toString()
    private var endOfMonth = currentDateTime.monthToTimestamp().second.toString()
    private var startOfMonthExp = currentDateTime.monthToTimestamp().first.toString()
    private var endOfMonthExp = currentDateTime.monthToTimestamp().second.toString()
    private var startOfMonthCapper = currentDateTime.monthToTimestamp().first.toString()
    private var endOfMonthCapper = currentDateTime.monthToTimestamp().second.toString()
    /**
     * These two fields are shared by all pages, so whichever change method ran last decides their
     * values.
     */
    var passedStartDate = currentDateTime.monthToTimestamp().first.toString()
    var passedEndDate = currentDateTime.monthToTimestamp().second.toString()

    init {
        getAuthState()
    }

    /**
     * On failure, the callback given to errorHandlerUseCase calls this method again with the count
     * from getRepeatCount, so each retry runs through the same subscription path.
     */
    private fun getAuthState(repeatCount: Long = 0) {
        viewModelScope.launch {
            subscribe(
                getUpdatedAuthStateUseCase.getAuthState(repeatCount), viewModelScope,
                {
                    _updatePage.emit(it)
                    setApiException.emitIfRetry(repeatCount)
                },
                {
                    setApiException.emit(errorHandlerUseCase(it) { errorType ->
                        getAuthState(getRepeatCount(errorType))
                    })
                }
            )
        }
    }

    // A single selected day is stretched to the end of that day
    private fun changeEndDateTime(startTime: String, endTime: String): String {
        // The check compares raw strings, and it stretches passedStartDate rather than startTime.
        // That only works because callers assign passedStartDate first.
        return if (startTime == endTime) {
            // For example, if start and end hold the same timestamp, the end becomes that day at
            // 23:59:59.
            passedStartDate.changeTime(23, 59, 59)
        } else {
            endTime
        }
    }

    fun changeDateTimeAll(startTime: String, endTime: String) {
        viewModelScope.launch {
            // This assignment must come before changeEndDateTime, because that helper reads
            // passedStartDate.
            passedStartDate = startTime
            passedEndDate = changeEndDateTime(startTime, endTime)
            _navigateToAllChild.emit(SelectedMonth(passedStartDate, passedEndDate))
        }
    }

    fun changeDateTimeExperts(startTime: String, endTime: String) {
        viewModelScope.launch {
            passedStartDate = startTime
            passedEndDate = changeEndDateTime(startTime, endTime)
            _navigateToExpertsChild.emit(SelectedMonth(passedStartDate, passedEndDate))
        }
    }

    fun changeDateTimeCappers(startTime: String, endTime: String) {
        viewModelScope.launch {
            passedStartDate = startTime
            passedEndDate = changeEndDateTime(startTime, endTime)
            _navigateToCappersChild.emit(SelectedMonth(passedStartDate, passedEndDate))
        }
    }

    // for current month, LocalDateTime.now() - current month
    // for last month, LocalDateTime.now().minusMonths(1) - last month
    fun changeFilter(calendarFilter: CalendarFilter, pagePosition: Int) {
        viewModelScope.launch {
            // CustomCalendar passes its own month to monthToTimestamp. The presets shift the
            // creation time instead, so LastMonth picked in a view model created in March yields
            // February's range.
            val (start, end) = when (calendarFilter) {
                CalendarFilter.CurrentMonth ->
                    currentDateTime.monthToTimestamp()
                CalendarFilter.LastMonth ->
                    currentDateTime.minusMonths(1).monthToTimestamp()
                CalendarFilter.BeforeLastMonth ->
                    currentDateTime.minusMonths(2).monthToTimestamp()
                is CalendarFilter.CustomCalendar -> currentDateTime.monthToTimestamp(calendarFilter.month)
            }

            passedStartDate = start.toString()
            passedEndDate = end.toString()
            // Label sent as the section value of the analytics event.
            val filterSection = when (calendarFilter) {
                CalendarFilter.CurrentMonth -> "current"
                CalendarFilter.LastMonth -> "last"
                CalendarFilter.BeforeLastMonth -> "pre_last"
                is CalendarFilter.CustomCalendar -> "custom"
            }
            changeFilterEvents(filterSection)
            // Positions 0, 1 and 2 map to all, experts and cappers. Any other position still
            // updates passedStartDate, passedEndDate and logs the event, but emits to no page.
            when (pagePosition) {
                0 -> {
                    startOfMonth = start.toString()
                    endOfMonth = end.toString()
                    _navigateToAllChild.emit(SelectedMonth(startOfMonth, endOfMonth))
                }
                1 -> {
                    startOfMonthExp = start.toString()
                    endOfMonthExp = end.toString()
                    _navigateToExpertsChild.emit(SelectedMonth(startOfMonthExp, endOfMonthExp))
                }
                2 -> {
                    startOfMonthCapper = start.toString()
                    endOfMonthCapper = end.toString()
                    _navigateToCappersChild.emit(
                        SelectedMonth(
                            startOfMonthCapper,
                            endOfMonthCapper
                        )
                    )
                }
            }
        }
    }

    /**
     * Logs a section_selected event on the tipster_rating screen with period as sender and the
     * filter label as section.
     */
    private fun changeFilterEvents(filterSection: String) = metric.logEvent(
        "section_selected", mapOf(
            "firebase_screen" to "tipster_rating",
            "sender" to "period",
            "section" to filterSection
        )
    )
}
