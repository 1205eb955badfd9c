/*
 * Wraps a fragment as a function that fetches its host activity on each call.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {

    /**
     * Throws IllegalStateException if invoked while the fragment is detached from an activity.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
