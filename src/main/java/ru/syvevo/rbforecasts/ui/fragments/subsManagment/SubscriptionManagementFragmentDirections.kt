/*
 * Supplies the navigation action from the subscription management screen to the forecaster screen,
 * built from a single action id with no arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.subsManagment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class SubscriptionManagementFragmentDirections private constructor() {
  companion object {
    fun actionSubscriptionManagementFragmentToForecasterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_subscriptionManagementFragment_to_forecasterFragment)
  }
}
