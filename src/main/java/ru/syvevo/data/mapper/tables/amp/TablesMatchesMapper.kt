/*
 * Converts the raw match list attached to one table position into UI match rows, reversing the
 * source order and returning an empty list when the list is null. For each match, a value under
 * `attributes` takes precedence over the same top-level field. Goal counts feed the `AmpDataUtils`
 * outcome checks, and those flags give both the per-side winner and loser fields and a form value
 * seen from the team in `teamPositionId`. The mapper keeps no state, so one shared instance can
 * serve every position.
 */
package ru.syvevo.data.mapper.tables.amp

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.AmpDataUtils
import ru.syvevo.data.util.Constants
import ru.syvevo.domain.model.event.table.UIMatch
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.tables.Matches

@Single
class TablesMatchesMapper : Mapper<TablesMatchesMapperData, List<UIMatch>> {

    override fun transform(data: TablesMatchesMapperData): List<UIMatch> {
        // The `takeIf` guard and the trailing `orEmpty` together turn a null `data` list into an
        // empty result. `reversed()` flips the order the response gave, so the first row is the
        // last match received.
        return data.takeIf { it.matches.data != null }?.matches
            ?.data
            ?.reversed()
            ?.map { match: Matches.Data ->

                val nillableHome = match.attributes?.home ?: match.home
                // The elvis falls back to the top-level side whenever `attributes` is null or has
                // no side, not only when `attributes` is absent.
                val nillableAway = match.attributes?.away ?: match.away

                // `goalsTotal` is preferred and `goals` is used only when it is null, so a side
                // with `goalsTotal` 3 and `goals` 2 counts as 3.
                val goalsTeam1 = nillableHome?.goalsTotal ?: nillableHome?.goals
                val goalsTeam2 = nillableAway?.goalsTotal ?: nillableAway?.goals

                val goalsPenaltyTeam1 = nillableHome?.goalsPenalty
                val goalsPenaltyTeam2 = nillableAway?.goalsPenalty

                // Both winner checks receive the penalty goals as well as the main score, while
                // `isDraw` sees only the main score, so a match can be flagged as a draw and also
                // have a winner.
                val isHomeWin = AmpDataUtils.isHomeWinner(
                    goalsTeam1,
                    goalsTeam2,
                    goalsPenaltyTeam1,
                    goalsPenaltyTeam2
                )
                val isAwayWin = AmpDataUtils.isAwayWinner(
                    goalsTeam1,
                    goalsTeam2,
                    goalsPenaltyTeam1,
                    goalsPenaltyTeam2
                )
                // In the form `when` below, the home side is checked first, and a match where
                // `teamPositionId` is neither side's id gives a null form. For example, if the
                // team is away and `isHomeWin` is true, the form is `FORM_LOSER`.
                val isDraw = AmpDataUtils.isDraw(goalsTeam1, goalsTeam2)
                val isPenalty = AmpDataUtils.isPenalty(goalsPenaltyTeam1, goalsPenaltyTeam2)

                val goals1 = nillableHome?.goalsTotal ?: nillableHome?.goals
                val goals2 = nillableAway?.goalsTotal ?: nillableAway?.goals

                // Result for the team at teamPositionId: 1 win, 0 draw, -1 loss
                val direction = when {
                    (nillableHome?.id == data.teamPositionId && isHomeWin) -> Constants.FORM_WINNER
                    (nillableHome?.id == data.teamPositionId && isDraw) -> Constants.FORM_DRAW
                    (nillableHome?.id == data.teamPositionId && isAwayWin) -> Constants.FORM_LOSER
                    (nillableAway?.id == data.teamPositionId && isAwayWin) -> Constants.FORM_WINNER
                    (nillableAway?.id == data.teamPositionId && isDraw) -> Constants.FORM_DRAW
                    (nillableAway?.id == data.teamPositionId && isHomeWin) -> Constants.FORM_LOSER
                    else -> null
                }

                with(match) {
                    // The loser flags mirror the opposite side's winner flag. `enabled` is false
                    // only when the effective canceled value is true, and a null top-level
                    // `canceled` counts as not canceled. `round` is read only from `attributes`.
                    // Missing scores become empty strings rather than "0".
                    UIMatch(
                        dataId = id.orDefault(),
                        id = attributes?.id ?: matchId ?: id.orDefault(),
                        dateTime = (attributes?.dateTime ?: dateTime).orEmpty(),
                        enabled = !(attributes?.canceled ?: (canceled == true)),
                        oddsapiId = attributes?.oddsapiId ?: oddsapiId.orDefault(),
                        round = attributes?.round.orDefault(),
                        slug = (attributes?.slug ?: slug).orEmpty(),
                        sportId = attributes?.sportId ?: sportId.orDefault(),
                        matchId = attributes?.matchId ?: matchId.orDefault(),
                        homeTeamNameEn = nillableHome?.nameEn.orEmpty(),
                        homeTeamNameRu = nillableHome?.nameRu.orEmpty(),
                        awayTeamNameEn = nillableAway?.nameEn.orEmpty(),
                        awayTeamNameRu = nillableAway?.nameRu.orEmpty(),
                        leagueCode = attributes?.leagueCode.orEmpty(),
                        leagueNameEn = attributes?.league?.data?.attributes?.leagueNameEn.orEmpty(),
                        leagueNameRu = attributes?.league?.data?.attributes?.leagueNameRu.orEmpty(),
                        stageNameEn = attributes?.stage?.nameEn?.toString().orEmpty(),
                        stageNameRu = attributes?.stage?.nameRu?.toString().orEmpty(),
                        groupNameEn = attributes?.groupNameEn?.toString().orEmpty(),
                        groupNameRu = attributes?.groupNameRu?.toString().orEmpty(),
                        isHomeWinner = isHomeWin,
                        isAwayWinner = isAwayWin,
                        isHomeLoser = isAwayWin,
                        isAwayLoser = isHomeWin,
                        isDraw = isDraw,
                        isPenalty = isPenalty,
                        homeTeamScore = goals1?.toString().orEmpty(),
                        awayTeamScore = goals2?.toString().orEmpty(),
                        form = direction
                    )
                }
            }
            .orEmpty()
    }
}
