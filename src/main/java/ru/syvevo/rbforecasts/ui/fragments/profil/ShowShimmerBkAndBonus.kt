/*
 * Switches on the bookmaker shimmer, then the bonus shimmer.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

private suspend fun showShimmerBkAndBonus(viewModel: ProfileViewModel,) {
        viewModel._showShimmerBK.emit(true)
        viewModel._showShimmerBonus.emit(true)
    }
