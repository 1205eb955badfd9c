/*
 * Signals a data reload by emitting Unit on the view model's _reloadData flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

internal suspend fun BonusDetailViewModel.emitReloadData() {
    _reloadData.emit(Unit)
}
