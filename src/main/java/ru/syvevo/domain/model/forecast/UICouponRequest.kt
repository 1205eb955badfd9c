package ru.syvevo.domain.model.forecast

/**
 * Omitted market, outcome and template values become zero, not null; null must be passed
 * explicitly.
 */
data class UICouponRequest (
    val title: String,
    val odds: Double,
    val bet: String,
    val ampEventId: Int?,
    val tournamentId: Int?,
    val sportType: Int,
    val date: Long,
    val marketTypeId: Long? = 0,
    val outcomeTypeId: Long? = 0,
    val templateValue: Double? = 0.0,
    val stat: String? = null
)
