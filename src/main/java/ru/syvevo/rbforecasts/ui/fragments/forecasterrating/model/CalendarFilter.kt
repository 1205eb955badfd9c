/*
 * Serializable closed set of month filters: three singleton choices, or a custom year and month
 * pair.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model

import java.io.Serializable

sealed class CalendarFilter : Serializable {
    object CurrentMonth : CalendarFilter()
    object LastMonth : CalendarFilter()
    object BeforeLastMonth : CalendarFilter()
    data class CustomCalendar(var year: Int, var month: Int) : CalendarFilter()
}
