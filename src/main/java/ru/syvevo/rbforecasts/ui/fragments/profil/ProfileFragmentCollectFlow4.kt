/*
 * Collects pairs of user data and a loading flag only while the view lifecycle is at least
 * STARTED, and sets up the personal tabs once per fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

private suspend inline fun ProfileFragmentCollectFlow4(
    fragment: ProfileFragment,
    fragmentBase: FragmentBaseMVVM<*, *>,
    flow: kotlinx.coroutines.flow.Flow<Any?>
) {
    // user data
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle).collect { it ?: return@collect

        // A value that is not a Pair throws ClassCastException here, while a null first or second
        // element skips the emission.
        val state = it as Pair<*, *>
        val user: UIUserDataModel = state.first?.let {
            it as UIUserDataModel
        } ?: run {
            return@collect
        }
        val isLoad: Boolean = state.second?.let {
            it as Boolean
        } ?: run {
            return@collect
        }

        if (
            fragment.args.userId != -1L
            &&
            !fragment.isLoadPersonalPages
            &&
            !isLoad
        ) {
            // The flag is set before setup, so a later pair with isLoad false does not build the
            // tabs a second time.
            fragment.isLoadPersonalPages = true
            fragment.initializePersonalTabsData(user)
        }
    }
}
