/*
 * Builds the UI model of a contest from a contest detail response and an optional matches
 * response. transform is the only entry point. It turns each raw match into an event through
 * transformMatch, converts date strings to epoch seconds with parseDateToSeconds, and sums tour
 * prize strings with parsePrizeAmount. It also builds prediction blocks with mapStatisticsBlocks
 * and converts advantage cards with toAdvantageResponse. The mapper keeps no state between calls,
 * so results depend only on the inputs, apart from the random identifiers it gives to basic
 * conditions.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.util.toSharableAmpUri
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.MemberAttributes
import ru.syvevo.domain.model.contests.MemberPhoto
import ru.syvevo.domain.model.contests.Members
import ru.syvevo.domain.model.contests.PhotoAttributes
import ru.syvevo.domain.model.contests.PhotoData
import ru.syvevo.domain.model.contests.UIBasicCondition
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIContestTour
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.domain.model.contests.UIStatisticsBlocks
import ru.syvevo.domain.model.contests.statistics.UIBlock
import ru.syvevo.domain.model.contests.statistics.UIButton
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.event.UITeamHomeAwayTennis
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantageCardDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestDetailResponseNew
import ru.syvevo.entities.response.contests.newApi.contests.ContestMatchNew
import ru.syvevo.entities.response.contests.newApi.contests.ContestMatchesResponseNew

/**
 * Koin registers this class as a single shared instance; because it has no fields, every caller
 * gets the same behaviour from that one object.
 */
@Single
class ContestDetailMapperNew {

