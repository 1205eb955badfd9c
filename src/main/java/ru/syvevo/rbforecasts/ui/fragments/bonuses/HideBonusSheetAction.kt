/*
 * Callback that hides the fragment's bonus bottom sheet by passing false.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.jvm.functions.Function0

internal class HideBonusSheetAction(private val fragment: BonusesFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.showBonusBottomSheetDialog(false)
    }
}
