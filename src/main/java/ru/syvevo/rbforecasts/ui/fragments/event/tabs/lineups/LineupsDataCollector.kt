package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.invisible
import ru.syvevo.rbforecasts.extensions.show

class LineupsDataCollector(
    private val fragment: LineupsTabFragment
) : FlowCollector<UILineups?> {
    override suspend fun emit(value: UILineups?) {
        // A null emission is ignored, so the views keep whatever they last showed.
        val uiLineups = value ?: return

        val binding = fragment.binding
        // Reads fragment.ampEvent, which AmpEventCollector assigns; the lineups are drawn against
        // the event stored most recently.
        fragment.bindCoachData(fragment.ampEvent.teamHome.coach)

        binding.graphicalLineupsView.setData(
            fragment.ampEvent,
            false,
            fragment.ampEvent.teamHome,
            fragment.ampEvent.teamAway
        )

        fragment.bindTeamsData(fragment.ampEvent.teamHome, fragment.ampEvent.teamAway, uiLineups)
        fragment.bindBottomData(uiLineups.usedLegends)

        // Only LIVE and IS_OVER count as confirmed; every other status, including ones added
        // later, shows expected lineups.
        when (fragment.ampEvent.newStatus) {
            UIStatus.LIVE,
            UIStatus.IS_OVER -> {
                binding.lineupsTitle.text = fragment.getString(R.string.confirmed_lineups)
                binding.expectedInfoImg.invisible()
                fragment.viewModel.logShowBlock(true, fragment.ampEvent.id)
            }

            else -> {
                binding.lineupsTitle.text = fragment.getString(R.string.expected_starting_lineups)
                binding.expectedInfoImg.show(true)
                fragment.viewModel.logShowBlock(false, fragment.ampEvent.id)
            }
        }
    }
}
