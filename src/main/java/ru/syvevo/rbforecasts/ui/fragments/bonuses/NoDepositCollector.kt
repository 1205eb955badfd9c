/*
 * Pushes each non-null no-deposit filter value into the filters bottom sheet when that sheet
 * exists and is attached. Otherwise the value is dropped, not queued, so a value emitted before
 * the sheet is shown never reaches it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit.BonusesFilterNoDeposit

class NoDepositCollector<T : BonusesFilterNoDeposit>(private val fragment: BonusesFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        value?.let {
            // The filters dialog is a lateinit property that may not have been created yet
            val dialog = try {
                fragment.bonusesFiltersBottomSheetDialog
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // The isAdded check avoids calling into a sheet that was created but is not attached
            // at the moment.
            if (dialog != null && dialog.isAdded) {
                with(dialog) {
                    setFilterNoDeposit(it)
                }
            }
        }
    }
}
