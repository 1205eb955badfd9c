/*
 * Collects the subscription count while the view lifecycle is at least STARTED and passes it to
 * the user info view.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Any Number is accepted, and toInt turns 2.9 into 2 and keeps only the low 32 bits of a large
 * Long.
 */
private suspend inline fun ProfileFragmentCollectFlow6(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // user subscriptions data
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        (it as Number).toInt().let { subscribes ->
            fragment.binding.userInfoView.setSubscriptionsInfo(subscribes)
        }

    }
}
