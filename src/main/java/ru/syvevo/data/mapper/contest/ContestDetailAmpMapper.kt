/*
 * Converts one contest response from the new contests API into the contest detail model with
 * AMP-style links. Each field is read from the response's attributes, with an empty string, a
 * default or null substituted where a value is missing. Nested lists are handed to the injected
 * mappers for competition events, main conditions, prizes, tournaments and statistics blocks. The
 * class keeps no state besides those mappers, so a single instance can serve every call.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.util.toSharableAmpUri
import ru.syvevo.data.util.toSportAMP
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.domain.utils.toDateISO8601FormatDiv1000
import ru.syvevo.entities.response.contests.newApi.contests.ContestsResponseNew

/**
 * Declared as a single Koin definition, so its five collaborators come from the container. They
 * are used only inside transform: once per list element, plus one statistics call per mapping.
 */
@Single
class ContestDetailAmpMapper(
    private val competitionEventMapper: CompetitionEventMapper,
    private val conditionMapper: ConditionMapper,
    private val prizeMapper: PrizeAMPMapper,
    private val tourMapper: TournamentContestMapper,
    private val statisticsBlocksMapper: StatisticsBlocksMapper
) : Mapper<ContestsResponseNew, UIContestDetailModel> {

    /**
     * Reads data.attributes afresh for every field, so a null attributes object yields a model
     * built from fallbacks: empty strings, orDefault values, null optional lists, empty prize
     * lists and type 1. statisticsBlocksMapper is called on every mapping, even when the statistic
     * is null.
     */
    override fun transform(data: ContestsResponseNew): UIContestDetailModel {

        // Numeric code of the contest type; unknown or missing types fall back to 1
        val competitionType = when (data.attributes?.competitionType) {
            "by_profit" -> 1
            "correct_score" -> 3
            "one_x_two" -> 4
            "statistics_forecasts" -> 5
            "who_scores" -> 8
            else -> 1
        }

        // Several values are fixed rather than read. The model-level logo is empty and the bonus
        // is a default UIBonusModel. commentsCount is 99 when comments are open and 0 otherwise,
        // not a count taken from the response. The bookmaker's mini logo URL fills both logo and
        // miniLogo, and its name fills both title and companyName. Both dates are parsed with the
        // same millisecond UTC pattern, but only the start date passes plusDay = true, and a null
        // result becomes 0.
        return UIContestDetailModel(
            id = data.attributes?.externalID.orDefault(),
            title = data.attributes?.title ?: "",
            uri = data.attributes?.slug?.toSharableAmpUri() ?: "",
            commentsCount = if (data.attributes?.isCommentsOpen == true) 99 else 0,
            attachment = Attachment(
                fullUri = data.attributes?.cardImage?.data?.attributes?.formats?.small?.url ?: ""
            ),
            logo = "",
            bank = data.attributes?.prizePool.orDefault(),
            currency = data.attributes?.currency ?: "",
            correctScoreType = data.attributes?.correctScoreType ?: "",
            isTemp = data.attributes?.isTemp.orDefault(),
            bookmaker = UIBookmaker(
                id = data.attributes?.bookmaker?.data?.id.orDefault(),
                bonus = UIBonusModel(),
                title = data.attributes?.bookmaker?.data?.attributes?.name ?: "",
                companyName = data.attributes?.bookmaker?.data?.attributes?.name ?: "",
                logo = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url ?: "",
                logoWhite = data.attributes?.bookmaker?.data?.attributes?.logoForWhiteBg?.data?.attributes?.url ?: "",
                miniLogo = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url ?: "",
                uri = data.attributes?.bookmaker?.data?.attributes?.bkUrl ?: ""
            ),
            contestPlaces = data.attributes?.prizePositionsCount.orDefault(),
            isEnded = !data.attributes?.isParticipatingEnabled.orDefault(),
            isSpecial = data.attributes?.isSpecialProject.orDefault(),
            dateEnd = data.attributes?.endDate.orEmpty().toDateISO8601FormatDiv1000("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",plusDay = false) ?: 0L,
            dateStart = data.attributes?.startDate.orEmpty().toDateISO8601FormatDiv1000("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",plusDay = true) ?: 0L,
            sportEeid = data.attributes?.sport?.toSportAMP().orDefault(),
            termsAndConditions = data.attributes?.fullConditions?.map { it.toUiContent() },
            basicConditions = data.attributes?.mainCounditions?.map { conditionMapper.transform(it) },
            prizeDistribution = data.attributes?.prizes?.map { prizeMapper.transform(it) }.orEmpty(),
            additionalPrizesDistribution = data.attributes?.additionalPrizes?.map { prizeMapper.transform(it) }.orEmpty(),
            determineWinners = data.attributes?.winnersDetermination?.map { it.toUiContent() },
            ampEvent = data.attributes?.competitionEvents?.data?.map { competitionEventMapper.transform(it) },
            type = competitionType,
            participantsCount = data.attributes?.participantsCount.orDefault(),
            isUserParticipating = data.attributes?.isUserParticipating.orDefault(),
            tournament = data.attributes?.tournaments?.map { tourMapper.transform(it) },
            contestWithMoney = data.attributes?.contestWithMoney,
            statisticsBlocks = statisticsBlocksMapper.transform(data.attributes?.statistic),
            faq = data.attributes?.faq?.data?.firstOrNull()?.attributes?.answer?.map { it.toUiContent() },
            onlyInWeb = data.attributes?.onlyInWeb ?: false,
            url = "https://forecast-portal.example/contests/${data.attributes?.slug.orEmpty()}",
            members = data.attributes?.members?.toMembers(),
            isCelebs = data.attributes?.leagueOfCelebrities,
            tgSubscription = data.attributes?.tgSubscription,
            allDrawsPredicted = data.attributes?.allDrawsPredicted,
            oneCorrectPrediction = data.attributes?.oneCorrectPrediction,
            doublePointsMatches = data.attributes?.doublePointsMatches?.toDoublePointsMatches(),
            enableReferral = data.attributes?.enableReferral,
            enableReferralBonus = data.attributes?.enableReferralBonus,
            participantsText = data.attributes?.participantsText,
            participantsTitle = data.attributes?.participantsTitle,
            isDoublePoints = data.attributes?.isDoublePoints,
            isScoringBestResults = data.attributes?.isScoringBestResults,
            isWeekBreakthrough = data.attributes?.isWeekBreakthrough,
            isRegularRewards = data.attributes?.isRegularRewards,
            competitionType = data.attributes?.competitionType,
            slug = data.attributes?.slug,
            advantagesResponse = if (data.isTournament) {
                // Each tournament becomes one key, its id or 0 when the id is absent, mapped to
                // its converted advantages or to an empty list. associate keeps the last pair for
                // a repeated key, so tournaments that share an id overwrite one another. For
                // example, two tournaments with null ids leave only the later one's advantages,
                // stored under 0.
                data.attributes?.tournaments?.associate { tour ->
                    (tour.id ?: 0L) to tour.advantages?.data?.map { it.toAdvantageResponse() }.orEmpty()
                }
            } else {
                // A non-tournament contest gets a single entry under key 0, holding the
                // contest-level advantages. This branch is never null, so the elvis fallback only
                // ever applies to the tournament branch.
                mapOf(
                    0L to data.attributes?.advantages?.data?.map { it.toAdvantageResponse() }.orEmpty()
                )
            } ?: emptyMap(),
            bestResultsCount = data.attributes?.bestResultsCount,
            playoff = data.attributes?.playoff?.toPlayoff()
        )
    }
}
