/*
 * Gson request body that groups a list of coupons under one bookmaker id, with optional contest
 * ids.
 */
package ru.syvevo.entities.request.forecast

import com.google.gson.annotations.SerializedName

data class BetsRequest(
    @SerializedName("bookmaker_id")
    var bookmakerId: Int,
    @SerializedName("coupons")
    val coupons: List<CouponRequest>,
    @SerializedName("contest_id")
    val contestId: List<Long>?
)
