/*
 * Returns the same captured fragment on every call, so it can act as a lazy owner provider.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentOwnerProvider(private val fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