    /**
     * A null matchesResponse is allowed: ampEvent then becomes an empty list, every tour gets an
     * empty match list and statisticsBlocks is null.
     */
    fun transform(
        detail: ContestDetailResponseNew,
        matchesResponse: ContestMatchesResponseNew?
    ): UIContestDetailModel {
        // The internal id wins; externalId is only consulted, through orDefault, when id is null.
        val id = detail.id ?: detail.externalId.orDefault()
        // Matches are converted once here and reused twice: as ampEvent and as the fallback list
        // for tours that have no matches of their own.
        val matches = matchesResponse?.matches?.map { transformMatch(it) } ?: emptyList()
        
        // Some arguments below are passed by position among named ones, so they must stay in their
        // current places. commentsCount is 99 when comments are open and 0 otherwise, so it works
        // as a flag rather than a count. isEnded is the negation of isParticipatingEnabled. The
        // start date gets one extra day added. The sport id falls back to externalId parsed as an
        // Int, and then to 1. Unknown competitionType strings map to type 1. Advantage cards are
        // grouped by effectiveTourId, with cards that have none placed under key 0.
        return UIContestDetailModel(
            id = id,
            title = detail.title.orEmpty(),
            uri = detail.slug?.toSharableAmpUri().orEmpty(),
            commentsCount = if (detail.isCommentsOpen == true) 99 else 0,
            commentsThreadId = detail.commentsThreadId,
            attachment = Attachment(detail.singleImageUrl ?: detail.menuIconUrl.orEmpty()),
            logo = detail.menuIconUrl.orEmpty(),
            bank = detail.prizePool.orDefault(),
            currency = detail.currency.orEmpty(),
            correctScoreType = detail.correctScoreType,
            false,
            bookmaker = UIBookmaker(
                id = detail.bookmaker?.externalId?.toInt() ?: detail.bookmaker?.id.orDefault().toInt(),
                bonus = UIBonusModel(),
                title = detail.bookmaker?.name.orEmpty(),
                companyName = detail.bookmaker?.name.orEmpty(),
                logo = detail.bookmaker?.miniLogoUrl ?: detail.bookmaker?.logoUrl.orEmpty(),
                logoWhite = detail.bookmaker?.logoForWhiteBgUrl.orEmpty(),
                miniLogo = detail.bookmaker?.miniLogoUrl.orEmpty(),
                uri = detail.externalUrl.orEmpty()
            ),
            contestPlaces = detail.prizePositionsCount.orDefault(),
            isEnded = detail.isParticipatingEnabled?.not().orDefault(),
            isSpecial = detail.isSpecialProject.orDefault(),
            dateStart = parseDateToSeconds(detail.startDate, plusDay = true),
            dateEnd = parseDateToSeconds(detail.endDate),
            sportEeid = detail.sport?.id ?: detail.sport?.externalId?.toIntOrNull() ?: 1,
            termsAndConditions = detail.fullConditionsJson?.map { it.toUiContent() } ?: detail.fullConditions?.takeIf { it.isNotEmpty() }?.let { 
                // Structured conditions win over plain text. An empty JSON list is kept as an
                // empty list, because the elvis only reacts to null. Plain text is used only when
                // it is non-empty and is wrapped as a single content item. Otherwise the result is
                // null.
                listOf(ru.syvevo.domain.model.htmlcontent.UIContent(text = it))
            },
            basicConditions = detail.conditions?.map { text -> UIBasicCondition(text, java.util.UUID.randomUUID().toString()) },
            prizeDistribution = detail.prizes?.mapIndexed { index, cpn ->
                UIPrizeModel(
                    shouldShowLine = index != detail.prizes!!.size - 1,
                    place = cpn.positionLabel.orEmpty(),
                    prize = cpn.prize.orEmpty(),
                    id = index.toString()
                )
            } ?: emptyList(),
            additionalPrizesDistribution = emptyList(),
            determineWinners = detail.winnersDeterminationJson?.map { it.toUiContent() }
                ?: detail.participantsTextJson?.map { it.toUiContent() }
                ?: detail.winnersDetermination?.takeIf { it.isNotEmpty() }?.let {
                    // The winner rules are chosen in this order: winnersDeterminationJson,
                    // participantsTextJson, then plain winnersDetermination text. The first
                    // non-null JSON list stops the chain even if that list is empty.
                    listOf(ru.syvevo.domain.model.htmlcontent.UIContent(text = it))
                }
                ?: detail.participantsText?.takeIf { it.isNotEmpty() }?.let {
                    // This is the last fallback; when all four sources are missing or blank,
                    // determineWinners is null. participantsText is also passed on unchanged
                    // further down.
                    listOf(ru.syvevo.domain.model.htmlcontent.UIContent(text = it))
                },
            ampEvent = matches,
            type = when (detail.competitionType) {
                "correct_score" -> 3
                "statistics_forecasts" -> 5
                "one_x_two" -> 4
                "who_scores" -> 8
                else -> 1
            },
            participantsCount = detail.participantsCount.orDefault(),
            isUserParticipating = detail.isUserParticipating ?: detail.memberUserIds?.isNotEmpty() ?: false,
            tournament = detail.tours?.map { ctn ->
                // Матчи тура; если их нет, берутся все матчи конкурса
                val tourMatches = matchesResponse?.matches
                    ?.filter { (it.tourId ?: matchesResponse?.defaultTourId) == ctn.id }
                    ?.map { transformMatch(it) }
                    ?.takeIf { it.isNotEmpty() }
                    ?: if (matches.isNotEmpty()) matches else emptyList()
                // A match belongs to this tour when its tourId, or the response's defaultTourId if
                // the match has none, equals the tour id. prizePool sums the digits found in each
                // prize string, so prizes "1 000" and "500" give 1000 + 500 = 1500. shouldShowLine
                // is false only for the last prize.
                UIContestTour(
                    id = ctn.id.orDefault(),
                    name = ctn.name.orEmpty(),
                    status = ctn.status.orEmpty(),
                    prizePool = ctn.prizes?.sumOf { parsePrizeAmount(it.prize) } ?: 0,
                    matches = tourMatches,
                    prizes = ctn.prizes?.mapIndexed { index, cpn ->
                        UIPrizeModel(
                            shouldShowLine = index != ctn.prizes!!.size - 1,
                            place = cpn.positionLabel.orEmpty(),
                            prize = cpn.prize.orEmpty(),
                            id = index.toString()
                        )
                    }
                )
            },
            detail.contestWithMoney,
            statisticsBlocks = mapStatisticsBlocks(matchesResponse),
            faq = detail.faq?.map { it.toUiContent() },
            onlyInWeb = detail.onlyInWeb ?: false,
            url = "https://sports-ratings.example/contests/" + (detail.slug ?: ""),
            members = detail.members?.takeIf { it.isNotEmpty() }?.let { members ->
                Members(
                    members.map { cmn ->
                        val memberId = (cmn.userId ?: cmn.id)?.toInt()
                        // A photo object is created only when photoUrl is present; its data id is
                        // always null.
                        val photo = cmn.photoUrl?.let { MemberPhoto(PhotoData(null, PhotoAttributes(it))) }
                        // memberId prefers userId over id and is reused inside the attributes. An
                        // empty members list falls through to memberUserIds, which produces
                        // members carrying only an id. When memberUserIds is null as well, members
                        // is null; when it is an empty list, the result is an empty Members.
                        Member(
                            memberId,
                            MemberAttributes(
                                cmn.title,
                                cmn.firstName,
                                cmn.lastName,
                                cmn.description,
                                cmn.audienceSize,
                                memberId,
                                null,
                                null,
                                null,
                                cmn.slug,
                                photo,
                                null
                            )
                        )
                    }
                )
            } ?: detail.memberUserIds?.let { ids ->
                Members(
                    ids.map { userId ->
                        Member(
                            userId.toInt(),
                            MemberAttributes(null, null, null, null, null, userId.toInt(), null, null, null, null, null, null)
                        )
                    }
                )
            },
            isCelebs = detail.leagueOfCelebrities,
            tgSubscription = detail.tgSubscription,
            allDrawsPredicted = detail.modifiers?.bonusAllDraws,
            oneCorrectPrediction = detail.modifiers?.bonusOnlyCorrect,
            null,
            enableReferral = detail.enableReferral,
            enableReferralBonus = detail.enableReferralBonus,
            participantsText = detail.participantsText,
            participantsTitle = detail.participantsTitle,
            isDoublePoints = detail.modifiers?.isDoublePoints ?: detail.isDoublePoints,
            isScoringBestResults = detail.isScoringBestResults,
            isWeekBreakthrough = detail.isWeekBreakthrough,
            isRegularRewards = detail.isRegularRewards,
            competitionType = detail.competitionType,
            slug = detail.slug,
            advantagesResponse = detail.advantages?.groupBy { it.effectiveTourId ?: 0L }?.mapValues { (_, cards) ->
                cards.map { it.toAdvantageResponse() }
            } ?: emptyMap(),
            bestResultsCount = detail.bestResultsCount,
            detail.playoff?.toPlayoff()
        )
    }

