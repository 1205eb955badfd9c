package ru.syvevo.rbforecasts.ui.activity.main

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

/**
 * Picks a random bonus from the collected list and requests its gift post id
 *
 * @see MainViewModel.getGiftPostId
 * @see MainViewModel.getBonusesForGift
 */
private class MainViewModelBonusCollector(
    private val viewModel: MainViewModel,
    private val repeatCount: Long
) : FlowCollector<List<UIBonusModel>> {

    override suspend fun emit(list: List<UIBonusModel>) {
        // random() throws on an empty list; emitIfRetry below runs in either case.
        if (list.isNotEmpty()) {
            // One bonus is picked at random for each emitted list.
            list.random().let { viewModel.getGiftPostId(it) }
        }
        viewModel.setApiException.emitIfRetry(repeatCount)
    }
}
