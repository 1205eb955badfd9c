/*
 * Supplies the navigation action from the search-in-forecasts screen to the forecast screen as a
 * NavDirections with no arguments; the class itself cannot be instantiated.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchinforecasts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.syvevo.rbforecasts.R

class SearchInForecastsFragmentDirections private constructor() {
  companion object {
    fun actionSearchInForecastsFragmentToForecastFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchInForecastsFragment_to_forecastFragment)
  }
}
