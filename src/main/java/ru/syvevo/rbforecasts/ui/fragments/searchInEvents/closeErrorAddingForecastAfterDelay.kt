package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.delay

internal suspend inline fun closeErrorAddingForecastAfterDelay(fragment: SearchEventsFragment) {
    // The error closes itself after 5 seconds unless the calling coroutine is cancelled first.
    delay(5_000)
    fragment.viewModel.closeErrorAddingForecast()
}
