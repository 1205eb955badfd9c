/*
 * Backs the outcome-selection screen: it loads the betting markets for one event and exposes them
 * as state flows, together with progress and empty flags. It also remembers which market groups
 * are expanded and sends navigation and analytics events. Loading runs through subscribe, whose
 * start callback shows progress and whose success and error callbacks both hide it again. Errors
 * go to the error handler, which can rerun getForecastMarkets with a new repeat count.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ForecastMarketsUseCase
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

@KoinViewModel
class SelectOutcomeViewModel(
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val forecastMarketsUseCase: ForecastMarketsUseCase,
    private val metric: Metric
) : BaseViewModel() {

    /**
     * Stays null until a load returns a non-empty market list; an empty result leaves any earlier
     * value in place.
     */
    private val _forecastMarkets = MutableStateFlow<ForecastMarkets?>(null)
    val forecastMarkets: StateFlow<ForecastMarkets?> = _forecastMarkets.asStateFlow()

    /**
     * Starts as true, so the screen shows loading before the first request begins.
     */
    private val _progress =
        MutableStateFlow<StateData<Boolean>>(StateData(true))
    val progress: StateFlow<StateData<Boolean>> = _progress.asStateFlow()

    private val _empty =
        MutableStateFlow<StateData<Boolean>>(StateData(false))
    val empty: StateFlow<StateData<Boolean>> = _empty.asStateFlow()

    /**
     * Holds the names of expanded market groups, each at most once. The set lives only as long as
     * this view model.
     */
    private val expandedMarkets = mutableSetOf<String>()

    init {
        metric.logEvent(
            "screen_view",
            mapOf("screen_name" to "edit.new.tip")
        )
    }

    /**
     * Any name never passed to setMarketExpanded counts as collapsed.
     */
    fun isMarketExpanded(marketName: String): Boolean = marketName in expandedMarkets

    fun setMarketExpanded(marketName: String, expanded: Boolean) {
        if (expanded) {
            expandedMarkets.add(marketName)
        } else {
            expandedMarkets.remove(marketName)
        }
    }

    fun getForecastMarkets(
        singleEvent: UISingleEventModel?,
        ampEvent: UIEventModel? = null,
        repeatCount: Long = 0
    ) {
        // With neither event there is no id to request, so no load starts and progress stays on.
        if (singleEvent == null && ampEvent == null) return
        // Uses the ampEvent id unless it is 0 or missing. For example, an ampEvent id of 0 and a
        // singleEvent id of 42 give 42, and two missing events give 0.
        val eventEid = ampEvent?.id.takeIf { it != 0 } ?: singleEvent?.id ?: 0
        // Uses the same fallback rule for the sport id, which is then mapped to the odds sport id.
        val eventSportEeid = ampEvent?.eventSportEeid.takeIf { it != 0 } ?: singleEvent?.eventSportEeid ?: 0
        val sportId = Constants.getOddsSportId(eventSportEeid)

        // Hides the progress indicator once loading has finished
        val onEnd: () -> Unit = {
            viewModelScope.launch { _progress.value = StateData(false) }
        }

        subscribe(
            forecastMarketsUseCase.getForecastMarkets(eventEid, sportId),
            viewModelScope,
            {
                // A null market list counts as empty, the same as a list with no items.
                if (!it.markets.isNullOrEmpty()) {
                    _empty.value = StateData(false)
                    _forecastMarkets.value = it
                } else {
                    _empty.value = StateData(true)
                }
                setApiException.emitIfRetry(repeatCount)
                onEnd()
            },
            {
                // Gives the handler a retry callback that reruns this load with the same events
                // and a repeat count taken from the error type.
                val ex = errorHandlerUseCase(it) { type ->
                    getForecastMarkets(singleEvent, ampEvent, type.getRepeatCount())
                }
                setApiException.emit(ex)
                onEnd()
            },
            { _progress.value = StateData(true) }
        )
    }

    private fun toLogin() {
        val path = NavigationPath.Ignore
        // Builds the login deep link with the add-forecast login state and the ignore path, joined
        // by a comma.
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_ADD_FORECAST},$path")
            )
        )
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    fun toAddForecast(
        singleEvent: UISingleEventModel?,
        selectOutcome: SelectOutcomeModel,
        from: NavigatedFrom,
        contestId: Int,
    ) {
        // Without a single event there is nothing to log or navigate with, so a call with only an
        // ampEvent stops here.
        singleEvent ?: return
        viewModelScope.launch {
            metric.logEvent(
                "add_tip",
                mapOf(
                    "screen_name" to "event",
                    "form_action" to "open",
                    "post_id" to singleEvent.id.toString()
                )
            )
            // Passes the chosen outcome, the source screen and the contest id to the add-forecast
            // screen through the generated direction.
            val uri = SelectOutcomeFragmentDirections.actionSelectOutcomeFragmentToAddForecastFragment(
                selectOutcome,
                from,
                contestId
            ).toDestination()
            setNavigate(uri)

        }
    }
}
