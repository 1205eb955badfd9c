/*
 * Exposes a fragment's host activity as a function that looks it up on each call; requireActivity
 * throws IllegalStateException while the fragment is detached.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class StatisticsTabActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
