/*
 * Holds the attribute block of a single contest as Gson reads it from a JSON response. Each
 * property is bound to its JSON key by @SerializedName, so a Kotlin name can differ from its key,
 * and the keys mix camelCase with snake_case, as in correct_score_type and external_id. Nested
 * objects and arrays are read into other response types such as Content, PrizeAmpResponse,
 * CompetitionEvents and StatisticsBlocks. Dates and timestamps such as startDate and publishedAt
 * stay plain strings. Nothing is parsed, checked or computed here, so any reading of these values
 * happens in the code that uses the object.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.contests.BasicConditionResponse
import ru.syvevo.entities.response.htmlcontent.Content

data class ContestsAttributes(
    @SerializedName("title")
    val title: String,

    @SerializedName("startDate")
    val startDate: String,

    @SerializedName("endDate")
    val endDate: String,

    @SerializedName("prizePositionsCount")
    val prizePositionsCount: Int,

    @SerializedName("prizePool")
    val prizePool: Long,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("isSpecialProject")
    val isSpecialProject: Boolean,

    @SerializedName("isEventsAttached")
    val isEventsAttached: Boolean,

    @SerializedName("competitionLink")
    val competitionLink: Any? = null,

    @SerializedName("cardColor")
    val cardColor: String,

    @SerializedName("isParticipatingEnabled")
    val isParticipatingEnabled: Boolean,

    @SerializedName("competitionType")
    val competitionType: String,

    @SerializedName("correct_score_type")
    val correctScoreType: String?,

    @SerializedName("fullConditionsJSON")
    val fullConditions: List<Content>,

    @SerializedName("winnersDeterminationJSON")
    val winnersDetermination: List<Content>,

    @SerializedName("introductionJson")
    val introductionJSON: List<Content>,

    @SerializedName("isOrdinalsEnabled")
    val isOrdinalsEnabled: Boolean,

    @SerializedName("isExpressEnabled")
    val isExpressEnabled: Boolean,

    @SerializedName("external_id")
    val externalID: Long,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("publishedAt")
    val publishedAt: String,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("isRegularRewards")
    val isRegularRewards: Boolean,

    @SerializedName("regularRewardsPeriod")
    val regularRewardsPeriod: String? = null,

    @SerializedName("regularRewardsWinnersCount")
    val regularRewardsWinnersCount: Int? = null,

    @SerializedName("isTemp")
    val isTemp: Boolean,

    @SerializedName("isCommentsOpen")
    val isCommentsOpen: Boolean,

    @SerializedName("isWeekBreakthrough")
    val isWeekBreakthrough: Boolean,

    @SerializedName("weekBreakthroughWinnersCount")
    val weekBreakthroughWinnersCount: Int? = null,

    @SerializedName("isDoublePoints")
    val isDoublePoints: Boolean,

    @SerializedName("isScoringBestResults")
    val isScoringBestResults: Boolean,

    @SerializedName("bestResultsCount")
    val bestResultsCount: Int? = null,

    @SerializedName("max_coefficient")
    val maxCoefficient: Number? = null,

    @SerializedName("sport")
    val sport: Any,

    @SerializedName("cardImage")
    val cardImage: CardImageResponse? = null,

    @SerializedName("bookmaker")
    val bookmaker: BookmakerAmpResponse? = null,

    @SerializedName("participantsCount")
    val participantsCount: Int?,

    @SerializedName("isUserParticipating")
    val isUserParticipating: Boolean,

    @SerializedName("competitionEvents")
    val competitionEvents: CompetitionEvents?,

    @SerializedName("prizes")
    val prizes: List<PrizeAmpResponse>?,

    @SerializedName("additionalPrizes")
    val additionalPrizes: List<PrizeAmpResponse>?,

    @SerializedName("mainConditions")
    val mainCounditions: List<BasicConditionResponse>?,

    @SerializedName("tournaments")
    val tournaments: List<ContestTourResponse>?,

    @SerializedName("contestWithMoney")
    val contestWithMoney: Boolean?,

    @SerializedName("statistic")
    val statistic: StatisticsBlocks?,

    @SerializedName("faq")
    val faq: FAQResponse?,

    @SerializedName("only_in_web")
    val onlyInWeb: Boolean?,

    @SerializedName("members")
    val members: MembersDto?,

    @SerializedName("league_of_celebrities")
    val leagueOfCelebrities: Boolean?,

    @SerializedName("tg_subscription")
    val tgSubscription: Boolean?,

    @SerializedName("all_draws_predicted")
    val allDrawsPredicted: Boolean?,

    @SerializedName("one_correct_prediction")
    val oneCorrectPrediction: Boolean?,

    @SerializedName("doublePointsMatches")
    val doublePointsMatches: DoublePointsMatchesDto,

    @SerializedName("enable_referral")
    val enableReferral: Boolean?,

    @SerializedName("enable_referral_bonus")
    val enableReferralBonus: Boolean?,

    @SerializedName("participantsTitle")
    val participantsTitle: String?,

    @SerializedName("participantsText")
    val participantsText: String?,

    @SerializedName("advantages")
    val advantages: AdvantagesResponseDto? = null,

    @SerializedName("playoff")
    val playoff: PlayoffDto? = null
)
