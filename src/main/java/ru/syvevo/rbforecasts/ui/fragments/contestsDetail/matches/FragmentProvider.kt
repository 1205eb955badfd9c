/*
 * Wraps one fixed fragment as a no-argument function that returns it.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

  override fun invoke(): Fragment = fragment
}
