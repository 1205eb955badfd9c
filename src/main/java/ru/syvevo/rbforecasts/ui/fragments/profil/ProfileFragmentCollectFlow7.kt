/*
 * Turns the forecast statistic shimmer on or off from each Boolean emitted while the view
 * lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Null is skipped and any non-Boolean value throws ClassCastException.
 */
private suspend inline fun ProfileFragmentCollectFlow7(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // statistic loading shimmer
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        (it as Boolean).let { state ->
            fragment.binding.forecastStatView.shimmerEffect(state)
        }
    }
}