    /** Преобразует карточку преимущества в AdvantageResponse для UI. */
    private fun ContestAdvantageCardDto.toAdvantageResponse(): ru.syvevo.domain.model.contests.statistics.AdvantageResponse {
        // Every converted card is marked "available", whatever its source data says. cardTitle
        // falls back to title. An icon is attached only for a non-empty iconUrl, with a null id
        // and null second attribute.
        return ru.syvevo.domain.model.contests.statistics.AdvantageResponse(
            id = effectiveAdvantageId,
            attributes = ru.syvevo.domain.model.contests.statistics.AdvantageResponseAttributes(
                shortDescription = shortDescription,
                tooltip = tooltip,
                cardTitle = cardTitle ?: title,
                description = description,
                pointsCount = effectivePoints?.toInt(),
                task = effectiveKind,
                priority = priority,
                icon = iconUrl?.takeIf { it.isNotEmpty() }?.let {
                    ru.syvevo.domain.model.contests.statistics.AdvantageResponseIcon(
                        data = ru.syvevo.domain.model.contests.statistics.AdvantageResponseIconData(
                            id = null,
                            attributes = ru.syvevo.domain.model.contests.statistics.IconAttributes(it, null)
                        )
                    )
                }
            ),
            status = "available"
        )
    }

    /**
     * Converts one raw match into an event model. Fields the raw match lacks are filled with
     * zeros, empty strings or empty lists.
     */
    private fun transformMatch(match: ContestMatchNew): UIEventModel {
        // A non-empty state takes priority; status is read only when state is null or empty.
        val statusStr = match.state?.takeIf { it.isNotEmpty() } ?: match.status
        // Both wordings of finished ("finished", "is-over") and of live ("live", "in-progress")
        // map to the same status; any other value, including null, becomes NONE.
        val status = when (statusStr) {
            "finished", "is-over" -> UIStatus.IS_OVER
            "live", "in-progress" -> UIStatus.LIVE
            "not-started" -> UIStatus.NOT_STARTED
            "canceled" -> UIStatus.CANCELED
            "interrupted" -> UIStatus.INTERRUPTED
            else -> UIStatus.NONE
        }
        
        // score is preferred over mainTimeScore. Index 0 is the home side and index 1 the away
        // side; a missing entry counts as 0, so a score list [2] gives home 2 and away 0.
        val scores = match.score ?: match.mainTimeScore
        val homeScore = scores?.getOrNull(0) ?: 0
        val awayScore = scores?.getOrNull(1) ?: 0
        
        // A null matchId becomes 0, and Long.toInt keeps only the low 32 bits for id, eventEeid
        // and oddsapiId, while dataEventId keeps the full Long. Team ids are fixed at 1 for home
        // and 2 for away. Each tennis list holds one entry with zeroed set scores. canceled checks
        // the raw state and status separately, so state "live" with status "canceled" gives a LIVE
        // status and canceled true.
        return UIEventModel(
            id = (match.matchId ?: 0L).toInt(),
            attachment = "",
            eventTitle = "${match.homeTeam.orEmpty()} - ${match.awayTeam.orEmpty()}",
            eventSlug = match.slug.orEmpty(),
            eventDate = parseDateToSeconds(match.kickoff),
            eventEeid = (match.matchId ?: 0L).toInt(),
            bonus = UIBonusModel(),
            tournament = UITournament(
                id = 0L,
                tournamentTitle = match.leagueName.orEmpty(),
                uri = ""
            ),
            participants = emptyList(),
            eventCoupons = emptyList(),
            eventResult = match.sportSlug.orEmpty(),
            eventSportEeid = match.sportId ?: 1,
            isTopEvent = false,
            isEventOfDay = false,
            forecastCount = 0,
            uri = "",
            newEventDate = match.kickoff,
            newStatus = status,
            minute = "",
            oddsapiId = (match.matchId ?: 0L).toInt(),
            odds = emptyList(),
            teamHome = UITeamHomeAway(
                goals = homeScore,
                id = 1,
                logo = match.homeLogo.orEmpty(),
                nameRu = match.homeTeam.orEmpty()
            ),
            teamAway = UITeamHomeAway(
                goals = awayScore,
                id = 2,
                logo = match.awayLogo.orEmpty(),
                nameRu = match.awayTeam.orEmpty()
            ),
            teamHomeForTennis = listOf(
                UITeamHomeAwayTennis(
                    id = 1,
                    nameRu = match.homeTeam.orEmpty(),
                    logo = match.homeLogo.orEmpty(),
                    score = homeScore,
                    scoreFirst = 0,
                    scoreSecond = 0,
                    scoreThird = 0,
                    scoreFourth = 0,
                    scoreFifth = 0,
                    scoreCurrentGame = "",
                    tieBreakFirst = 0,
                    tieBreakSecond = 0,
                    tieBreakThird = 0,
                    tieBreakFourth = 0,
                    tieBreakFifth = 0
                )
            ),
            teamAwayForTennis = listOf(
                UITeamHomeAwayTennis(
                    id = 2,
                    nameRu = match.awayTeam.orEmpty(),
                    logo = match.awayLogo.orEmpty(),
                    score = awayScore,
                    scoreFirst = 0,
                    scoreSecond = 0,
                    scoreThird = 0,
                    scoreFourth = 0,
                    scoreFifth = 0,
                    scoreCurrentGame = "",
                    tieBreakFirst = 0,
                    tieBreakSecond = 0,
                    tieBreakThird = 0,
                    tieBreakFourth = 0,
                    tieBreakFifth = 0
                )
            ),
            canceled = match.state == "canceled" || match.status == "canceled",
            isDoublePoints = match.isDoublePoints,
            dataEventId = match.matchId ?: 0L
        )
    }

