/*
 * Triggers a contest reload by emitting Unit to the view model's _reloadData.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

class ActiveContestsReloader(private val viewModel: ContestDetailViewModel) {

  suspend fun reload() {
    viewModel._reloadData.emit(Unit)
  }
}
