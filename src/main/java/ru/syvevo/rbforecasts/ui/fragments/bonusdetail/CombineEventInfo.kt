/*
 * Bundles a single-event model, an odds event and a UIOddsEventNew into one UIEventInfo, passing
 * them to its constructor in that order.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew

internal fun combineEventInfo(
    eventSingle: UISingleEventModel,
    event: UIOddsEvent,
    oddsEventNew: UIOddsEventNew,
): UIEventInfo = UIEventInfo(
    eventSingle,
    event,
    oddsEventNew,
)
