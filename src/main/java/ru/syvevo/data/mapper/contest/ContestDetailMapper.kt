/*
 * Converts contest network responses into domain models. ContestDetailMapper, a Koin singleton,
 * builds UIContestDetailModel from a ContestDetailResponse. It hands the bookmaker, attachment,
 * prize and condition parts to injected mappers and fills absent scalars with orDefault or
 * orEmpty. The top-level extension functions convert the newer DTO trees (double-points matches,
 * members, advantages, playoff brackets) one level at a time, and each one calls the next
 * converter for its nested objects. Nested objects are converted through ?., so a missing branch
 * stays null instead of throwing, while lists read without ?. are mapped directly.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bookmaker.BookmakerInfoMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.util.toSharableUri
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.ContestDetailResponse
import ru.syvevo.domain.model.contests.AdvantageData
import ru.syvevo.domain.model.contests.AdvantagesCompetitions
import ru.syvevo.domain.model.contests.BracketStageInfo
import ru.syvevo.domain.model.contests.BracketStageInfoPair
import ru.syvevo.domain.model.contests.BracketStageInfoStage
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.DoublePointsMatch
import ru.syvevo.domain.model.contests.DoublePointsMatchAttributesAttributes
import ru.syvevo.domain.model.contests.DoublePointsMatches
import ru.syvevo.domain.model.contests.League
import ru.syvevo.domain.model.contests.LeagueData
import ru.syvevo.domain.model.contests.LeagueDataAttributes
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.MemberAttributes
import ru.syvevo.domain.model.contests.MemberPhoto
import ru.syvevo.domain.model.contests.Members
import ru.syvevo.domain.model.contests.PairMatch
import ru.syvevo.domain.model.contests.PairMatchInfo
import ru.syvevo.domain.model.contests.PairTeam
import ru.syvevo.domain.model.contests.PhotoAttributes
import ru.syvevo.domain.model.contests.PhotoData
import ru.syvevo.domain.model.contests.Playoff
import ru.syvevo.domain.model.contests.PlayoffAttributes
import ru.syvevo.domain.model.contests.PlayoffData
import ru.syvevo.domain.model.contests.Season
import ru.syvevo.domain.model.contests.SeasonData
import ru.syvevo.domain.model.contests.SeasonDataAttributes
import ru.syvevo.domain.model.contests.Sport
import ru.syvevo.domain.model.contests.SportData
import ru.syvevo.domain.model.contests.SportDataAttributes
import ru.syvevo.domain.model.contests.Stage
import ru.syvevo.domain.model.contests.statistics.AdvantageResponse
import ru.syvevo.domain.model.contests.statistics.AdvantageResponseAttributes
import ru.syvevo.domain.model.contests.statistics.AdvantageResponseIcon
import ru.syvevo.domain.model.contests.statistics.AdvantageResponseIconData
import ru.syvevo.domain.model.contests.statistics.AdvantagesResponse
import ru.syvevo.domain.model.contests.statistics.IconAttributes
import ru.syvevo.domain.model.contests.statistics.IconFormatAttributes
import ru.syvevo.entities.response.contests.newApi.contests.AdvantageDataDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantageResponseAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantageResponseDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantageResponseIconDataDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantageResponseIconDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantagesCompetitionsDto
import ru.syvevo.entities.response.contests.newApi.contests.AdvantagesResponseDto
import ru.syvevo.entities.response.contests.newApi.contests.BracketStageInfoDto
import ru.syvevo.entities.response.contests.newApi.contests.BracketStageInfoPairDto
import ru.syvevo.entities.response.contests.newApi.contests.BracketStageInfoStageDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantageDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantageMineItemDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantagesDto
import ru.syvevo.entities.response.contests.newApi.contests.DoublePointsMatchAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.DoublePointsMatchDto
import ru.syvevo.entities.response.contests.newApi.contests.DoublePointsMatchesDto
import ru.syvevo.entities.response.contests.newApi.contests.IconAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.IconFormatAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.LeagueDataAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.LeagueDataDto
import ru.syvevo.entities.response.contests.newApi.contests.LeagueDto
import ru.syvevo.entities.response.contests.newApi.contests.MemberAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.MemberDto
import ru.syvevo.entities.response.contests.newApi.contests.MemberPhotoDto
import ru.syvevo.entities.response.contests.newApi.contests.MembersDto
import ru.syvevo.entities.response.contests.newApi.contests.PairMatchDto
import ru.syvevo.entities.response.contests.newApi.contests.PairMatchInfoDto
import ru.syvevo.entities.response.contests.newApi.contests.PairTeamDto
import ru.syvevo.entities.response.contests.newApi.contests.PhotoAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.PhotoDataDto
import ru.syvevo.entities.response.contests.newApi.contests.PlayoffAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.PlayoffDataDto
import ru.syvevo.entities.response.contests.newApi.contests.PlayoffDto
import ru.syvevo.entities.response.contests.newApi.contests.SeasonDataAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.SeasonDataDto
import ru.syvevo.entities.response.contests.newApi.contests.SeasonDto
import ru.syvevo.entities.response.contests.newApi.contests.SportDataAttributesDto
import ru.syvevo.entities.response.contests.newApi.contests.SportDataDto
import ru.syvevo.entities.response.contests.newApi.contests.SportDto
import ru.syvevo.entities.response.contests.newApi.contests.StageDto

@Single
class ContestDetailMapper(
    private val mapper: BookmakerInfoMapper,
    private val attachmentMapper: AttachmentContestsMapper,
    private val prizeMapper: PrizeMapper,
    private val conditionMapper: ConditionMapper,
) : Mapper<ContestDetailResponse, UIContestDetailModel> {
    /**
     * Builds the model in one expression inside data.run, so unqualified names on the right-hand
     * side read the response's properties. The named argument on the left is the model's
     * parameter, so lines such as type = type copy a response field into the model.
     */
    override fun transform(data: ContestDetailResponse): UIContestDetailModel =
        data.run {
            // Scalars fall back through orDefault and strings through orEmpty. The list fields
            // handle null in different ways: a null termsAndConditions, basicConditions or
            // determineWinners stays null. A null prizeDistribution skips the map, and orEmpty
            // then turns it into an empty list. type and contestWithMoney are copied with no
            // fallback. Every field after determineWinners, apart from those two, gets a fixed
            // value (empty list or map, false, 0, "" or null) that does not depend on the
            // response.
            UIContestDetailModel(
                id = id.orDefault(),
                title = title.orEmpty(),
                uri = uri?.toSharableUri().orEmpty(),
                commentsCount = commentsCount.orDefault(),
                attachment = attachmentMapper.transform(attachment),
                logo = logo.orEmpty(),
                bank = bank.orDefault(),
                currency = currency.orEmpty(),
                correctScoreType = null,
                isTemp = isTemp.orDefault(),
                bookmaker = mapper.transform(bookmaker),
                contestPlaces = contestPlaces.orDefault(),
                isEnded = isEnded.orDefault(),
                isSpecial = isSpecial.orDefault(),
                dateStart = dateStart.orDefault(),
                dateEnd = dateEnd.orDefault(),
                sportEeid = sportEeid.orDefault(),
                termsAndConditions = termsAndConditions?.map { it.toUiContent() },
                basicConditions = basicConditions?.map { conditionMapper.transform(it) },
                prizeDistribution = prizeDistribution?.map { prizeMapper.transform(it) }
                    .orEmpty(),
                additionalPrizesDistribution = emptyList(),
                determineWinners = determineWinners?.map { it.toUiContent() },
                ampEvent = emptyList(),
                type = type,
                participantsText = "",
                bestResultsCount = 0,
                isUserParticipating = false,
                tournament = emptyList(),
                contestWithMoney = contestWithMoney,
                statisticsBlocks = null,
                faq = emptyList(),
                members = null,
                isRegularRewards = false,
                isCelebs = false,
                tgSubscription = false,
                allDrawsPredicted = false,
                doublePointsMatches = null,
                oneCorrectPrediction = false,
                enableReferral = false,
                slug = "",
                enableReferralBonus = false,
                isDoublePoints = false,
                isScoringBestResults = false,
                isWeekBreakthrough = false,
                participantsTitle = "",
                competitionType = "",
                advantagesResponse = emptyMap(),
                participantsCount = 0,
                playoff = null,
            )
        }
}

