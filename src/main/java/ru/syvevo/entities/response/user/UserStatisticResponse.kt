package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bets.BetResponse
import ru.syvevo.entities.response.bets.OddsResponse

/**
 * Any absent key stays null. The three percents are Double, as they may be fractional; place
 * arrives as text.
 */
data class UserStatisticResponse(
    @SerializedName("user_id") val userId: Long?,
    @SerializedName("place") val place: String?,
    @SerializedName("roi") val roi: Double?,
    @SerializedName("bets_count") val betsCount: Int?,
    @SerializedName("profit") val profit: Int?,
    @SerializedName("bets_won_percent") val betsWonPercent: Double?,
    @SerializedName("bets_lost_percent") val betsLostPercent: Double?,
    @SerializedName("bets_return_percent") val betsReturnPercent: Double?,
    @SerializedName("odds") val odds: OddsResponse?,
    @SerializedName("bets") val bets: List<BetResponse>?
)
