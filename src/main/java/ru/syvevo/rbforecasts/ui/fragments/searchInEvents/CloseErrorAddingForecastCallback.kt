/*
 * Callback that makes the fragment's view model close the adding-forecast error.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

class CloseErrorAddingForecastCallback(
    private val fragment: SearchEventsFragment
): ()-> Unit {
    override fun invoke() {
        fragment.viewModel.closeErrorAddingForecast()
    }
}
