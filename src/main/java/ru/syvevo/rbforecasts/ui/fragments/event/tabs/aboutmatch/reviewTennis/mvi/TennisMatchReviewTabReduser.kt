/*
 * Turns tennis review tab actions into new state copies. An error stores its message, and the
 * initial set data picks a default set and builds the chip list. A chip click then switches the
 * shown set by number, looking it up in the sets stored by the earlier initial action.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi

import org.koin.core.annotation.Single
import ru.syvevo.core.Reducer
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.pointByPoint.UiTennisPointByPoint
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model.TennisMatchReviewTabState

@Single
class TennisMatchReviewTabReduser :
    Reducer<TennisMatchReviewTabAction, TennisMatchReviewTabState> {
    override fun reduce(
        action: TennisMatchReviewTabAction,
        state: TennisMatchReviewTabState
    ): TennisMatchReviewTabState {
        return when (action) {
            is TennisMatchReviewTabAction.OnError -> state.copy(error = action.error.errorInfo.message)

            is TennisMatchReviewTabAction.InitialSets -> {
                // In live the latest set is selected, otherwise the first one
                val lastSetShow =
                    if (action.uiStatus == UIStatus.LIVE) action.pointByPoint?.sets?.maxOfOrNull { it.number } ?: 1 else 1
                // In a live match the set with the highest number is picked, so sets 1, 2 and 3
                // give set 3. Otherwise the first list entry is used, which is null when sets are
                // null or empty.
                val selectedSet: UiTennisPointByPoint.UiTennisPointByPointSet? =
                    if (action.uiStatus == UIStatus.LIVE) action.pointByPoint?.sets?.find { it.number == lastSetShow }
                    else action.pointByPoint?.sets?.firstOrNull()

                state.copy(
                    sets = action.pointByPoint?.sets,
                    set = selectedSet,
                    chips = action.pointByPoint?.sets?.map {
                        // Each chip holds the set number, its label and whether it is selected,
                        // and only the chip numbered lastSetShow is marked.
                        Triple(it.number, "Сет ${it.number}", it.number == lastSetShow)
                    } ?: listOf()
                )
            }

            is TennisMatchReviewTabAction.OnClickChips -> {
                // The set is found by number in the stored sets, so it is null if no number
                // matches or InitialSets never ran; chips are taken from the action unchanged.
                state.copy(
                    setNumber = action.index,
                    set = state.sets?.find { it.number == action.index },
                    chips = action.chips
                )
            }
        }
    }
}
