/*
 * Groups a bookmaker id, coupon requests and optional contest ids.
 */
package ru.syvevo.domain.model.forecast

data class UIBetsRequest(
    var bookmakerId: Int,
    val coupons: List<UICouponRequest>,
    val contestId: List<Long>? = null
)
