/*
 * Wraps a fixed Fragment as a no-argument function that returns that same fragment on every call.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.fragment.app.Fragment

class ProfileFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
