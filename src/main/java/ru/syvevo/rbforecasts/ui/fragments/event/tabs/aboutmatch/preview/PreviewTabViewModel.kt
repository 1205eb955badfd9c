/*
 * Backs the match preview tab by loading event data and turning clicks on bookmaker, bonus and
 * watch elements into referral links. combineGetInfo merges two event sources and pushes the
 * results into nullable state flows for the fragment. Each click handler launches a coroutine,
 * requests a link from createReferralSystemLinkUseCase, reads its click id through getClickId,
 * logs a metric event and emits the link on a shared flow. Construction subscribes to the error
 * manager's reload signal, and the fragment observes reloadData to refetch.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.EventPreviewTabModel
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.convertToPreviewTabModel
import ru.syvevo.domain.model.oddssfp.UICoefficientItem
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetEventByIdAmpNewUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.DELAY_1000
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager

@KoinViewModel
class PreviewTabViewModel(
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val getBffEventByIdUseCase: GetBffEventByIdUseCase,
    private val getEventByIdAmpNewUseCase: GetEventByIdAmpNewUseCase,
    private val metric: Metric,
    private val errorManager: ErrorManager
) : BaseViewModel() {
    /**
     * All four shortcode handlers emit here. With no replay or buffer, a link emitted while
     * nothing collects is dropped.
     */
    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()

    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()

    private val _getWatchMatchClick = MutableSharedFlow<String>()
    val getWatchMatchClick = _getWatchMatchClick.asSharedFlow()

    private val _reloadData = MutableSharedFlow<Unit>()
    val reloadData = _reloadData.asSharedFlow()

    /**
     * Carries true, then false one DELAY_1000 later, driven only by fakeUpdating.
     */
    private val _fakeUpdatingProcess = MutableSharedFlow<Boolean>()
    val fakeUpdatingProcess = _fakeUpdatingProcess.asSharedFlow()

    /**
     * Starts as null until the first combined result arrives. As a state flow it keeps only the
     * latest value and skips values equal to the current one.
     */
    private val _uiSingleEvent = MutableStateFlow<EventPreviewTabModel?>(null)
    val uiSingleEvent = _uiSingleEvent.asSharedFlow()

    private val _uiAmpEvent = MutableStateFlow<UIEventModel?>(null)
    val uiAmpEvent = _uiAmpEvent.asSharedFlow()

    private val _uiCoefficientItem = MutableStateFlow<List<UICoefficientItem>?>(null)
    val uiCoefficientItem = _uiCoefficientItem.asSharedFlow()

    /**
     * Runs once per ViewModel instance, so the reload subscription lasts as long as
     * viewModelScope.
     */
    init {
        reloadData()
    }

    /**
     * combine emits only after both use case flows have produced a value, and again whenever
     * either produces a new one.
     */
    fun combineGetInfo(id: Int, sportId: Int) {
            combine(
                getBffEventByIdUseCase(id, sportId, 0L),
                getEventByIdAmpNewUseCase(id, sportId, 0L)
            ) { event, ampNewEvent ->
                UIEventInfo(singleEvent = event, ampEvent = ampNewEvent)
            }.subscribe(viewModelScope, {
                // Only the single event is wrapped and converted to the preview model, while the
                // amp event is published unchanged on its own flow.
                _uiSingleEvent.emit(UIEventInfo(it.singleEvent).convertToPreviewTabModel())
                _uiAmpEvent.emit(it.ampEvent)
            }, {})
    }

    /**
     * The Int id is widened to Long to match the use case signature.
     */
    fun clickInShortcodeBookmaker(id: Int) {
        viewModelScope.launch {
            createReferralSystemLinkUseCase(LinkType.BK, id.toLong(), "Shortcode_Bookmaker")
                .let { _getBookmakerClick.emit(it) }
        }
    }

    fun clickInShortcodeButton(bookmakerId: Long) {
        viewModelScope.launch {
            createReferralSystemLinkUseCase(LinkType.BK, bookmakerId, "Shortcode_Button")
                .let { _getBookmakerClick.emit(it) }
        }
    }

    fun clickInShortcodeBet(bookmakerId: Long) {
        viewModelScope.launch {
            val positon = "Shortcode_Bet"
            // Emitting comes before logging here, so the metric is sent only after emit returns.
            val link = createReferralSystemLinkUseCase(LinkType.BK, bookmakerId, positon)
            _getBookmakerClick.emit(link)
            // A link without a click id is logged with an empty string instead of null.
            shortcodeLogEvent(positon, getClickId(link) ?: "")
        }
    }

    fun clickInShortcodeBetOdds(bookmakerId: String) {
        viewModelScope.launch {
            val positon = "Shortcode_BetOdds"
            // toLong throws NumberFormatException on a non-numeric id, which ends this coroutine
            // before anything is emitted.
            val link = createReferralSystemLinkUseCase(LinkType.BK, bookmakerId.toLong(), positon)
            _getBookmakerClick.emit(link)
            shortcodeLogEvent(positon, getClickId(link) ?: "")
        }
    }

    private fun shortcodeLogEvent(view: String, clickId: String) {
        metric.logEvent(
            event = "click_on_bk_app",
            params = mapOf(
                "view" to view,
                "screen_name" to "preview",
                "click_id" to clickId
            )
        )
    }

    /**
     * The link is created only to read its click id and is never emitted. Two events are logged, a
     * rate click and a bookmaker click with view "Event_Rate".
     */
    fun logEvent(bkId: Long, odds: Double, uiSingleEventId: Int) {
        viewModelScope.launch {
            createReferralSystemLinkUseCase(LinkType.BK, bkId, "Event_BonusInfo").let { link ->
                val clickId = getClickId(link)
                metric.logEvent(
                    event = "click_rate",
                    params = mapOf(
                        "post_id" to uiSingleEventId.toString(),
                        "rate" to odds.toString(),
                        "bookmaker" to bkId.toString(),

                    )
                )
                metric.logEvent(
                    event = "click_on_bk_app",
                    params = mapOf("view" to "Event_Rate", "click_id" to (clickId ?: ""))
                )
            }
        }
    }

    /**
     * Forwards the caller's event name and params to metric unchanged.
     */
    fun bonusInfoLogEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event = event, params = params)
    }

    // Returns the value that follows the "click_id" marker in the link, or null if there is none.
    private fun getClickId(input: String): String? {
        // Only the first occurrence counts, and only the value up to the next parameter is kept.
        // For "...?click_id=42&x=1" the result is "42".
        val clickIdIndex = input.indexOf("click_id")
        // A link ending in "click_id" with no value gives an empty string, not null.
        return if (clickIdIndex != -1) {
            input.substring(clickIdIndex + "click_id".length)
                .removePrefix("=")
                .substringBefore('&')
        } else {
            null
        }
    }

    /**
     * Unlike the shortcode handlers, the metric is logged before the link is emitted on
     * getBonusClick.
     */
    fun clickInGetBonus(bonus: UIBonusModel, bonusPosition: String) {
        viewModelScope.launch {
            createReferralSystemLinkUseCase(LinkType.BONUS, bonus.id, bonusPosition).let {
                val clickId = getClickId(it)
                metric.logEvent(
                    event = "click_on_bk_app",
                    params = mapOf("view" to bonusPosition, "click_id" to (clickId ?: ""))
                )
                _getBonusClick.emit(it)
            }
        }
    }

    /**
     * The position string is used both when building the link and as the logged view, so the two
     * always match.
     */
    fun watchMatchLogEvent(bookmakerId: Long) {
        viewModelScope.launch {
            createReferralSystemLinkUseCase(LinkType.BK, bookmakerId, "Event_PreviewWatch").let {
                val clickId = getClickId(it)
                metric.logEvent(
                    event = "click_on_bk_app",
                    params = mapOf("view" to "Event_PreviewWatch", "click_id" to (clickId ?: ""))
                )
                _getWatchMatchClick.emit(it)
            }
        }
    }

    /**
     * Shows an update indicator for a fixed time without loading anything.
     */
    fun fakeUpdating() {
        viewModelScope.launch {
            _fakeUpdatingProcess.emit(true)
            delay(DELAY_1000)
            _fakeUpdatingProcess.emit(false)
        }
    }

    private fun reloadData() {
        viewModelScope.launch {
            // Each reload signal from the error manager is re-emitted as Unit for the fragment to
            // act on.
            errorManager.reloadData.subscribe { _reloadData.emit(Unit) }
        }
    }

    fun toEvent(id: Int, eeId: Int, source: Int) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/event/${id},${eeId},$source,0,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }
}
