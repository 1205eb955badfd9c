package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class EmptyStateCollector(
    private val fragment: LineupsTabFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null leaves both containers as they are.
        val isEmpty = value ?: return

        val binding = fragment.binding
        // Exactly one of the empty placeholder and the lineups container is visible.
        binding.emptyLineupsContainer.isVisible = isEmpty
        binding.lineupsContainer.isVisible = !isEmpty
    }
}
