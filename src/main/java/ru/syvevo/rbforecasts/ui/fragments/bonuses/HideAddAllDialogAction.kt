/*
 * Callback that asks the fragment's view model to hide the add-all dialog.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.jvm.functions.Function0

internal class HideAddAllDialogAction(private val fragment: BonusesFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.showAddAllDialog(false)
    }
}
