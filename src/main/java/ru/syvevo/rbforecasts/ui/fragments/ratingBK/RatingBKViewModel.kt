/*
 * Loads three bookmaker review lists from one use case, each with its own sort and filter
 * parameters, and exposes each through a nullable StateFlow where null means the list is not
 * loaded yet. Failures go through errorHandlerUseCase into setApiException, which only retries on
 * SERVER_ERROR. A reload signal from errorManager for FROM_MAIN_TABS restarts all three loads.
 * Click handlers either build app deep links for setNavigate or log analytics events through
 * metric. The referral button first logs its event and then emits the generated link on
 * getBookmakerClick.
 */
package ru.syvevo.rbforecasts.ui.fragments.ratingBK

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetTopBookmakersListUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry

@KoinViewModel
class RatingBKViewModel(
    private val bookmakersUseCase: GetTopBookmakersListUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val errorManager: ErrorManager,
    private val metric: Metric,
) : BaseViewModel() {

    /**
     * Each of the three lists starts as null and is set back to null at the start of every load,
     * so observers can show a loading state on the first load, on retries and on reloads.
     */
    private val _bkTopBonus = MutableStateFlow<List<UIBookmakerReviewModel>?>(null)
    val bkTopBonus = _bkTopBonus.asStateFlow()
    private val _bkTopGradle = MutableStateFlow<List<UIBookmakerReviewModel>?>(null)
    val bkTopGradle = _bkTopGradle.asStateFlow()
    private val _bkTopReliability = MutableStateFlow<List<UIBookmakerReviewModel>?>(null)
    val bkTopReliability = _bkTopReliability.asStateFlow()

    /**
     * A MutableSharedFlow with no replay and no extra buffer: emit suspends until every current
     * collector has the link, and a link emitted while nothing is collecting is dropped.
     */
    private val _getBookmakerClick = MutableSharedFlow<String>()
    val getBookmakerClick = _getBookmakerClick.asSharedFlow()

    /**
     * The three requests start here in parallel, then reloadData begins listening for reload
     * signals for the rest of the ViewModel's life.
     */
    init {
        getBkTopGradle()
        getBkTopBonus()
        getTopReliability()
        reloadData()
    }

    /**
     * repeatCount is passed both to the use case and to emitIfRetry. The first load uses 0 and the
     * SERVER_ERROR retry uses 2.
     */
    fun getBkTopGradle(repeatCount: Long = 0L) {
        // The reset comes before subscribing, so a list left over from an earlier load is never
        // shown while a new request runs.
        _bkTopGradle.value = null
        subscribe(
            flow = bookmakersUseCase.invoke(
                sorts = listOf("priority:desc"),
                filters = mapOf(
                    "filter[tsupis]" to "true",
                    "filter[recommended]" to "true"
                ),
                repeatCount
            ),
            scope = viewModelScope,
            onNext = {
                _bkTopGradle.value = it
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        it,
                        from = UIErrorTypeDestination.FROM_MAIN_TABS,
                    ) {
                        // Only SERVER_ERROR triggers a retry. Other exception types are still
                        // emitted through setApiException, but this callback does nothing for
                        // them.
                        if (it == ExceptionType.SERVER_ERROR) {
                            getBkTopGradle(2L)
                        }
                    }
                )
            }
        )
    }

    /**
     * This list is sorted by bonus_score descending and filtered only by tsupis. The Gradle list
     * also requires recommended and sorts by priority.
     */
    fun getBkTopBonus(repeatCount: Long = 0L) {
        _bkTopBonus.value = null
        subscribe(
            flow = bookmakersUseCase.invoke(
                sorts = listOf("bonus_score:desc"),
                filters = mapOf(
                    "filter[tsupis]" to "true",
                ),
                repeatCount
            ),
            scope = viewModelScope,
            onNext = {
                _bkTopBonus.value = it
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(errorHandlerUseCase.invoke(it,
                    from = UIErrorTypeDestination.FROM_MAIN_TABS,
                    repeatEvent = {
                        if (it == ExceptionType.SERVER_ERROR) {
                            // The retry reruns the whole load with repeatCount 2, which sets the
                            // list back to null first.
                            getBkTopBonus(2L)
                        }
                    }
                ))
            }
        )
    }


    /**
     * The server sort (priority, name, rating) is re-sorted on the client in onNext.
     */
    fun getTopReliability(repeatCount: Long = 0L) {
        _bkTopReliability.value = null
        subscribe(
            flow = bookmakersUseCase.invoke(
                sorts = listOf("priority:desc", "name:asc", "rating:desc"),
                filters = mapOf("filter[tsupis]" to "true"),
                repeatCount
            ),
            scope = viewModelScope,
            onNext = { bookmakers ->
                _bkTopReliability.value = bookmakers
                    .sortedByDescending { it.characteristics.reliability }
                setApiException.emitIfRetry(repeatCount)
            },
            onError = {
                setApiException.emit(errorHandlerUseCase.invoke(it,
                    from = UIErrorTypeDestination.FROM_MAIN_TABS,
                    repeatEvent = {
                        if (it == ExceptionType.SERVER_ERROR) {
                            getTopReliability(2L)
                        }
                    }
                ))
            }
        )
    }

    /**
     * The detail link always carries the id and the literal segment "empty", separated by a comma.
     */
    fun onDetailClicked(id: Long) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/bookmaker/${id},empty")
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * The id and the feedback count are joined by a comma in one path segment. For example, id 3
     * with 12 feedbacks gives "feedbacks/3,12".
     */
    fun onFeedbackClicked(id: Long, countFeedback: Long) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/feedbacks/${id},${countFeedback}")
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * The bookmaker name goes into the path as it is given.
     */
    fun onBonusesClicked(bookmakerName: String) {
        val uri =
            Uri.parse("rb-app://ru.syvevo.rbforecasts/bonusesFragment/${bookmakerName}")
        setNavigate(NavEvent.DeepLink(uri))
    }

    /**
     * Returns the value after the first "click_id" in the string, up to the next parameter, or
     * null if it is absent. For example, "x?click_id=42&y=1" gives "42".
     */
    private fun getClickId(str: String): String? {
        // The match is on the text "click_id" anywhere in the string, not only at a parameter
        // name. For "x?click_id&y=1" there is no "=", so the rest is "&y=1" and the result is "".
        // With no later '&', everything after "click_id=" is returned.
        val startIndex = str.indexOf("click_id")
        if (startIndex != -1) {
            // 8 is the length of "click_id"
            return str.substring(startIndex + 8).removePrefix("=").substringBefore('&')
        }
        return null
    }

    fun clickAndLogInShortcodeBookmaker(
        tabName: String,
        textButton: String,
        bookmakerReview: UIBookmakerReviewModel
    ) {
        // All steps run in one coroutine, so the analytics event is logged before the link is
        // emitted to collectors.
        viewModelScope.launch {
            // The id is needed as a Long for the referral use case and as a string for the
            // analytics parameters.
            val bookmakerId = bookmakerReview.id.toLong()
            val bkId = bookmakerId.toString()
            val amount = bookmakerReview.bonus.sizeText
            val exclusive = bookmakerReview.bonus.exclusive
            val rate = bookmakerReview.characteristics.rating.toString()
            val link = createReferralSystemLinkUseCase.invoke(
                linkType = LinkType.BK,
                bonusBkId = bookmakerId,
                bonusPosition = "Rating_CTA"
            )
            // A link without click_id is still logged and emitted, with an empty click_id value.
            val clickId = getClickId(link) ?: ""
            metric.logEvent(
                event = "click_on_bk_app",
                params = mapOf(
                    "screen_name" to "rating_bk",
                    "view" to "Rating_CTA",
                    "section" to tabName,
                    "bk_id" to bkId,
                    "click_id" to clickId,
                    "place" to "bookmaker_card",
                    "version" to textButton,
                    "form_action" to "click",
                    "amount" to amount,
                    "exclusive" to if (exclusive) "yes" else "no",
                    "rate" to rate
                )
            )
            // The UI receives the referral link only through this emit, and only once logging has
            // finished.
            _getBookmakerClick.emit(link)
        }
    }

    /**
     * This card-click event uses the key "bookmaker" for the id, where the referral and promo code
     * events use "bk_id". The clicked section goes under "version".
     */
    fun logBKCardClick(
        tabName: String,
        valueClickSection: String,
        bookmakerReview: UIBookmakerReviewModel
    ) {
        viewModelScope.launch {
            val bookmakerId = bookmakerReview.id.toLong().toString()
            val amount = bookmakerReview.bonus.sizeText
            val exclusive = bookmakerReview.bonus.exclusive
            val rate = bookmakerReview.characteristics.rating.toString()
            metric.logEvent(
                event = "bookmaker_card",
                params = mapOf(
                    "screen_name" to "rating_bk",
                    "section" to tabName,
                    "form_action" to "click",
                    "bookmaker" to bookmakerId,
                    "version" to valueClickSection,
                    "amount" to amount,
                    "exclusive" to if (exclusive) "yes" else "no",
                    "rate" to rate
                )
            )
        }
    }

    /**
     * Logged when the user switches between the top tabs. Only the tab name varies between calls.
     */
    fun logClickingOnTabs(tabName: String) {
        viewModelScope.launch {
            metric.logEvent(
                event = "interaction",
                params = mapOf(
                    "screen_name" to "rating_bk",
                    "form_action" to "click",
                    "sender" to "top_tab",
                    "section" to tabName
                )
            )
        }
    }

    /**
     * show true logs form_action "show" and false logs "close". The rest of the parameters match
     * the card-click event.
     */
    fun logToggleClick(
        tabName: String,
        show: Boolean,
        bookmakerReview: UIBookmakerReviewModel
    ) {
        viewModelScope.launch {
            val bookmakerId = bookmakerReview.id.toLong().toString()
            val amount = bookmakerReview.bonus.sizeText
            val exclusive = bookmakerReview.bonus.exclusive
            val rate = bookmakerReview.characteristics.rating.toString()
            val eventSection = tabName
            metric.logEvent(
                event = "bookmaker_card",
                params = mapOf(
                    "screen_name" to "rating_bk",
                    "section" to eventSection,
                    "form_action" to if (show) "show" else "close",
                    "bookmaker" to bookmakerId,
                    "amount" to amount,
                    "exclusive" to if (exclusive) "yes" else "no",
                    "rate" to rate
                )
            )
        }
    }

    /**
     * content_id comes from the bonus id, not the bookmaker id, and the copied promo code itself
     * is sent as "version".
     */
    fun logCopyPromoCodeClick(
        tabName: String,
        promoCode: String,
        bookmakerReview: UIBookmakerReviewModel
    ) {
        viewModelScope.launch {
            val bookmakerId = bookmakerReview.id.toLong().toString()
            val contentId = bookmakerReview.bonus.id.toString()
            val amount = bookmakerReview.bonus.sizeText
            val exclusive = bookmakerReview.bonus.exclusive
            val rate = bookmakerReview.characteristics.rating.toString()
            metric.logEvent(
                event = "copy_promocode",
                params = mapOf(
                    "screen_name" to "rating_bk",
                    "section" to tabName,
                    "form_action" to "copy",
                    "bk_id" to bookmakerId,
                    "content_id" to contentId,
                    "place" to "bookmaker_card",
                    "version" to promoCode,
                    "amount" to amount,
                    "exclusive" to if (exclusive) "yes" else "no",
                    "rate" to rate,
                )
            )
        }
    }

    /**
     * The collection runs for as long as viewModelScope lives, so every matching reload signal
     * restarts the loads.
     */
    private fun reloadData() {
        viewModelScope.launch {
            errorManager.reloadData.subscribe {
                // Only reload signals from FROM_MAIN_TABS are handled. Each reload calls the
                // loaders with the default repeatCount of 0.
                if (it.from == UIErrorTypeDestination.FROM_MAIN_TABS) {
                    getBkTopGradle()
                    getBkTopBonus()
                    getTopReliability()
                }
            }
        }
    }

    /**
     * The event link carries the id, eeId and source, followed by a fixed "0" and the literal
     * "empty", all comma-separated in one path segment.
     */
    fun toEvent(id: Int, eeId: Int, source: Int) {
        val uri = Uri.parse("rb-app://ru.syvevo.rbforecasts/event/${id},${eeId},${source},0,empty")
        setNavigate(NavEvent.DeepLink(uri))
    }
}
