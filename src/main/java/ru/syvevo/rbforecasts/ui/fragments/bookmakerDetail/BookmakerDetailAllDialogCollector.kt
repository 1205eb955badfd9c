/*
 * Shows the add-all dialog whenever its Boolean stream emits true, with a close callback that
 * refers back to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.ui.dialog.AddAllDialog

class BookmakerDetailAllDialogCollector(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and false both show nothing, so only true opens a dialog.
        value ?: return
        if (value) {
            AddAllDialog.newInstance()
                    .also {
                        it.setClose(
                            BookmakerDetailAllClose(
                                fragment
                            )
                        )
                    }
                    .show(
                        fragment.parentFragmentManager, AddAllDialog::class.simpleName
                    )
        }
    }
}
