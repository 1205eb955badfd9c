/*
 * Returns the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
