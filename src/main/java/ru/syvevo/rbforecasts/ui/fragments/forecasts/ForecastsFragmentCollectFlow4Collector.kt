/*
 * Hands each non-null bonus model to the fragment's showBonusOfDay. A null emission leaves the
 * bonus display untouched.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.bonus.UIBonusModel

class ForecastsFragmentCollectFlow4Collector(private val fragment: ForecastsFragment) :
    FlowCollector<UIBonusModel?> {
    override suspend fun emit(value: UIBonusModel?) {
        value ?: return
        fragment.showBonusOfDay(value)
    }
}
