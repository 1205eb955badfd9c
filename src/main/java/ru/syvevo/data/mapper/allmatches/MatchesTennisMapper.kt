/*
 * Converts one tennis match from a league response into a UIMatch, filling each field from the
 * response, from an injected sub-mapper, or from a fixed value. Every read of the response goes
 * through a safe call, so a null match still yields a complete UIMatch, and in that case each
 * sub-mapper is handed null. The nested parts (group, stage, status, weather, teams, players and
 * the tennis block) are delegated to their mappers. Everything else is copied from the response
 * with empty-string, zero or orDefault fallbacks.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.event.PlayerTennisMapper
import ru.syvevo.domain.model.allmatches.UICompetition
import ru.syvevo.domain.model.allmatches.UICountry
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.allmatches.UIStadium
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

/**
 * The home and away team objects feed both teamMapper and playerMapper, so each side yields a team
 * view and a first-player view. home2Team and away2Team feed only the second-player slots.
 */
@Single
class MatchesTennisMapper(
    private val teamMapper: TeamTennisMapper,
    private val groupMapper: GroupTennisMapper,
    private val stageMapper: StageTennisMapper,
    private val weatherCondition: WeatherConditionTennisMapper,
    private val statusMapper: StatusMapper,
    private val tennisMapper: TennisNewMapper,
    private val playerMapper: PlayerTennisMapper,
) : Mapper<TennisMatchesLeagueResponse.Match?, UIMatch> {

    /**
     * dataId, id and matchId all come from the same matchId, run through orDefault and then toInt,
     * with 0 when the match itself is null. Competition, country and stadium are not read from the
     * response; they are built from zeros and empty strings. weatherCondition uses let without a
     * safe call, so its mapper also runs, receiving null, when the value is missing. leagueCode is
     * the league id, after orDefault, rendered as text. canceled stays nullable, and tennisMapper
     * receives the whole match rather than a sub-object.
     */
    override fun transform(data: TennisMatchesLeagueResponse.Match?): UIMatch {
        // Every argument after tennis is a constant: empty strings, false flags, nulls and an
        // empty odds list. The winner, loser, draw and penalty flags are therefore false whatever
        // the score.
        return UIMatch(
            dataId = data?.matchId?.orDefault()?.toInt() ?: 0,
            hasLineup = false,
            id = data?.matchId?.orDefault()?.toInt() ?: 0,
            competition = UICompetition(0, "", "", "", ""),
            country = UICountry(0, "", "", "", ""),
            dateTime = data?.dateTime ?: "",
            enabled = data?.enabled.orDefault(),
            group = groupMapper.transform(data?.group),
            home = teamMapper.transform(data?.homeTeam),
            away = teamMapper.transform(data?.awayTeam),
            homePlayer1 = playerMapper.transform(data?.homeTeam),
            homePlayer2 = playerMapper.transform(data?.home2Team),
            awayPlayer1 = playerMapper.transform(data?.awayTeam),
            awayPlayer2 = playerMapper.transform(data?.away2Team),
            oddsapiId = data?.oddsApiId.orDefault().toInt(),
            referee = null,
            season = data?.season?.nameRu ?: "",
            stadium = UIStadium("", "", 0, null, null),
            stage = stageMapper.transform(data?.stage),
            status = statusMapper.transform(data?.status),
            temperature = data?.temperature.orDefault().toInt(),
            weatherCondition = data?.weatherCondition.let(weatherCondition::transform),
            currentPeriod = data?.currentPeriod ?: "",
            sport = data?.sport?.nameRu ?: "",
            slug = data?.slug ?: "",
            sportId = data?.sportId ?: 0,
            matchId = data?.matchId?.orDefault()?.toInt() ?: 0,
            homeTeamNameEn = data?.homeTeam?.nameEn ?: "",
            homeTeamNameRu = data?.homeTeam?.nameRu ?: "",
            awayTeamNameEn = data?.awayTeam?.nameEn ?: "",
            awayTeamNameRu = data?.awayTeam?.nameRu ?: "",
            leagueCode = data?.league?.leagueId.orDefault().toString(),
            leagueNameEn = data?.league?.nameEn ?: "",
            leagueNameRu = data?.league?.nameRu ?: "",
            stageNameEn = data?.stage?.nameEn ?: "",
            stageNameRu = data?.stage?.nameRu ?: "",
            groupNameEn = data?.group?.nameEn ?: "",
            groupNameRu = data?.group?.nameRu ?: "",
            topMatch = data?.topMatch.orDefault(),
            matchOfTheDay = data?.matchOfTheDay.orDefault(),
            broadcast = data?.broadcast.toString(),
            canceled = data?.canceled,
            tennis = tennisMapper.transform(data),
            minute = "", minuteExtra = "", round = null, text = null, hasPredictions = false,
            attributesUpdatedAt = null, odds = emptyList(), seoTitle = "", seoH1 = "", seoKeywords = "",
            seoDescription = "", seoRobots = "", seoCanonicalURL = "", seoText = "",
            matchStatDescription = null, label = "", createdAt = "", updatedAt = "", publishedAt = "",
            homeTeamCoachNameEn = "", homeTeamCoachNameRu = "", awayTeamCoachNameEn = "",
            awayTeamCoachNameRu = "", refereeNameEn = "", refereeNameRu = "", isCustomSlug = false,
            dateHistory = null, bonus = null, formation = null, isHomeWinner = false,
            isAwayWinner = false, isHomeLoser = false, isAwayLoser = false, isDraw = false,
            isPenalty = false
        )
    }
}
