/*
 * Hides the add-all dialog by telling the fragment's view model to stop showing it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

/**
 * Скрывает диалог добавления всех букмекеров.
 */
internal class AddAllDialogHandler(
    private val fragment: BookmakerDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.showAddAllDialog(false)
    }
}
