/*
 * Wraps a fixed fragment as a no-argument function that returns the same instance on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment):() -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
