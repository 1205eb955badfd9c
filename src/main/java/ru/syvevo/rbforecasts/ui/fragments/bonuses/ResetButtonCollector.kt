/*
 * Sets the reset button of the filters bottom sheet from a StateData whose data holds a
 * filters-active flag. It does nothing when the sheet is uninitialized or detached.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class ResetButtonCollector<T : StateData?>(private val fragment: BonusesFragment) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        value?.let {
            // The filters dialog is a lateinit property that may not have been created yet
            val dialog = try {
                fragment.bonusesFiltersBottomSheetDialog
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (dialog != null && dialog.isAdded) {
                with(dialog) {
                    // The cast gives null for null data and throws ClassCastException for any data
                    // that is not a Boolean. A null value counts as inactive and is passed as
                    // false.
                    val filtersIsActive = it.data as Boolean?
                    handleResetButtonState(filtersIsActive == true)
                }
            }
        }
    }
}
