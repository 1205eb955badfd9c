/*
 * Returns the exact fragment it was constructed with, as a zero-argument producer.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.fragment.app.Fragment

class SelfFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
