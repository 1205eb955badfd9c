/*
 * Collects user statistic models while the view lifecycle is at least STARTED and shows each one
 * in the forecast statistic view.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

private suspend inline fun ProfileFragmentCollectFlow5(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // user statistic data
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        (it as UIUserStatisticModel).let { model ->
            if (fragment.args.userId != -1L) {
                // While args.userId is -1, emissions are consumed but not shown, so the view keeps
                // its previous statistics.
                fragment.binding.forecastStatView.setStatistic(model)
            }
        }
    }
}
