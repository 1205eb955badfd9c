package ru.syvevo.rbforecasts.ui.fragments.outcomes

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

/**
 * Коллектор состояния, при котором экран выполняет навигацию
 * @param fragment фрагмент, который выполняет навигацию
 */
class NavigationStateCollector(
    private val fragment: SelectOutcomeFragment
) : FlowCollector<StateData<Boolean>?> {
    override suspend fun emit(
        value: StateData<Boolean>?
    ) {
        // Only a true state navigates. False and null are ignored, so nothing here ever reverses a
        // navigation.
        value ?: return
        if (value.data) {
            fragment.navigationIfEmpty()
        }
    }

}