/**
 * Maps each double-points match DTO in order, so the output list has the same size as the input
 * list; an empty list gives an empty list.
 */
fun DoublePointsMatchesDto.toDoublePointsMatches(): DoublePointsMatches =
    DoublePointsMatches(
        data = this.data.map {
            // Delegates to the per-match converter, which keeps a null attributes value as null.
            it.toDoublePointsMatch()
        }
    )

/**
 * Copies id as is and converts attributes only when it is present.
 */
fun DoublePointsMatchDto.toDoublePointsMatch(): DoublePointsMatch =
    DoublePointsMatch(
        id = id,
        attributes = attributes?.toAttributes(),
    )

/**
 * Calls the DoublePointsMatchAttributesAttributes constructor with no arguments, so the result
 * holds only its constructor defaults and nothing from the receiver.
 */
fun DoublePointsMatchAttributesDto.toAttributes(): DoublePointsMatchAttributesAttributes =
    DoublePointsMatchAttributesAttributes()

/**
 * Converts each member in list order through toMember, keeping the same count.
 */
fun MembersDto.toMembers(): Members = Members(
    data = data.map { it.toMember() },
)

/**
 * The id is copied unchanged. Attributes, and through them the photo, are converted only when
 * present.
 */
fun MemberDto.toMember(): Member = Member(
    id = id,
    attributes = this.attributes?.toMemberAttributes(),
)

