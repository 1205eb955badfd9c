package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Suspended function for collecting the photo clearing flow in EditProfileFragment.
 *
 * @param flow The flow of photo clearing flags.
 * @param fragmentBase The base fragment for lifecycle observation.
 * @param fragment The EditProfileFragment instance.
 */
suspend fun <T> collectEditProfileFlow3(flow: Flow<T>, fragmentBase: FragmentBaseMVVM<*, *>, fragment: EditProfileFragment) {
    // The view lifecycle is used so each restart re-collects the flow, and a replayed true clears
    // the photo again.
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
        .collect(EditProfileCollectFlow3Collector(fragment))
}
