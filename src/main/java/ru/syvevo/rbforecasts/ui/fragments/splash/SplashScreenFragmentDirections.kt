/*
 * Supplies navigation directions from the splash screen: a single argument-free action whose id
 * leads to the main fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.syvevo.rbforecasts.R

class SplashScreenFragmentDirections private constructor() {
  companion object {
    public fun actionSplashScreenFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashScreenFragment_to_mainFragment)
  }
}
