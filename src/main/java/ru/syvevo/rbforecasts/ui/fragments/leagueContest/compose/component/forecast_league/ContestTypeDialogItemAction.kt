/*
 * Click action for one contest-type entry: it ignores the string it receives and writes the
 * entry's contest type into the shared temporary selection state.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import androidx.compose.runtime.MutableState
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

internal class ContestTypeDialogItemAction(
    private val item: Triple<String, Boolean, ContestType>,
    private val temporarySelectedTypeState: MutableState<ContestType>,
) : Function1<String, Unit> {
    override fun invoke(ignored: String) {
        temporarySelectedTypeState.value = item.third
    }
}
