/*
 * Supplier that returns the same fragment it was built with on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
): ()-> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
