/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.fragment.app.Fragment

class FragmentSelfProducer(
    private val fragment: Fragment
): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