/**
 * Copies every scalar field one to one. Only photo is nested, and it goes through toMemberPhoto
 * when it is non-null.
 */
fun MemberAttributesDto.toMemberAttributes(): MemberAttributes =
    MemberAttributes(
        title = title,
        firstName = firstName,
        lastName = lastName,
        description = description,
        audienceSize = audienceSize,
        externalId = externalId,
        createdAt = createdAt,
        updatedAt = updatedAt,
        publishedAt = publishedAt,
        slug = slug,
        photo = photo?.toMemberPhoto(),
        betsCount = betsCount,
    )

/**
 * Wraps the photo data. A null data stays null, so callers reach the URL through data, then
 * attributes, then url, each of which may be null.
 */
fun MemberPhotoDto.toMemberPhoto(): MemberPhoto =
    MemberPhoto(
        data = data?.toPhotoData(),
    )

/**
 * Keeps the id and converts attributes only when present.
 */
fun PhotoDataDto.toPhotoData(): PhotoData =
    PhotoData(
        id = id,
        attributes = attributes?.toPhotoAttributes(),
    )

/**
 * Carries only the url across.
 */
fun PhotoAttributesDto.toPhotoAttributes(): PhotoAttributes =
    PhotoAttributes(
        url = url,
    )

/**
 * data is nullable here, unlike the other list wrappers. A null list stays null instead of
 * becoming empty.
 */
fun AdvantagesResponseDto.toAdvantagesResponse(): AdvantagesResponse = AdvantagesResponse(
    data = data?.map { it.toAdvantageResponse() },
)

/**
 * status is always set to "", whatever the DTO holds. Attributes are converted only when present.
 */
fun AdvantageResponseDto.toAdvantageResponse(): AdvantageResponse = AdvantageResponse(
    id = id,
    attributes = this.attributes?.toAdvantageResponseAttributes(),
    status = "",
)

/**
 * Copies the text, points, task and priority fields directly. The icon goes through the converter
 * named toAdvantageResponseIconDto, which returns AdvantageResponseIcon even though its name says
 * otherwise.
 */
fun AdvantageResponseAttributesDto.toAdvantageResponseAttributes(): AdvantageResponseAttributes =
    AdvantageResponseAttributes(
        shortDescription = shortDescription,
        tooltip = tooltip,
        cardTitle = cardTitle,
        description = description,
        pointsCount = pointsCount,
        task = task,
        priority = priority,
        icon = icon?.toAdvantageResponseIconDto(),
    )

/**
 * Wraps the icon data, and a null data stays null.
 */
fun AdvantageResponseIconDto.toAdvantageResponseIconDto(): AdvantageResponseIcon =
    AdvantageResponseIcon(
        data = data?.toAdvantageResponseIconData(),
    )

/**
 * Keeps the id and converts the icon attributes when present.
 */
