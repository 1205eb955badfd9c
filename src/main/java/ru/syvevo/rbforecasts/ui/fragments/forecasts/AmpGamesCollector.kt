/*
 * Finds the game_tennis_muza entry, emits its isEnable flag on _showGameTennisMuza, then passes
 * repeatCount to emitIfRetry on setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.apphosting.UIAwsGamesModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

internal suspend fun collectAmpGames(
    viewModel: ForecastsViewModel,
    repeatCount: Long,
    games: List<UIAwsGamesModel>
) {
    val model = games.firstOrNull { it.name == "game_tennis_muza" }
    // A missing entry or an empty list emits false.
    viewModel._showGameTennisMuza.emit(model?.isEnable ?: false)
    viewModel.setApiException.emitIfRetry(repeatCount)
}
