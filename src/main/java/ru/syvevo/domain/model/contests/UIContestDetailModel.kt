/*
 * Holds, as one immutable value, the data read about a single contest: identity, prize pool and
 * currency, start and end times, prize lists, participation state, optional content blocks and
 * rule flags. It only carries values and does no computing or checking.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.news.Attachment

/**
 * Being a data class, it gets equals, hashCode and copy from every constructor property, so copy
 * can change one field and keep the rest. Most nullable fields have no default, so callers must
 * pass null explicitly. Only commentsThreadId, doublePointsMatches, onlyInWeb, url and
 * advantagesResponse may be omitted, and advantagesResponse then becomes an empty map.
 */
data class UIContestDetailModel(
    val id: Long,
    val title: String,
    val uri: String,
    val commentsCount: Int,
    val commentsThreadId: Long? = null,
    val attachment: Attachment,
    val logo: String,
    val bank: Long,
    val currency: String,
    val correctScoreType: String?,
    val isTemp: Boolean,
    val bookmaker: UIBookmaker,
    val contestPlaces: Int,
    val isEnded: Boolean,
    val isSpecial: Boolean,
    val dateStart: Long,
    val dateEnd: Long,
    val sportEeid: Int,
    val termsAndConditions: List<UIContent>?,
    val basicConditions: List<UIBasicCondition>?,
    val prizeDistribution: List<UIPrizeModel>,
    val additionalPrizesDistribution: List<UIPrizeModel>,
    val determineWinners: List<UIContent>?,
    val ampEvent: List<UIEventModel>?,
    val type: Int,
    val participantsCount: Int,
    val isUserParticipating: Boolean,
    val tournament: List<UIContestTour>?,
    val contestWithMoney: Boolean?,
    val statisticsBlocks: UIStatisticsBlocks?,
    val faq: List<UIContent>?,
    val onlyInWeb: Boolean = false,
    val url: String = "",
    val members: Members?,
    val isCelebs: Boolean?,
    val tgSubscription: Boolean?,
    val allDrawsPredicted: Boolean?,
    val oneCorrectPrediction: Boolean?,
    val doublePointsMatches: DoublePointsMatches? = null,
    val enableReferral: Boolean?,
    val enableReferralBonus: Boolean?,
    val participantsText: String?,
    val participantsTitle: String?,
    val isDoublePoints: Boolean?,
    val isScoringBestResults: Boolean?,
    val isWeekBreakthrough: Boolean?,
    val isRegularRewards: Boolean?,
    val competitionType: String?,
    val slug: String?,
    val advantagesResponse: Map<Long, List<AdvantageResponse>> = mapOf(),
    val bestResultsCount: Int?,
    val playoff: Playoff?
)