fun AdvantageResponseIconDataDto.toAdvantageResponseIconData(): AdvantageResponseIconData =
    AdvantageResponseIconData(
        id = id,
        attributes = attributes?.toIconAttributes(),
    )

/**
 * Copies the main url and converts the nested formats object only when it exists.
 */
fun IconAttributesDto.toIconAttributes(): IconAttributes =
    IconAttributes(
        url = url,
        formats = formats?.toIconFormatAttributes(),
    )

/**
 * Carries only the url of the format.
 */
fun IconFormatAttributesDto.toIconFormatAttributes(): IconFormatAttributes =
    IconFormatAttributes(
        url = url,
    )

/**
 * Maps each advantage record in order with toAdvantageData. The list is read without ?., so it is
 * mapped directly.
 */
fun ContestAdvantagesDto.toContestAdvantages(): ContestAdvantages = ContestAdvantages(
    data = data.map { it.toAdvantageData() },
)

/**
 * Copies all eight fields one to one with no defaults. Nulls in the DTO stay null in the model.
 */
fun AdvantageDataDto.toAdvantageData(): AdvantageData = AdvantageData(
    advantageId = advantageId,
    task = task,
    pointsCount = pointsCount,
    competitionId = competitionId,
    tournamentId = tournamentId,
    status = status,
    completedAt = completedAt,
    pointsAwarded = pointsAwarded,
)

/**
 * This overload and the next share a name. Kotlin picks one by receiver type, and this one reuses
 * toAdvantageData.
 */
fun ContestAdvantageDto.toContestAdvantage(): ContestAdvantage = ContestAdvantage(
    data = data.toAdvantageData(),
)

/**
 * Changes the field layout of a "mine" item into AdvantageData. A numeric advantageId becomes its
 * string form (7 becomes "7"), and null stays null. pointsCount and pointsAwarded both take
 * pointsAwarded, tournamentId comes from tourId, and task and competitionId are null.
 */
fun ContestAdvantageMineItemDto.toContestAdvantage(): ContestAdvantage = ContestAdvantage(
    data = AdvantageData(
        advantageId = advantageId?.toString(),
        task = null,
        pointsCount = pointsAwarded,
        competitionId = null,
        tournamentId = tourId,
        status = status,
        completedAt = completedAt,
        pointsAwarded = pointsAwarded,
    ),
)

/**
 * Flat copy of ten fields. It converts no nested objects and applies no defaults.
 */
fun AdvantagesCompetitionsDto.toAdvantagesCompetitions(): AdvantagesCompetitions =
    AdvantagesCompetitions(
        shortDescription = shortDescription,
        tooltip = tooltip,
        cardTitle = cardTitle,
        description = description,
        pointsCount = pointsCount,
        task = task,
        iconUrl = iconUrl,
        tournamentId = tournamentId,
        completed = completed,
        completedAt = completedAt,
    )

/**
 * This function and the next are both named toPlayoff. The inner data?.toPlayoff() resolves to the
 * PlayoffDataDto version, and a null data gives a Playoff with null data.
 */
fun PlayoffDto.toPlayoff(): Playoff = Playoff(
    data = data?.toPlayoff(),
)

/**
 * Keeps the id and converts the attributes subtree only when present.
 */
fun PlayoffDataDto.toPlayoff(): PlayoffData = PlayoffData(
    id = id,
    attributes = attributes?.toPlayoffAttributes(),
)

/**
 * Sport, league and season are each converted through their own wrapper chain. Stages are mapped
 * in order, and a null stages list stays null.
 */
fun PlayoffAttributesDto.toPlayoffAttributes(): PlayoffAttributes = PlayoffAttributes(
    name = name,
    sport = sport?.toSport(),
    league = league?.toLeague(),
    season = season?.toSeason(),
    stages = stages?.map { it.toStage() },
)

/**
 * Copies the scalar stage fields, including extra and scores as they are. bracketStageInfo is
 * converted only when present.
 */
fun StageDto.toStage(): Stage = Stage(
    id = id,
    name = name,
    extra = extra,
    scores = scores,
    startDate = startDate,
    bracketStageInfo = bracketStageInfo?.toBracketStageInfo(),
)

/**
 * The stage descriptor and the list of bracket pairs are converted separately. Either one can be
 * null on its own.
 */
