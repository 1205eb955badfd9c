/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
