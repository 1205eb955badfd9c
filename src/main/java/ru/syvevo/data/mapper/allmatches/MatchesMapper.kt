/*
 * Converts one match response record, which may be null, into the UI match model in a single pass.
 * Nested parts such as teams, players, competition, stage, odds and status go to the injected
 * mappers. Flat fields are copied with empty-string or default fallbacks. The result flags
 * (winner, loser, draw and penalty) are computed once up front through AmpDataUtils and then
 * reused for several fields. Apart from references to its delegate mappers, the class keeps no
 * state, so transform can run for each list item independently.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.MatchData
import ru.syvevo.entities.util.toStringOrEmpty

/**
 * Koin registers this class as a single shared instance, so every injection point gets the same
 * mapper together with its twelve delegate mappers.
 */
@Single
class MatchesMapper(
    private val teamMapper: TeamMapper,
    private val competitionMapper: CompetitionMapper,
    private val countryMapper: CountryMapper,
    private val groupMapper: GroupMapper,
    private val refereeMapper: RefereeMapper,
    private val stadiumMapper: StadiumMapper,
    private val stageMapper: StageMapper,
    private val weatherCondition: WeatherConditionMapper,
    private val oddsMapper: OddsMapper,
    private val statusMapper: StatusMapper,
    private val tennisMapper: TennisMapper,
    private val playerMapper: PlayerMapper
) : Mapper<MatchData?, UIMatch> {
    /**
     * A null record is accepted because every access is null-safe; the result is then built
     * entirely from fallbacks and from delegate mappers called with null.
     */
    override fun transform(data: MatchData?): UIMatch {
        // These side objects are read once for the outcome calculation, while the constructor call
        // below reaches them again through the full path for team mapping and names.
        val home = data?.attributes?.home
        val away = data?.attributes?.away
        // Goal totals are defaulted before any comparison so the utility receives non-null
        // numbers, whereas penalty goals are passed through still nullable.
        val homeGoalsTotal = home?.goalsTotal.orDefault()
        val awayGoalsTotal = away?.goalsTotal.orDefault()
        val homeWinner = AmpDataUtils.isHomeWinner(
            homeGoalsTotal,
            awayGoalsTotal,
            home?.goalsPenalty,
            away?.goalsPenalty
        )
        // This uses the same four arguments as the home check; below, isHomeLoser takes this value
        // and isAwayLoser takes the home value, so no loser flag is computed on its own.
        val awayWinner = AmpDataUtils.isAwayWinner(
            homeGoalsTotal,
            awayGoalsTotal,
            home?.goalsPenalty,
            away?.goalsPenalty
        )
        // A draw is judged from the defaulted totals alone; penalty goals play no part in this
        // check, unlike the winner checks above.
        val draw = AmpDataUtils.isDraw(homeGoalsTotal, awayGoalsTotal)
        // The penalty flag depends only on the two nullable penalty goal counts, never on the
        // regular totals.
        val penalty = AmpDataUtils.isPenalty(
            home?.goalsPenalty,
            away?.goalsPenalty
        )

        // Team, stage and referee names are copied here as flat strings alongside the mapped
        // objects, and league names are read through the nested league.data.attributes path. A
        // null odds list becomes an empty list, and each element goes through oddsMapper. Unlike
        // the other delegates, the tennis mapper receives the whole record rather than a single
        // attribute.
        return UIMatch(
            dataId = data?.id.orDefault(),
            id = data?.attributes?.id.orDefault(),
            competition = competitionMapper.transform(data?.attributes?.competition),
            country = countryMapper.transform(data?.attributes?.country),
            dateTime = data?.attributes?.dateTime.orEmpty(),
            enabled = data?.attributes?.enabled.orDefault(),
            group = groupMapper.transform(data?.attributes?.group),
            hasLineup = data?.attributes?.hasLineup.orDefault(),
            home = teamMapper.transform(data?.attributes?.home),
            away = teamMapper.transform(data?.attributes?.away),
            homePlayer1 = playerMapper.transform(data?.attributes?.home1),
            homePlayer2 = playerMapper.transform(data?.attributes?.home2),
            awayPlayer1 = playerMapper.transform(data?.attributes?.away1),
            awayPlayer2 = playerMapper.transform(data?.attributes?.away2),
            minute = data?.attributes?.minute.toStringOrEmpty(),
            minuteExtra = data?.attributes?.minuteExtra.toStringOrEmpty(),
            oddsapiId = data?.attributes?.oddsapiId,
            referee = refereeMapper.transform(data?.attributes?.referee),
            round = data?.attributes?.round,
            season = data?.attributes?.season?.name.orEmpty(),
            stadium = stadiumMapper.transform(data?.attributes?.stadium),
            stage = stageMapper.transform(data?.attributes?.stage),
            status = statusMapper.transform(data?.attributes?.status),
            temperature = data?.attributes?.temperature,
            text = data?.attributes?.text,
            weatherCondition = weatherCondition.transform(data?.attributes?.weatherCondition),
            hasPredictions = data?.attributes?.hasPredictions.orDefault(),
            currentPeriod = data?.attributes?.currentPeriod.orEmpty(),
            sport = data?.attributes?.sport.orEmpty(),
            attributesUpdatedAt = data?.attributes?.updatedAt.orEmpty(),
            odds = data?.attributes?.odds?.map { oddsMapper.transform(it) }.orEmpty(),
            seoTitle = data?.attributes?.seoTitle.orEmpty(),
            slug = data?.attributes?.slug.orEmpty(),
            seoH1 = data?.attributes?.seoH1.orEmpty(),
            seoKeywords = data?.attributes?.seoKeywords.orEmpty(),
            seoDescription = data?.attributes?.seoDescription.orEmpty(),
            seoRobots = data?.attributes?.seoRobots.orEmpty(),
            seoCanonicalURL = data?.attributes?.seoCanonicalURL.orEmpty(),
            seoText = data?.attributes?.seoText.orEmpty(),
            matchStatDescription = data?.attributes?.matchStatDescription.orEmpty(),
            label = data?.attributes?.label.orEmpty(),
            sportId = data?.attributes?.sportId.orDefault(),
            matchId = data?.attributes?.matchId.orDefault(),
            createdAt = data?.attributes?.createdAt.orEmpty(),
            updatedAt = data?.attributes?.updatedAt.orEmpty(),
            publishedAt = data?.attributes?.publishedAt.orEmpty(),
            homeTeamNameEn = data?.attributes?.home?.nameEn.orEmpty(),
            homeTeamNameRu = data?.attributes?.home?.nameRu.orEmpty(),
            homeTeamCoachNameEn = data?.attributes?.homeTeamCoachNameEn.orEmpty(),
            homeTeamCoachNameRu = data?.attributes?.homeTeamCoachNameRu.orEmpty(),
            awayTeamNameEn = data?.attributes?.away?.nameEn.orEmpty(),
            awayTeamNameRu = data?.attributes?.away?.nameRu.orEmpty(),
            awayTeamCoachNameEn = data?.attributes?.awayTeamCoachNameEn.orEmpty(),
            awayTeamCoachNameRu = data?.attributes?.awayTeamCoachNameRu.orEmpty(),
            leagueCode = data?.attributes?.leagueCode.orEmpty(),
            leagueNameEn = data?.attributes?.league?.data?.attributes?.leagueNameEn.orEmpty(),
            leagueNameRu = data?.attributes?.league?.data?.attributes?.leagueNameRu.orEmpty(),
            stageNameEn = data?.attributes?.stage?.nameEn.orEmpty(),
            stageNameRu = data?.attributes?.stage?.nameRu.orEmpty(),
            groupNameEn = data?.attributes?.groupNameEn.orEmpty(),
            groupNameRu = data?.attributes?.groupNameRu.orEmpty(),
            refereeNameEn = data?.attributes?.referee?.nameEn.orEmpty(),
            refereeNameRu = data?.attributes?.referee?.nameRu.orEmpty(),
            topMatch = data?.attributes?.topMatch.orDefault(),
            matchOfTheDay = data?.attributes?.matchOfDay.orDefault(),
            isCustomSlug = data?.attributes?.isCustomSlug.orDefault(),
            broadcast = data?.attributes?.broadcast.toString(),
            dateHistory = data?.attributes?.dateHistory,
            canceled = data?.attributes?.canceled,
            bonus = data?.attributes?.bonus.toString(),
            formation = data?.attributes?.formation.toString(),
            isHomeWinner = homeWinner,
            isAwayWinner = awayWinner,
            isHomeLoser = awayWinner,
            isAwayLoser = homeWinner,
            isDraw = draw,
            isPenalty = penalty,
            tennis = tennisMapper.transform(data)
        )
    }
}
