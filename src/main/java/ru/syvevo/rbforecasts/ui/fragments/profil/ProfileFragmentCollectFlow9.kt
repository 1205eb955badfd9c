/*
 * Hands each user bio list emitted while the view lifecycle is at least STARTED to the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

private suspend inline fun ProfileFragmentCollectFlow9(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // user bio data
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        (it as List<*>).let {
            // The element type is unchecked, and an empty list is still passed on.
            fragment.setUserBio(it)
        }

    }
}
