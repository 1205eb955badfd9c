/*
 * Click handler that ignores the clicked view and asks the fragment's view model to select all
 * contests.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.view.View

class SelectAllClickListener(
    private val fragment: AddForecastFragment
) : (@JvmSuppressWildcards View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel.selectAllContests()
    }
}
