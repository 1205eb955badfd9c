/*
 * Defines the actions of the league contest screen as one closed set of MviAction types. Some
 * carry user input, such as chip selections, tab indexes and page positions. Others carry loaded
 * seasons, contests and user competitions, errors and loading flags.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi

import ru.syvevo.core.MviAction
import ru.syvevo.domain.model.contests.SeasonLeagueModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.uiCompose.components.ChipDateModel

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class LeagueContestAction : MviAction {
    data class OnChipClick(val chip: ChipDateModel) : LeagueContestAction()
    data class OnChipClickPrize(val chip: ChipDateModel) : LeagueContestAction()
    data class OnClickTab(val tabIndex: Int) : LeagueContestAction()
    data class OnCurrentPage(val currentPage: Int) : LeagueContestAction()
    data class AuthorizationUser(val isAuth: Boolean): LeagueContestAction()
    data class GetSeasonLeague(
        val leagues: List<SeasonLeagueModel>
    ) : LeagueContestAction()

    data class OnError(
        val error: UiError
    ): LeagueContestAction()

    data class GetLeagueContests(
        val activeContest: List<UIContestsModel>
    ) : LeagueContestAction()

    data class OnLoadingUser(
        val isLoading: Boolean
    ) : LeagueContestAction()

    data class OnLoadingActiveContest(
        val isLoading: Boolean
    ) : LeagueContestAction()

    /**
     * Bundles a page of user competitions with a flag for further pages, and currentUser may be
     * null.
     */
    data class GetListUserCompetitions(
        val listUserCompetitions : List<UiUserCompetitions>,
        val hasMore : Boolean,
        val currentUser : UiUserCompetitions?
    ) : LeagueContestAction()
}