fun BracketStageInfoDto.toBracketStageInfo(): BracketStageInfo = BracketStageInfo(
    stage = stage?.toBracketStageInfoStage(),
    pairs = pairs?.map { it.toBracketStageInfoPair() },
)

/**
 * Copies the stage id and both language names.
 */
fun BracketStageInfoStageDto.toBracketStageInfoStage(): BracketStageInfoStage =
    BracketStageInfoStage(
        id = id,
        nameEn = nameEn,
        nameRu = nameRu,
    )

/**
 * Each team is converted on its own, so one side can be null while the other is present. The
 * placeholders and winner are copied unchanged, which lets an empty slot keep its placeholder
 * text.
 */
fun BracketStageInfoPairDto.toBracketStageInfoPair(): BracketStageInfoPair = BracketStageInfoPair(
    team1 = team1?.toPairTeam(),
    team2 = team2?.toPairTeam(),
    matches = matches?.map { it.toPairMatch() },
    winner = winner,
    team1Placeholder = team1Placeholder,
    team2Placeholder = team2Placeholder,
)

/**
 * Copies the team identity, its logo, both names and its scores.
 */
fun PairTeamDto.toPairTeam(): PairTeam = PairTeam(
    id = id,
    logo = logo,
    nameEn = nameEn,
    nameRu = nameRu,
    scores = scores,
)

/**
 * Converts the home and away sides separately through toPairMatchInfo, and either may be null.
 */
fun PairMatchDto.toPairMatch(): PairMatch = PairMatch(
    id = id,
    beginAt = beginAt,
    status = status,
    slug = slug,
    home = home?.toPairMatchInfo(),
    away = away?.toPairMatchInfo(),
)

/**
 * Keeps all four goal counts apart (regular, first, penalty, overtime) and does not combine them.
 */
fun PairMatchInfoDto.toPairMatchInfo(): PairMatchInfo = PairMatchInfo(
    id = id,
    nameEn = nameEn,
    nameRu = nameRu,
    goals = goals,
    goalsFirst = goalsFirst,
    goalsPenalty = goalsPenalty,
    goalsOvertime = goalsOvertime,
)

/**
 * Wraps the season data, and a null data stays null.
 */
fun SeasonDto.toSeason(): Season = Season(
    data = data?.toSeasonData(),
)

/**
 * Keeps the id and converts the attributes when present.
 */
fun SeasonDataDto.toSeasonData(): SeasonData = SeasonData(
    id = id,
    attributes = attributes?.toSeasonDataAttributes(),
)

/**
 * Copies the sport id, the season id and the name.
 */
fun SeasonDataAttributesDto.toSeasonDataAttributes(): SeasonDataAttributes = SeasonDataAttributes(
    sportId = sportId,
    seasonId = seasonId,
    name = name,
)

/**
 * Wraps the league data, and a null data stays null.
 */
fun LeagueDto.toLeague(): League = League(
    data = data?.toLeagueData(),
)

/**
 * Keeps the id and converts the attributes when present.
 */
fun LeagueDataDto.toLeagueData(): LeagueData = LeagueData(
    id = id,
    attributes = attributes?.toLeagueDataAttributes(),
)

/**
 * Copies the sport id, the league id and the league name.
 */
fun LeagueDataAttributesDto.toLeagueDataAttributes(): LeagueDataAttributes = LeagueDataAttributes(
    sportId = sportId,
    leagueId = leagueId,
    leagueNameRu = leagueNameRu,
)

/**
 * Wraps the sport data, and a null data stays null.
 */
fun SportDto.toSport(): Sport = Sport(
    data = data?.toSportData(),
)

/**
 * Keeps the id and converts the attributes when present.
 */
fun SportDataDto.toSportData(): SportData = SportData(
    id = id,
    attributes = attributes?.toSportDataAttributes(),
)

/**
 * Copies all six sport descriptor fields one to one.
 */
fun SportDataAttributesDto.toSportDataAttributes(): SportDataAttributes = SportDataAttributes(
    slug = slug,
    label = label,
    sportId = sportId,
    sportSlug = sportSlug,
    sportTitleEn = sportTitleEn,
    sportTitle = sportTitle,
)
