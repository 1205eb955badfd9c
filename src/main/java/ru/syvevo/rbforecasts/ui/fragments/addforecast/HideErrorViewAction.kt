/*
 * Hides the fragment's error view when invoked; GONE also removes it from layout, unlike
 * INVISIBLE.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.view.View

class HideErrorViewAction(
    private val fragment: AddForecastFragment
) : () -> Unit {

    override fun invoke() {
        hideErrorView()
    }

    private fun hideErrorView() {
        fragment.binding.errorView.visibility = View.GONE
    }
}
