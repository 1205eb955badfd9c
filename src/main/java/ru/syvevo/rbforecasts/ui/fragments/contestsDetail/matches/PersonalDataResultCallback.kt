/*
 * Calls reBuildMatches first, then passes false to viewModel.showPersonalDataDialog.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

internal fun ContestMatchesFragment.personalDataResultCallback(apruwed: Boolean) {
    reBuildMatches()
    viewModel.showPersonalDataDialog(false)
}
