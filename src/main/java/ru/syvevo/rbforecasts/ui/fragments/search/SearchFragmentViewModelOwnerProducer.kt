/*
 * Returns the fragment itself as the ViewModelStoreOwner, so a view model resolved with it belongs
 * to that fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class SearchFragmentViewModelOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment>, Lambda<Fragment>(0) {

    override fun invoke(): Fragment {

        return fragment
    }
}
