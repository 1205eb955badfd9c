/*
 * Converts two response shapes into a UIMatchesByLeagues for the all-matches screen. The first
 * path reads only the first data item and its first automated widget, then hands each league's
 * attributes to LeaguesMapper. The second builds UILeague and UIMatch objects directly from
 * MatchesByLeaguesResponse and fills fields the response lacks with empty strings, zeros, nulls or
 * false. For each match, goal totals prefer goalsTotal over goals, feed the outcome flags in
 * AmpDataUtils, and each team is built by a private helper. Apart from the injected mappers, the
 * class holds no state.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.domain.model.allmatches.UICompetition
import ru.syvevo.domain.model.allmatches.UICountry
import ru.syvevo.domain.model.allmatches.UIGroup
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.model.allmatches.UIStadium
import ru.syvevo.domain.model.allmatches.UIStage
import ru.syvevo.domain.model.allmatches.UITeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.AllMatchesResponse
import ru.syvevo.entities.response.allmatches.MatchesByLeaguesResponse
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home

@Single
class AllMatchesMapper(
  private val leaguesMapper: LeaguesMapper,
  private val statusMapper: StatusMapper
) : Mapper<AllMatchesResponse?, UIMatchesByLeagues> {

  /**
   * Both id and leagues come from the first element of data; any further elements, and any widget
   * after the first, are ignored. A null or empty link anywhere in the chain gives an empty league
   * list rather than an exception. For example, a response whose automatedWidgets list is empty
   * maps to leagues = [].
   */
  override fun transform(data: AllMatchesResponse?) = UIMatchesByLeagues(
    id = data?.data?.getOrNull(index = 0)?.id.orDefault(),
    leagues = data?.data?.getOrNull(0)
      ?.attributes
      ?.automatedWidgets
      ?.getOrNull(index = 0)
      ?.matchesByLeagues
      ?.data
      ?.map { leagues ->
        leaguesMapper.transform(data = leagues.attributes)
      }
      .orEmpty(),
  )


  /**
   * For this response, id is always 0. UILeague mixes named and positional arguments, so each bare
   * "", 0 or false fills a parameter by its declared position. Adding or reordering UILeague
   * parameters would silently shift those values. A null data gives an empty league list, and a
   * league whose matches is null gets an empty mutable list.
   */
  fun transform(data: MatchesByLeaguesResponse?) = UIMatchesByLeagues(
    id = 0,
    leagues = data?.data?.map { leagueDatum ->
      UILeague(
        id = leagueDatum.leagueId.orDefault(),
        nameRu = leagueDatum.nameRu.orEmpty(),
        nameEn = leagueDatum.nameEn.orEmpty(),
        "",
        logo = leagueDatum.logo,
        "",
        slug = leagueDatum.slug.orEmpty(),
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        leagueId = leagueDatum.leagueId?.toString().orEmpty(),
        "",
        "",
        "",
        leagueNameEn = leagueDatum.nameEn.orEmpty(),
        leagueNameRu = leagueDatum.nameRu.orEmpty(),
        "",
        leagueCountryRu = leagueDatum.country?.nameRu.orEmpty(),
        leagueCountryEn = leagueDatum.country?.nameEn.orEmpty(),
        leagueCountryCode = leagueDatum.country?.code.orEmpty(),
        "",
        "",
        false,
        matches = leagueDatum.matches?.map { match ->
          val goalsTotalHome = (match.home?.goalsTotal ?: match.home?.goals).orDefault()
          // Both totals take goalsTotal and fall back to goals, the same choice the team helpers
          // store in goalsTotal, so the outcome flags match the score shown. For example, home
          // goalsTotal null with goals 2 yields 2 before orDefault is applied.
          val goalsTotalAway = (match.away?.goalsTotal ?: match.away?.goals).orDefault()
          // The loser flags reuse the winner checks with the sides swapped. isHomeLoser comes from
          // isAwayWinner and isAwayLoser from isHomeWinner, so each loser flag equals the other
          // side's winner flag for the same goals and penalties. The match-level formation takes
          // only the home team's value. Competition, stadium, referee and SEO fields have no
          // source in this response and get placeholder values.
          UIMatch(
            id = match.matchId.orDefault(),
            dataId = match.matchId.orDefault(),
            competition = UICompetition(
              id = 0,
              nameRu = "",
              nameEn = "",
              logo = "",
              code = "",
            ),
            country = UICountry(
              id = leagueDatum.country?.id.orDefault(),
              nameRu = leagueDatum.country?.nameRu ?: "",
              nameEn = leagueDatum.country?.nameEn ?: "",
              logo = leagueDatum.country?.logo ?: "",
              code = leagueDatum.country?.code ?: "",
            ),
            dateTime = match.dateTime.orEmpty(),
            enabled = match.enabled.orDefault(),
            group = UIGroup(
              id = match.group?.id.orDefault(),
              name = null,
              nameEn = match.group?.nameEn ?: "",
              nameRu = match.group?.nameRu ?: "",
            ),
            hasLineup = false,
            oddsapiId = null,
            home = mapHomeToUITeam(match.home),
            away = mapAwayToUITeam(match.away),
            minute = match.minute.orEmpty(),
            minuteExtra = match.minuteExtra.orEmpty(),
            season = match.season?.name.orEmpty(),
            stadium = UIStadium(
              nameEn = "",
              nameRu = "",
              capacity = 0,
              city = null,
              country = null,
            ),
            stage = UIStage(
              id = match.stage?.id.orDefault(),
              name = "",
              nameEn = match.stage?.nameEn ?: "",
              nameRu = match.stage?.nameRu ?: "",
            ),
            status = statusMapper.transform(match.status),
            canceled = match.canceled,
            currentPeriod = match.currentPeriod.orEmpty(),
            sport = "",
            odds = emptyList(),
            seoTitle = "",
            referee = null,
            round = null,
            hasPredictions = false,
            text = null,
            slug = match.slug.orEmpty(),
            seoH1 = "",
            seoKeywords = "",
            seoDescription = "",
            seoRobots = "",
            seoCanonicalURL = "",
            seoText = "",
            matchStatDescription = null,
            attributesUpdatedAt = null,
            label = "",
            sportId = match.sportId.orDefault(),
            matchId = match.matchId.orDefault(),
            createdAt = "",
            updatedAt = "",
            publishedAt = "",
            homeTeamNameEn = match.home?.nameEn ?: "",
            homeTeamNameRu = match.home?.nameRu ?: "",
            homeTeamCoachNameEn = "",
            homeTeamCoachNameRu = "",
            awayTeamNameEn = match.away?.nameEn ?: "",
            awayTeamNameRu = match.away?.nameRu ?: "",
            awayTeamCoachNameEn = "",
            awayTeamCoachNameRu = "",
            temperature = null,
            weatherCondition = null,
            leagueCode = leagueDatum.leagueId?.toString().orEmpty(),
            leagueNameEn = leagueDatum.nameEn ?: "",
            leagueNameRu = leagueDatum.nameRu ?: "",
            stageNameEn = match.stage?.nameEn ?: "",
            stageNameRu = match.stage?.nameRu ?: "",
            groupNameEn = match.group?.nameEn ?: "",
            groupNameRu = match.group?.nameRu ?: "",
            refereeNameEn = "",
            refereeNameRu = "",
            topMatch = match.topMatch.orDefault(),
            matchOfTheDay = match.matchOfTheDay.orDefault(),
            isCustomSlug = false,
            broadcast = null,
            dateHistory = null,
            bonus = null,
            formation = match.home?.formation?.toString(),
            isHomeWinner = AmpDataUtils.isHomeWinner(
              goalsTotalHome,
              goalsTotalAway,
              match.home?.goalsPenalty,
              match.away?.goalsPenalty,
            ),
            isAwayWinner = AmpDataUtils.isAwayWinner(
              goalsTotalHome,
              goalsTotalAway,
              match.home?.goalsPenalty,
              match.away?.goalsPenalty,
            ),
            isHomeLoser = AmpDataUtils.isAwayWinner(
              goalsTotalHome,
              goalsTotalAway,
              match.home?.goalsPenalty,
              match.away?.goalsPenalty,
            ),
            isAwayLoser = AmpDataUtils.isHomeWinner(
              goalsTotalHome,
              goalsTotalAway,
              match.home?.goalsPenalty,
              match.away?.goalsPenalty,
            ),
            isDraw = AmpDataUtils.isDraw(goalsTotalHome, goalsTotalAway),
            isPenalty = AmpDataUtils.isPenalty(
              match.home?.goalsPenalty,
              match.away?.goalsPenalty,
            ),
          )
        }?.toMutableList() ?: mutableListOf()
      )
    }.orEmpty()
  )

  /**
   * The chosen goal value is used for both goalsTotal and score. When goalsTotal and goals are
   * both null, score is "" and not "0", so a match without goal data shows a blank. goalsThird and
   * coach are always null here.
   */
  private fun mapHomeToUITeam(home: Home?): UITeam {
    // The elvis operator means a goalsTotal of 0 is kept as 0, and goals is read only when
    // goalsTotal is null.
    val goals = home?.goalsTotal ?: home?.goals
    return UITeam(
      id = home?.id.orDefault(),
      nameRu = home?.nameRu ?: "",
      nameEn = home?.nameEn ?: "",
      goalsTotal = goals,
      goalsFirst = home?.goalsFirst,
      goalsSecond = home?.goalsSecond,
      goalsThird = null,
      goalsPenalty = home?.goalsPenalty,
      logo = home?.logo,
      coach = null,
      formation = home?.formation?.toString(),
      score = goals?.toString() ?: "",
    )
  }

  /**
   * Mirrors mapHomeToUITeam with the same goal fallback and blank-score rule. The one difference
   * is that formation is always null for the away team, even if the response has one.
   */
  private fun mapAwayToUITeam(away: Away?): UITeam {
    // This must stay in step with goalsTotalAway in transform, otherwise the away score shown
    // could differ from the value behind the winner and draw flags.
    val goals = away?.goalsTotal ?: away?.goals
    return UITeam(
      id = away?.id.orDefault(),
      nameRu = away?.nameRu ?: "",
      nameEn = away?.nameEn ?: "",
      goalsTotal = goals,
      goalsFirst = away?.goalsFirst,
      goalsSecond = away?.goalsSecond,
      goalsThird = null,
      goalsPenalty = away?.goalsPenalty,
      logo = away?.logo,
      coach = null,
      formation = null,
      score = goals?.toString() ?: "",
    )
  }

}
