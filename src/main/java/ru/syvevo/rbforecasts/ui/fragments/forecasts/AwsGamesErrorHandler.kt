/*
 * On any error, calls getAmpGames again with the stored repeatCount, ignoring the throwable.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

class AwsGamesErrorHandler(
    private val viewModel: ForecastsViewModel,
    private val repeatCount: Long
) {
    suspend operator fun invoke(throwable: Throwable) {
        viewModel.getAmpGames(repeatCount)
    }
}
