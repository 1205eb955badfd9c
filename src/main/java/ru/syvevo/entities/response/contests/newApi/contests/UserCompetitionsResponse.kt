/*
 * Holds one user's standing in a competition as Gson reads it from JSON: identifiers, point and
 * bet totals, a position, yes/no flags and a list of nested advantage objects.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class UserCompetitionsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("integrationId")
    val integrationId: String?,
    @SerializedName("userId")
    val userId: Int?,

    @SerializedName("points")
    val points: Int?,
    @SerializedName("seasonId")
    val seasonId: Int?,
    @SerializedName("sumBets")
    val sumBets: Int?,
    @SerializedName("sumPoints")
    val sumPoints: Int?,

    @SerializedName("competitionId")
    val competitionId: String?,
    @SerializedName("tournamentId")
    val tournamentId: Long?,
    @SerializedName("createdAtcreatedAt")
    val createdAtcreatedAt: String?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("haveDoublePoints")
    val haveDoublePoints: Boolean?,
    @SerializedName("haveWeekBreakThrough")
    val haveWeekBreakThrough: Boolean?,
    @SerializedName("haveRegularRewards")
    val haveRegularRewards: Boolean?,
    @SerializedName("haveTgSubscription")
    val haveTgSubscription: Boolean?,
    @SerializedName("haveRefBonus")
    val haveRefBonus: Boolean?,
    @SerializedName("haveOneCorrectPrediction")
    val haveOneCorrectPrediction: Boolean?,
    @SerializedName("haveAllDrawsPredicted")
    val haveAllDrawsPredicted: Boolean?,
    @SerializedName("haveAdvantages")
    val haveAdvantages: List<AdvantagesCompetitionsDto>?
)
