/*
 * Maps UIBetsRequest to BetsRequest, converting each coupon via toData; contestId passes through
 * unchanged.
 */
@file:JvmName("UIBetsRequestKt")

package ru.syvevo.domain.model.forecast

import ru.syvevo.entities.request.forecast.BetsRequest

fun UIBetsRequest.toData(): BetsRequest {
    return BetsRequest(
        bookmakerId,
        coupons.map { it.toData() },
        contestId
    )
}
