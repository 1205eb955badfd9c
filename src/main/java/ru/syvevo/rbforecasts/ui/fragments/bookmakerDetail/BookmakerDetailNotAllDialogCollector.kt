/*
 * Shows the add-not-all dialog whenever its Boolean stream emits true, with click and close
 * callbacks that refer back to the fragment, through the parent fragment manager.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.ui.dialog.AddAllDialog
import ru.syvevo.rbforecasts.ui.dialog.AddNotAllDialog

class BookmakerDetailNotAllDialogCollector(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and false both show nothing, so only true opens a dialog.
        value ?: return
        if (value) {
            AddNotAllDialog.newInstance()
                    .also {
                        // Both callbacks are attached before show, so the dialog has them from its
                        // first display.
                        it.setClicked(
                            BookmakerDetailNotAllClicked(
                                fragment
                            )
                        )
                    }
                    .also {
                        it.setClose(
                            BookmakerDetailNotAllClose(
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
