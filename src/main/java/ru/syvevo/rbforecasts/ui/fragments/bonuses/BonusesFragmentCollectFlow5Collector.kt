package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.bonus.UIBonusModel

internal class BonusesFragmentCollectFlow5Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<UIBonusModel?> {
    override suspend fun emit(value: UIBonusModel?) {
        value ?: return
        // This is the same header binding as the Flow4 collector, but with isOpenDayBonus set to
        // false.
        fragment.bindHeaderBonus(
            bonus = value,
            isOpenDayBonus = false
        )
    }
}
