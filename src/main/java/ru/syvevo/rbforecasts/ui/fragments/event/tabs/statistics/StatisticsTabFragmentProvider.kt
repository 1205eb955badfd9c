/*
 * Wraps one fixed fragment as a no-argument function that returns that same instance on every
 * call.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.fragment.app.Fragment

internal class StatisticsTabFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
