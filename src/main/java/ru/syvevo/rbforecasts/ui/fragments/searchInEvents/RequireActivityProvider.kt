/*
 * Supplier of the fragment's host activity; requireActivity throws when the fragment is not
 * attached.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(
    private val fragment: Fragment
): ()-> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
