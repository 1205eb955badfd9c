package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel

/** Комбинирует данные из обоих источников в единый [UIEventInfo]. */
fun combineAllRequests(
    singleEvent   : UISingleEventModel,
    liveSnapshot  : UIEventModel,
): UIEventInfo {
    // Both inputs pass through unchanged: the live snapshot becomes ampEvent and the single
    // event becomes singleEvent.
    return UIEventInfo(
        singleEvent           = singleEvent,
        ampEvent              = liveSnapshot,
    )
}
