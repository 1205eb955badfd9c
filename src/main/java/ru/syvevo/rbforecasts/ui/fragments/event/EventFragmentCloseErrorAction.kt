/*
 * Callable that tells the fragment's view model to close the forecast-adding error.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

class EventFragmentCloseErrorAction(private val fragment: EventFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.closeErrorAddingForecast()
    }
}
