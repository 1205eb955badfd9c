/*
 * Builds the NavDirections for the three actions leaving the forecasts screen through companion
 * factories. The search action carries no arguments. The other two wrap their value in a private
 * data class that packs it into a Bundle whenever arguments is read.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class ForecastsFragmentDirections private constructor() {
  private data class ActionForecastsFragmentToGameTennisMuzaFragment(
    val url: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_forecastsFragment_to_gameTennisMuzaFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read; a url the caller leaves out is sent as the empty
        // string.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ActionForecastsFragmentToForecasterRatingFragment(
    val userId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_forecastsFragment_to_forecasterRatingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The user id goes under the key userId as a Long.
        result.putLong("userId", this.userId)
        return result
      }
  }

  companion object {
    fun actionForecastsFragmentToSearchInForecastsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forecastsFragment_to_searchInForecastsFragment)

    fun actionForecastsFragmentToGameTennisMuzaFragment(url: String = ""): NavDirections =
        ActionForecastsFragmentToGameTennisMuzaFragment(url)

    fun actionForecastsFragmentToForecasterRatingFragment(userId: Long): NavDirections =
        ActionForecastsFragmentToForecasterRatingFragment(userId)
  }
}
