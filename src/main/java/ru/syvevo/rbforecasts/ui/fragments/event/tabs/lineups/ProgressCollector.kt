package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val fragment: LineupsTabFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        val isShow = value ?: return

        val binding = fragment.binding
        // Only the end of loading stops the pull-to-refresh spinner; a new load leaves it as it
        // is.
        if (!isShow) binding.refreshLayout.isRefreshing = false
        // Progress and scroll content always have opposite visibility.
        binding.lineupsProgress.isVisible = isShow
        binding.lineupsContainerScroll.isVisible = !isShow
    }
}
