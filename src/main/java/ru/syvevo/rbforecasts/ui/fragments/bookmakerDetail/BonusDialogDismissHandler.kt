/*
 * Callback that closes the fragment's bonus bottom sheet by passing false to its show method.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

/**
 * Скрывает диалог бонусов.
 */
internal class BonusDialogDismissHandler(
    private val fragment: BookmakerDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showBonusBottomSheetDialog(false)
    }
}
