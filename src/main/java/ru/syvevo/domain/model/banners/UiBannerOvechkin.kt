/*
 * Immutable banner data with two goal counts and an event, usable as a DiffUtilModel keyed by Int.
 */
package ru.syvevo.domain.model.banners

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UIEventModel

/**
 * Callers that omit goalsGrechkin get 894.
 */
data class UiBannerOvechkin(
    override val id: Int,
    val goalsOvechkin: Int,
    val goalsGrechkin: Int = 894,
    val event: UIEventModel
) : DiffUtilModel<Int>()
