/*
 * Holds a coupon bet's data on the domain side; toData turns it into the CouponRequest entity.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.entities.request.forecast.CouponRequest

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

/**
 * Arguments are passed by position, so their order must match CouponRequest's constructor;
 * nullable fields are passed on unchanged, and omitted ones keep their defaults of 0, 0.0 or null.
 */
fun UICouponRequest.toData(): CouponRequest {
    return CouponRequest(
        this.title,
        this.odds,
        this.bet,
        this.ampEventId,
        this.tournamentId,
        this.sportType,
        this.date,
        this.marketTypeId,
        this.outcomeTypeId,
        this.templateValue,
        this.stat
    )
}
