/*
 * Turns on the shimmer flag in the view model; nothing in this code sets it back to false.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

fun ContestMatchesViewModel.showShimmer() {
    _showShimmer.value = true
}
