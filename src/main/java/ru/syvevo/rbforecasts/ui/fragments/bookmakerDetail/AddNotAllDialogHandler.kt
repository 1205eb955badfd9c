package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

/**
 * Скрывает диалог добавления не всех букмекеров.
 */
internal class AddNotAllDialogHandler(
    private val fragment: BookmakerDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        // false hides the dialog through the view model, as in AddAllDialogHandler.
        fragment.viewModel.showAddNotAllDialog(false)
    }
}
