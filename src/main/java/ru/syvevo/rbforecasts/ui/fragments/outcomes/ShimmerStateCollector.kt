package ru.syvevo.rbforecasts.ui.fragments.outcomes

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

/**
 * Коллектор данных экрана на наличие анимации загрузки
 * @param fragment фрагмент, в котором показывается или скрывается анимация загрузки
 */
class ShimmerStateCollector(
    private val fragment: SelectOutcomeFragment
) : FlowCollector<StateData<Boolean>?> {
    override suspend fun emit(
        value: StateData<Boolean>?
    ) {
        // Null means no state yet, so the shimmer keeps its current visibility.
        value ?: return
        if (value.data) {
            fragment.showShimmerEffect()
        } else {
            fragment.hideShimmerEffect()
        }
    }
}
