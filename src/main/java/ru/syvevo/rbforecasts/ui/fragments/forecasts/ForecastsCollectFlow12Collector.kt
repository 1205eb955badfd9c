package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.isVisible

/**
 * Toggles the bonus sticker: when shown, logs the sticker impression;
 * when hidden, animates the toolbar's bonus item instead.
 */
internal class ForecastsCollectFlow12Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        val isVisible = value as Boolean
        with(fragment) {
            binding.bonusSticker.isVisible(isVisible)
            // The impression is logged on every true emission, so repeated trues log again. False
            // animates the toolbar item instead.
            if (isVisible) {
                viewModel.logGiftStickerShow()
            } else {
                binding.mainToolbar.animateBonusItem()
            }
        }
    }
}
