package ru.syvevo.domain.model.forecast

import ru.syvevo.entities.request.forecast.CouponRequest

fun UICouponRequest.toData(): CouponRequest {
    // Arguments are positional, so their order must match CouponRequest's constructor parameters.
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
