/*
 * Forwards a fixed true to viewModel.apruwedPersonalDate.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

internal fun ContestMatchesFragment.personalDataApprovedCallback() {
    viewModel.apruwedPersonalDate(true)
}
