/*
 * Callback that tells the fragment's view model to hide the add-not-all dialog.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.jvm.functions.Function0

internal class HideAddNotAllDialogAction(private val fragment: BonusesFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.showAddNotAllDialog(false)
    }
}
