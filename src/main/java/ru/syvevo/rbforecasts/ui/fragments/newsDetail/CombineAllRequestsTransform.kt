/*
 * Builds one UIEventInfo from three sources: the single-event model fixed at construction, and the
 * two odds results supplied on each call.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew

internal class CombineAllRequestsTransform(private val eventSingle: UISingleEventModel) {

    suspend operator fun invoke(odds: UIOddsEvent,
                                oddsNew: UIOddsEventNew): UIEventInfo = UIEventInfo(eventSingle, odds, oddsNew)

}
