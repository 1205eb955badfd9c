/*
 * Packs a nullable single-event receiver and an optional event model, null by default, into one
 * UIEventInfo.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel

internal inline fun UISingleEventModel?.getSingleEventInfo(
    eventSingle: UIEventModel? = null
) = UIEventInfo(
    eventSingle = this,
    eventUi = eventSingle
)
