package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * A tour of a contest with its matches and prizes; absent keys stay null.
 */
data class ContestTourResponse(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("prizePool")
    val prizePool: Int?,

    @SerializedName("matches")
    val matches: CompetitionEvents?,

    @SerializedName("prizes")
    val prizes: List<PrizeAmpResponse>?,

    @SerializedName("advantages")
    val advantages: AdvantagesResponseDto? = null
)
