/*
 * Supplies the wrapped fragment itself, unchanged, on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val fragment: Fragment
) : () -> @JvmSuppressWildcards Fragment {

    override fun invoke() = fragment
}
