package ru.syvevo.rbforecasts.ui.fragments.outcomes

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.errorhandler.UiError

/**
 * Коллектор реакции экрана на наличие ошибок
 * @param fragment фрагмент, который при ошибке выполняет навигацию
 */
class UiErrorCollector(
    private val fragment: SelectOutcomeFragment
) : FlowCollector<UiError?> {
    override suspend fun emit(
        value: UiError?
    ) {
        // Every non-null error, of any kind, leads to the same navigation as an empty result.
        value ?: return
        fragment.navigationIfEmpty()
    }
}
