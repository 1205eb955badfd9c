package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector

internal class BonusesFragmentCollectFlow8Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<List<*>?> {
    override suspend fun emit(value: List<*>?) {
        value ?: return

        // The dialog property is lateinit; skip when it has not been set yet
        val dialog = try {
            fragment.bonusesFiltersBottomSheetDialog
        } catch (e: UninitializedPropertyAccessException) {
            return
        }

        // The counts are applied only while the dialog fragment is added. Otherwise they are
        // dropped and not kept for later.
        if (dialog.isAdded) {
            dialog.setCountFiltersTypes(
                countTypes = value
            )
        }
    }
}
