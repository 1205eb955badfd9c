/*
 * Returns the fragment's host activity on each call; requireActivity throws IllegalStateException
 * if the fragment is not attached.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class FragmentActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
