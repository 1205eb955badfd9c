/*
 * Backs a bonus info screen. It loads bookmaker details, bonus details for a bottom sheet (with a
 * shimmer flag), and a single event with two odds feeds. It also builds referral links for bonus
 * clicks and logs analytics. Results are published through state flows (latest value) and shared
 * flows (one-shot events). Each failure goes through errorHandlerUseCase together with a retry
 * lambda, and the result is emitted on getSetApiException(). Event loading is chained:
 * getSingleEvent succeeds first and then starts combineAllRequests.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusInfo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.usecases.BonusDetailUseCase
import ru.syvevo.domain.usecases.BookmakerInfoUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetOddsEventNewUseCase
import ru.syvevo.domain.usecases.GetOddsEventUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class BonusInfoViewModel(
    private val bonusDetailUseCase: BonusDetailUseCase,
    private val bookmakerInfoUseCase: BookmakerInfoUseCase,
    private val getBffEventByIdUseCase: GetBffEventByIdUseCase,
    private val getOddsEventUseCase: GetOddsEventUseCase,
    private val getOddsEventNewUseCase: GetOddsEventNewUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,
    private val getUserDataUseCase: GetUserDataUseCase
) : BaseViewModel() {

    /**
     * Null until the first successful getBookmakerInfo; each later success overwrites it.
     */
    private val _bookmaker = MutableStateFlow<UIBookmaker?>(null)
    val bookmaker = _bookmaker.asStateFlow()


    /**
     * Steps run in order: build the link, log two analytics events, then emit the link. If any
     * step throws, including the user data lookup or a metric call, the link is not emitted. The
     * error handler then gets a lambda that reruns the whole method with the same arguments.
     */
    fun clickInGetBonus(bonusId: Long, bonusPosition: String, screen: String){
        viewModelScope.launch {
            try {
                val link = createReferralSystemLinkUseCase.invoke(LinkType.BONUS, bonusId, bonusPosition)
                val id = getClickId(link)
                metric.logEvent(
                    "click_on_bk_app",
                    mapOf(
                        "view" to "Bonuses_BonusOtherInfoCTA",
                        "screen_name" to screen,
                        "click_id" to (id ?: "")
                    )
                )
                // This event is sent to the APPS_FLYER source and carries the user id, while the
                // first event carries the click id.
                metric.logEvent(
                    "click_on_bk",
                    mapOf(
                        "Userid" to getUserDataUseCase.invoke().id.toString(),
                        "b2b_screen" to "Бонусы",
                        "b2b_position" to bonusPosition,
                        "b2b_bkid" to bonusId.toString()
                    ),
                    Metric.MetricSource.APPS_FLYER
                )
                // The shared flow has no replay, so a link emitted while nothing collects
                // getBonusClick is dropped.
                _getBonusClick.emit(link)
            } catch (e: Exception) {
                // failures while building the link are reported through the api exception flow
                getSetApiException().emit(errorHandlerUseCase.invoke(e) {
                    clickInGetBonus(bonusId, bonusPosition, screen)
                })
            }
        }
    }

    private fun getClickId(input: String): String? {
        val startIndex = input.indexOf("click_id")
        if (startIndex != -1) {
            // Returns the value after the first "click_id" up to the next parameter: for
            // "...?click_id=abc&s=1" it gives "abc". Returns null when the marker is absent,
            // and it is then logged as "".
            return input.substring(startIndex + "click_id".length).removePrefix("=").substringBefore('&')
        }
        return null
    }

    /**
     * The same repeatCount goes to the use case and to emitIfRetry. On error, the retry count
     * comes from type.getRepeatCount(), not a fixed value as in the event and bonus loaders.
     */
    fun getBookmakerInfo(
        bookmakerId: Int,
        repeatCount: Long = 0
    ) {
        bookmakerInfoUseCase.invoke(
            id = bookmakerId,
            repeatCount = repeatCount
        ).subscribe(viewModelScope, {
            _bookmaker.value = it
            getSetApiException().emitIfRetry(repeatCount)
        }, {
            val error = errorHandlerUseCase.invoke(it) { type ->
                getBookmakerInfo(bookmakerId, type.getRepeatCount())
            }
            getSetApiException().emit(error)
        })
    }

    /**
     * One-shot bonus details for the bottom sheet. There is no replay, so only active collectors
     * receive them.
     */
    private val _showBonusBottom = MutableSharedFlow<UIBonusDetailModel>()
    val showBonusBottom = _showBonusBottom.asSharedFlow()

    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    private val _showBonusShimmer = MutableSharedFlow<Boolean>()
    val showBonusShimmer = _showBonusShimmer.asSharedFlow()

    /**
     * Holds an event id paired with whether its load succeeded, or null before any attempt.
     */
    private val _showAmpShortcode = MutableStateFlow<Pair<Int, Boolean>?>(null)
    val showAmpShortcode = _showAmpShortcode.asStateFlow()

    private val _eventInfo = MutableStateFlow<UIEventInfo?>(null)
    val eventInfo = _eventInfo.asStateFlow()


    private fun getEventIdBffSelectCourse(
        eventId: Int,
        repeatCount: Long = 0
    ) = getBffEventByIdUseCase.invoke(id = eventId, repeatCount = repeatCount)

    fun getSingleEvent(
        eventId: Int,
        repeatCount: Long = 0
    ) {
        getEventIdBffSelectCourse(eventId = eventId, repeatCount = repeatCount).subscribe(
            viewModelScope,
            {
                // StateFlow drops a value equal to its current one. Resetting to null first lets a
                // repeated pair, such as (5, true) after (5, true), reach a collector that sees
                // the null in between.
                _showAmpShortcode.value = null
                _showAmpShortcode.value = eventId to true
                // The event's eventEeId, turned into a string, is used as the odds id for both
                // odds requests.
                getEventsWithOdds(it, it.eventEeId.toString())
            }
        , onError = {
            getSetApiException().emit(errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS){ type ->
                when(type){
                    // Only SERVER_ERROR gets a retry, with repeatCount 2. Other error types get no
                    // retry, and the flag is still set to false.
                    ExceptionType.SERVER_ERROR -> { getSingleEvent(eventId, 2) }
                    else -> {}
                }
            })
            _showAmpShortcode.value = eventId to false
        })
    }

    /**
     * Public entry point that always starts the odds requests with repeatCount 0.
     */
    fun getEventsWithOdds(event: UISingleEventModel, eventOddId: String) {
        combineAllRequests(event, eventOddId)
    }

    private fun combineAllRequests(
        eventSingle: UISingleEventModel,
        eventOddId: String,
        repeatCount: Long = 0
    ) {
        // combine produces nothing until both odds flows have emitted. After that, each new value
        // from either flow builds a fresh UIEventInfo around the same eventSingle.
        combine(
            getOddsEventUseCase.invoke(eventOddId, repeatCount),
            getOddsEventNewUseCase.invoke(eventOddId, repeatCount)
        ) { odds, oddsNew ->
            UIEventInfo(
                singleEvent = eventSingle,
                odds = odds,
                newOdds = oddsNew
            )
        }.subscribe(
            viewModelScope,
            {
                _showAmpShortcode.value = null
                _showAmpShortcode.value = eventSingle.id to true
                // Same null reset as for the shortcode flag, so an equal UIEventInfo can still be
                // delivered again.
                _eventInfo.value = null
                _eventInfo.value = it
                getSetApiException().emitIfRetry(repeatCount)
            },
            {
                getSetApiException().emit(errorHandlerUseCase.invoke(it, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS){ type ->
                    when(type){
                        // The retry reuses the original event and odds id with repeatCount 2.
                        ExceptionType.SERVER_ERROR -> { combineAllRequests(eventSingle, eventOddId, 2) }
                        else -> {}
                    }
                })
                _showAmpShortcode.value = eventSingle.id to false
            }
        )
    }

    /**
     * Requests bonus details by id. The shimmer is switched on by the third lambda and off just
     * before the details are emitted.
     */
    fun showBonusBottom(
        id: Long,
        repeatCount: Long = 0
    ){
        bonusDetailUseCase.invoke(
            bonusId = id,
            repeatCount = repeatCount
        ).subscribe(
            scope = viewModelScope,
            {
                // The shimmer is hidden before the details are emitted, so the sheet does not open
                // over a loading state.
                _showBonusShimmer.emit(false)
                _showBonusBottom.emit(it)
                getSetApiException().emitIfRetry(repeatCount)
            },
            {
                val error = errorHandlerUseCase.invoke(it){ type ->
                    when(type){
                        // SERVER_ERROR retries with repeatCount 2, while INTERNET_ERROR restarts
                        // with 0. Any other type gets no retry.
                        ExceptionType.SERVER_ERROR -> { showBonusBottom(id, 2) }
                        ExceptionType.INTERNET_ERROR -> { showBonusBottom(id, 0) }
                        else -> {}
                    }
                }
                getSetApiException().emit(error)
            },
            {
                // This is the only place that sets the shimmer to true.
                _showBonusShimmer.emit(true)
            }
        )
    }

    /**
     * Forwards to metric without a MetricSource argument, unlike the second event in
     * clickInGetBonus.
     */
    fun logeEvent(event: String, params: Map<String, String?>){
        metric.logEvent(event, params)
    }
}
