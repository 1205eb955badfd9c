/*
 * Zero-argument function returning the fragment it was built with, usable where a
 * ViewModelStoreOwner producer is expected.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `LineupsTabFragment$special$$inlined$viewModel$default$1`(
    private val fragment: Fragment
) : Lambda<Fragment>(0),
    () -> Fragment
{
    override fun invoke(
    ) : Fragment = fragment
}
