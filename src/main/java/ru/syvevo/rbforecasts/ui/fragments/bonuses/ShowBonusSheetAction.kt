/*
 * Callback that opens the fragment's bonus bottom sheet by passing true.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.jvm.functions.Function0

internal class ShowBonusSheetAction(private val fragment: BonusesFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showBonusBottomSheetDialog(true)
    }
}
