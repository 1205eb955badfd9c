/*
 * Wraps one fragment as a () -> Fragment function that returns that same instance on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.fragment.app.Fragment

/**
 * Class which returns fragment
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
