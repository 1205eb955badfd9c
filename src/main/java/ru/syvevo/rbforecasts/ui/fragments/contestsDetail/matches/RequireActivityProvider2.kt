/*
 * Yields the fragment's activity only when invoked; requireActivity throws IllegalStateException
 * if the fragment is detached.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider2(private val fragment: Fragment) : () -> FragmentActivity {

  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
