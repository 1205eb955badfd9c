/*
 * Shows an AddNotAllDialog for each true value collected, with its click and close callbacks set
 * to handlers bound to the bonuses fragment; false and null values are skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.ui.dialog.AddAllDialog
import ru.syvevo.rbforecasts.ui.dialog.AddNotAllDialog

class AddNotAllFlowCollector(private val fragment: BonusesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Boolean?)?.let {
            if (it) {
                AddNotAllDialog.newInstance().apply {
                    // Both callbacks are set inside apply, before show is called.
                    setClicked(ClickedNotAllHandler(fragment))
                    setClose(CloseNotAllHandler(fragment))
                }.show(fragment.parentFragmentManager, AddNotAllDialog::class.simpleName)
            }
        }
    }
}
