/*
 * Supplies the navigation action from the search-in-forecasts screen to the forecast screen as a
 * NavDirections value with no arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionSearchInForecastsFragmentToForecastFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchInForecastsFragment_to_forecastFragment)
  }
}
