/*
 * Computes the next LeagueContestState from each LeagueContestAction, always by returning a copy
 * of the given state. Season data builds two parallel chip lists, one for contest dates and one
 * for prizes. Later clicks update these lists independently through updateSelection. Loading flags
 * are raised by explicit loading actions or a date chip click. They are cleared when user or
 * season data arrives or when an error is reduced.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi

import org.koin.core.annotation.Single

import ru.syvevo.core.Reducer
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.LeagueContestState
import ru.syvevo.uiCompose.components.ChipDateModel
import ru.syvevo.uiCompose.theme.Blue100
import ru.syvevo.uiCompose.theme.Blue500

/**
 * Registered as a single Koin instance; it has no fields, so sharing one instance keeps no state
 * between reduce calls.
 */
@Single
class LeagueContestReducer : Reducer<LeagueContestAction, LeagueContestState> {
    override fun reduce(
        action: LeagueContestAction,
        state: LeagueContestState
    ): LeagueContestState {

        // The when is used as an expression without an else branch, so every LeagueContestAction
        // subtype must have a branch here or compilation fails.
        return when (action) {
            is LeagueContestAction.AuthorizationUser -> {
                state.copy(isAutch = action.isAuth)
            }

            is LeagueContestAction.GetLeagueContests -> {
                state.copy(
                    activeContest = action.activeContest,
                    isLoadingActiveContest = false
                )
            }

            is LeagueContestAction.GetListUserCompetitions -> {
                // isShowMore mirrors hasMore; arrival of the list ends the user loading state.
                state.copy(
                    listUserCompetitions = action.listUserCompetitions,
                    currentUser = action.currentUser,
                    isShowMore = action.hasMore,
                    isLoadingUser = false
                )
            }

            is LeagueContestAction.GetSeasonLeague -> {
                // The first season chip starts out selected
                val newChips = action.leagues.mapIndexed { index, model ->
                    ChipDateModel(
                        model.seasonId.toLong(),
                        index == 0,
                        model.name,
                        0,
                        model.startDate,
                        model.endDate,
                        Blue500,
                        Blue100,
                    )
                }

                // Pairs each season id with its prize list and uses an empty list in place of
                // null, keeping the order of leagues; seasons 7 and 9, where season 9 has no
                // prizes, give [(7, prizes of 7), (9, [])].
                val newChipsPrize = action.leagues.map { model ->
                    model.seasonId.toLong() to (model.prizes ?: emptyList())
                }

                // Both chip lists start identical, and chip and chipPrize default to the first
                // season; an empty leagues list leaves both null.
                state.copy(
                    dateContests = newChips,
                    prizes = newChipsPrize,
                    chip = newChips.firstOrNull()?.copy(isSelected = true),
                    chipPrizes = newChips,
                    chipPrize = newChips.firstOrNull()?.copy(isSelected = true),
                    isLoadingUser = false
                )
            }

            is LeagueContestAction.OnChipClick -> {
                // Switching season resets paging to page 1 and clears the previous user list and
                // current user, so old results are not shown while the new season loads.
                val updatedChips = state.dateContests.updateSelection(action.chip)

                state.copy(
                    currentPage = 1,
                    dateContests = updatedChips,
                    listUserCompetitions = emptyList(),
                    currentUser = null,
                    chip = action.chip,
                    isLoadingUser = true
                )
            }

            is LeagueContestAction.OnChipClickPrize -> {
                // Prize chip selection is independent of the date chips and triggers no loading or
                // paging reset.
                val updatedChipPrizes = state.chipPrizes.updateSelection(action.chip)

                state.copy(
                    chipPrize = action.chip,
                    chipPrizes = updatedChipPrizes
                )
            }

            is LeagueContestAction.OnClickTab -> {
                state.copy(
                    tab = action.tabIndex
                )
            }

            is LeagueContestAction.OnLoadingActiveContest -> {
                state.copy(
                    isLoadingActiveContest = action.isLoading
                )
            }

            is LeagueContestAction.OnLoadingUser -> {
                state.copy(
                    isLoadingUser = action.isLoading
                )
            }

            is LeagueContestAction.OnError -> {
                // Clears both loading flags so spinners stop whichever request failed; error keeps
                // only the message text, while uiError keeps the whole object.
                state.copy(
                    error = action.error.errorInfo.message,
                    uiError = action.error,
                    isLoadingActiveContest = false,
                    isLoadingUser = false
                )
            }

            is LeagueContestAction.OnCurrentPage -> {
                // Only the page number changes; unlike a chip click, the existing list is not
                // cleared here.
                state.copy(
                    currentPage = action.currentPage
                )
            }
        }
    }
}

// Marks as selected every chip matching the target by id or by equality
private fun List<ChipDateModel>.updateSelection(target: ChipDateModel) =
    map { it.copy(isSelected = it.id == target.id || it == target) }
