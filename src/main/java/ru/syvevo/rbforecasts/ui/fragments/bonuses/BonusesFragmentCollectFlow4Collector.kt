package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.bonus.UIBonusModel

internal class BonusesFragmentCollectFlow4Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<UIBonusModel?> {
    override suspend fun emit(value: UIBonusModel?) {
        value ?: return
        // isOpenDayBonus is true here, unlike the Flow5 collector, which binds the same header with
        // false.
        fragment.bindHeaderBonus(
            bonus = value,
            isOpenDayBonus = true
        )
    }
}
