/*
 * Exposes the single navigation action from the forecaster screen to the main screen, which
 * carries no arguments.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.syvevo.rbforecasts.R

/**
 * The private constructor leaves the companion as the only entry point.
 */
class ForecasterFragmentDirections private constructor() {
    companion object {
        fun actionForecasterFragmentToMainFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_forecasterFragment_to_mainFragment)
    }
}
