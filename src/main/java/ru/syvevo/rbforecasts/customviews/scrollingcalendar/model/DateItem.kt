/*
 * One strip item: its display texts, UTC millis and flags, with its window position as the diff
 * id.
 */
package ru.syvevo.rbforecasts.customviews.scrollingcalendar.model

import ru.syvevo.domain.model.DiffUtilModel

data class DateItem(
    override val id: Int,
    val name: String,
    val number: String,
    val month: String,
    val date: Long,
    var isToday: Boolean,
    var isSelected: Boolean,
    var isActual: Boolean
) : DiffUtilModel<Int>()
