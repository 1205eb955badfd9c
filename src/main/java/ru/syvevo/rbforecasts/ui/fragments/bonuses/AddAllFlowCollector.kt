/*
 * Shows an AddAllDialog for each true value collected, with its close callback set to a
 * CloseAllHandler bound to the bonuses fragment; false and null values show nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.ui.dialog.AddAllDialog

class AddAllFlowCollector(private val fragment: BonusesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Boolean?)?.let {
            if (it) {
                AddAllDialog.newInstance().apply {
                    setClose(CloseAllHandler(fragment))
                }.show(fragment.parentFragmentManager, AddAllDialog::class.simpleName)
            }
        }
    }
}
