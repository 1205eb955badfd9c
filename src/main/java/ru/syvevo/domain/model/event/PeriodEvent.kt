package ru.syvevo.domain.model.event

/**
 * A period or status code of an event as the API numbers it, with its display name.
 */
data class PeriodEvent(val id: Int, val name: String)
