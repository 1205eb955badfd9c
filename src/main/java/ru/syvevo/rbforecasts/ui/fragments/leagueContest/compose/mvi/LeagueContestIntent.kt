/*
 * Declares the closed set of events for the league contest screen as MviIntent subtypes: date and
 * prize chip clicks, tab switches, loading flags, an onMoreClick object and errors carrying a
 * UiError.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi

import ru.syvevo.core.MviIntent
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.uiCompose.components.ChipDateModel

sealed class LeagueContestIntent : MviIntent {
    data class OnClickChips(val chip: ChipDateModel) : LeagueContestIntent()
    data class OnClickChipsPrize(val chip: ChipDateModel) : LeagueContestIntent()
    data class OnClickTab(val tabIndex: Int) : LeagueContestIntent()
    data class OnLoadingActiveContest(val isLoading: Boolean) : LeagueContestIntent()
    data object onMoreClick : LeagueContestIntent()
    data class OnLoadingUser(val isLoading: Boolean) : LeagueContestIntent()
    data class OnError(val error: UiError) : LeagueContestIntent()
}
