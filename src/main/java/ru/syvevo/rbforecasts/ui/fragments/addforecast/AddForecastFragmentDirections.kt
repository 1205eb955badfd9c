/*
 * Provides the navigation action from the add-forecast screen to the event search screen; the
 * action carries no arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class AddForecastFragmentDirections private constructor() {
  companion object {
    fun actionAddForecastFragmentToSearchEventsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addForecastFragment_to_searchEventsFragment)
  }
}
