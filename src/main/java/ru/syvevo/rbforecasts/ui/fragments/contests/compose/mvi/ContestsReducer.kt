/*
 * Turns each ContestsAction into a new ContestsState by copying the given state and changing only
 * the fields that action concerns. The loading flag is set by a chip click and cleared when active
 * or inactive contests arrive or an error comes in, while OnLoading sets it directly. The sports
 * chip list is built from Constants.interestsCompose and the action's ids, with an "all" chip put
 * first. A chip click passes that list and the clicked id to updateSelection and stores the id as
 * sportsIndex.
 */
package ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi

import org.koin.core.annotation.Single

import ru.syvevo.core.Reducer
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.model.ContestsState
import ru.syvevo.uiCompose.components.ChipModel
import ru.syvevo.uiCompose.theme.black100
import ru.syvevo.uiCompose.theme.gray

/**
 * The class has no fields and reduce reads only its arguments, so Koin can share one instance.
 */
@Single
class ContestsReducer : Reducer<ContestsAction, ContestsState> {
    override fun reduce(action: ContestsAction, state: ContestsState): ContestsState {
        // The when is used as a value and has no else branch, so each new ContestsAction subtype
        // needs its own branch here before the code compiles.
        return when (action) {
            is ContestsAction.GetContestsActive -> state.copy(pagerContestsActive = action.pagerContests, isLoading = false)

            is ContestsAction.GetContestsNotActive -> state.copy(pagerContestsNotActive = action.pagerContests, isLoading = false)

            is ContestsAction.GetCommentCount -> state.copy(commentCount = action.commentCount)

            is ContestsAction.GetSportsContests -> {
                // The result is copied into a mutable list so that the "all" chip can be inserted
                // at index 0.
                val list = filterChipsByIDs(
                    chips = Constants.interestsCompose,
                    ids = action.sportsContests
                ).toMutableList()
                // The "all" chip goes first and starts checked. A new sports list replaces the old
                // chips, so an earlier checked chip is lost while sportsIndex keeps its value.
                list.add(
                    index = 0,
                    element = ChipModel(
                        id = 0,
                        isSelected = true,
                        name = R.string.all,
                        backColor = black100,
                        color = gray,
                        icon = 0
                    )
                )
                state.copy(sportsContests = list)
            }

            is ContestsAction.GetCommentList -> {
                state.copy(commentList = action.list)
            }

            is ContestsAction.OnChipClick -> {
                val sportsContests = updateSelection(
                    list = state.sportsContests,
                    targetId = action.sportsIndex
                )
                // isLoading stays true until GetContestsActive, GetContestsNotActive, OnError or
                // an OnLoading(false) action arrives.
                state.copy(
                    sportsContests = sportsContests,
                    sportsIndex = action.sportsIndex,
                    isLoading = true,
                )
            }

            is ContestsAction.OnError -> state.copy(error = action.error, isLoading = false)
            is ContestsAction.OnLoading -> state.copy(isLoading = action.isLoading)
            is ContestsAction.OnClickTab -> state.copy(tab = action.tabIndex)
        }
    }
}
