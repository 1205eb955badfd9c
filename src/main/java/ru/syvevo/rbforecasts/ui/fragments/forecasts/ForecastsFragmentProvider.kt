/*
 * Acts as a no-argument function that returns the same fragment given at construction on every
 * call.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import androidx.fragment.app.Fragment

class ForecastsFragmentProvider (private val fragment: Fragment) : () -> Fragment {
	override fun invoke(): Fragment = fragment
}
