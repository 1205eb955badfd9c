/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached at that moment.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityOwnerProducer(
    private val fragment: Fragment
) : () -> @JvmSuppressWildcards FragmentActivity {

    override fun invoke() = fragment.requireActivity()
}
