/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