    /**
     * Returns epoch seconds, or 0 for null, blank or unparseable input, so callers cannot tell an
     * empty date from a bad one. With plusDay, 86,400,000 ms are added before the integer
     * division: 1,000,500 ms gives 1000, or 87,400 with the extra day.
     */
    private fun parseDateToSeconds(dateStr: String?, plusDay: Boolean = false): Long {
        if (dateStr.isNullOrBlank()) return 0L
        return try {
            // Instant.parse is tried first, then OffsetDateTime.parse. An exception from the
            // second parser is not caught by runCatching and goes to the outer catch, which starts
            // the pattern fallback.
            val ms = runCatching { java.time.Instant.parse(dateStr) }
                .getOrElse { java.time.OffsetDateTime.parse(dateStr).toInstant() }
                .toEpochMilli()
            (if (plusDay) ms + (24 * 60 * 60 * 1000) else ms) / 1000
        } catch (e: Exception) {
            // Fallback patterns for strings the ISO parsers reject. All of them are read as UTC, so
            // the last pattern treats a time with no zone as UTC.
            val formats = listOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            // Patterns are tried in list order and the first successful parse returns immediately.
            // A literal quoted Z is matched as a plain character, so the result depends on the UTC
            // zone set on the formatter.
            for (f in formats) {
                try {
                    // A new formatter is built for each attempt, because SimpleDateFormat holds
                    // mutable parse state. Locale.US keeps parsing independent of the device
                    // locale.
                    val sdf = java.text.SimpleDateFormat(f, java.util.Locale.US)
                    sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                    val date = sdf.parse(dateStr)
                    if (date != null) {
                        val ms = date.time
                        return (if (plusDay) ms + (24 * 60 * 60 * 1000) else ms) / 1000
                    }
                } catch (ignored: Exception) {}
            }
            // Reached only when every pattern failed; the result is the same as for blank input.
            0L
        }
    }

