package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.delay

class EventFragmentCloseErrorDelayed(private val fragment: EventFragment) {
    suspend fun execute() {
        // Waits five seconds; if the coroutine is cancelled first, nothing closes.
        delay(5000)
        fragment.viewModel.closeErrorAddingForecast()
    }
}
