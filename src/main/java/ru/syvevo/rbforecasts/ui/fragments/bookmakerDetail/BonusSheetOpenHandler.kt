/*
 * Callback that opens the fragment's bonus bottom sheet by passing true to its show method.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

/**
 * Показывает диалог бонусов.
 */
internal class BonusSheetOpenHandler(
    private val fragment: BookmakerDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.showBonusBottomSheetDialog(true)
    }
}