    /**
     * Keeps every digit and drops everything else, so "1 000 ₽" gives 1000, while "12.50" gives
     * 1250 because the decimal point is removed too.
     */
    private fun parsePrizeAmount(prizeStr: String?): Int {
        if (prizeStr.isNullOrBlank()) return 0
        val digits = prizeStr.filter { it.isDigit() }
        // No digits, or a digit string too large for an Int, gives 0 instead of an exception.
        return digits.toIntOrNull() ?: 0
    }

    /**
     * Returns null both for a null response and for a response that yields no blocks, so callers
     * see no difference between these cases.
     */
    private fun mapStatisticsBlocks(matchesResponse: ContestMatchesResponseNew?): UIStatisticsBlocks? {
        if (matchesResponse == null) return null
        
        val blocks = mutableListOf<UIBlock>()
        
        // The exact-score block is added only when the flag is true. It has the fixed id 33 and
        // two buttons with ids 1 and 2, and it always comes before the metric blocks.
        if (matchesResponse.exactScoreQuestion == true) {
            blocks.add(
                UIBlock(
                    id = 33L,
                    title = "Точный счёт",
                    icon = null,
                    sysName = "exactScore",
                    type = "number_input",
                    buttons = mutableListOf(
                        UIButton(1L, "score1", "", "exactScore", isUserBet = false, isCorrectAnswer = false),
                        UIButton(2L, "score2", "", "exactScore", isUserBet = false, isCorrectAnswer = false)
                    )
                )
            )
        }
        
        // Metric block ids are their positions in the metrics list, starting at 0.
        matchesResponse.metrics?.forEachIndexed { index, dto ->
            val systemName = dto.sysName.orEmpty()
            // "presence" is normalised to "yes_no" and "range" to "single_select". Any other kind
            // passes through unchanged, and a null kind becomes an empty string.
            val type = when (dto.kind) {
                "presence", "yes_no" -> "yes_no"
                "single_select", "range" -> "single_select"
                "number_input" -> "number_input"
                else -> dto.kind ?: ""
            }
            // Button ids are the option positions, starting at 0. Null options give an empty
            // mutable list, so the block is still added with no buttons.
            val variants = dto.options?.mapIndexed { optIndex, opt ->
                UIButton(
                    id = optIndex.toLong(),
                    name = opt.label.orEmpty(),
                    value = opt.value.orEmpty(),
                    blockSysName = systemName,
                    isUserBet = false,
                    isCorrectAnswer = false
                )
            }?.toMutableList() ?: mutableListOf()
            
            blocks.add(
                UIBlock(
                    id = index.toLong(),
                    title = dto.title.orEmpty(),
                    icon = null,
                    sysName = systemName,
                    type = type,
                    buttons = variants
                )
            )
        }
        
        // The container id comes from competitionId through orDefault. correctScoreEnabled repeats
        // the exact-score flag, treating null as false. The title and all timestamps are empty
        // strings.
        return if (blocks.isNotEmpty()) {
            UIStatisticsBlocks(
                id = matchesResponse.competitionId.orDefault(),
                title = "",
                correctScoreEnabled = matchesResponse.exactScoreQuestion ?: false,
                createdAt = "",
                updatedAt = "",
                publishedAt = "",
                blocks = blocks
            )
        } else null
    }

}
