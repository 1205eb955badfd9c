/*
 * Exposes one navigation action, from the tennis game screen to the forecasts screen, as an
 * argument-free NavDirections; the private constructor leaves the companion factory as the only
 * entry point.
 */
package ru.syvevo.rbforecasts.ui.fragments.games.tennismuza

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.syvevo.rbforecasts.R

class GameTennisMuzaFragmentDirections private constructor() {
  companion object {
    fun actionGameTennisMuzaFragmentToForecastsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gameTennisMuzaFragment_to_forecastsFragment)
  }
}
