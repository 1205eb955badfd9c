/*
 * Keeps two visibility flags for the about-match screen and sends section-selection analytics.
 * Both flags start true, so the review sections stay visible until setVisibleReview recomputes
 * them from an event model inside a coroutine. The two logging methods send the same event name
 * with the event id as a string and differ only in the section value.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class AboutMatchViewModel(
    private val metric: Metric
) : BaseViewModel() {

    private val _visibleReview = MutableStateFlow(true)
    val visibleReview: StateFlow<Boolean> = _visibleReview.asStateFlow()

    private val _visibleReviewTennis = MutableStateFlow(true)
    val visibleReviewTennis: StateFlow<Boolean> = _visibleReviewTennis.asStateFlow()

    /**
     * The review flag is true only for a timeline of two or more entries, so a size of 1 gives
     * false. The tennis flag is false when pointByPoint is null, its sets are null, or sets is
     * empty.
     */
    fun setVisibleReview(ampEvent: UIEventModel) {
        viewModelScope.launch {
            _visibleReview.emit(
                ampEvent.timeline.size > 1
            )
            _visibleReviewTennis.emit(
                ampEvent.pointByPoint?.sets.isNullOrEmpty().not()
            )
        }
    }

    fun sendPreviewEvent(eventId: Int) {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected",
                mapOf(
                    "post_id" to eventId.toString(),
                    "sender" to "about",
                    "section" to "preview"
                )
            )
        }
    }

    fun sendReviewEvent(eventId: Int) {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected",
                mapOf(
                    "post_id" to eventId.toString(),
                    "sender" to "about",
                    "section" to "review"
                )
            )
        }
    }
}
