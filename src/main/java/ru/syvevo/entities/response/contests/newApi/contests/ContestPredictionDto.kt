package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Прогноз участника на конкретный матч турнира.
 */
data class ContestPredictionDto(
    @SerializedName("matchId") val matchId: Long? = null,
    @SerializedName("sportId") val sportId: Long? = null,
    @SerializedName("homeTeam") val homeTeam: String? = null,
    @SerializedName("awayTeam") val awayTeam: String? = null,
    @SerializedName("leagueName") val leagueName: String? = null,
    @SerializedName("leagueCountry") val leagueCountry: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("sportSlug") val sportSlug: String? = null,
    @SerializedName("leagueSlug") val leagueSlug: String? = null,
    @SerializedName("homeLogo") val homeLogo: String? = null,
    @SerializedName("awayLogo") val awayLogo: String? = null,
    @SerializedName("score") val score: List<Int>? = null,
    @SerializedName("mainTimeScore") val mainTimeScore: List<Int>? = null,
    @SerializedName("homeForm") val homeForm: List<Int>? = null,
    @SerializedName("awayForm") val awayForm: List<Int>? = null,
    @SerializedName("kickoff") val kickoff: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("outcome") val outcome: String? = null,
    @SerializedName("goalOrder") val goalOrder: List<String>? = null,
    @SerializedName("tourId") val tourId: Long? = null,
    @SerializedName("mechanic") val mechanic: String? = null,
    @SerializedName("pick") val pick: Any? = null,
    @SerializedName("payload") val payload: ContestPredictionPayloadDto? = null,
    @SerializedName("points") val points: Double? = null,
    @SerializedName("resultSnapshot") val resultSnapshot: ContestPredictionResultSnapshotDto? = null,
    @SerializedName("bonusDouble") val bonusDouble: Boolean? = null,
    @SerializedName("bonusOnlyCorrect") val bonusOnlyCorrect: Boolean? = null,
    @SerializedName("submittedAt") val submittedAt: String? = null
)
