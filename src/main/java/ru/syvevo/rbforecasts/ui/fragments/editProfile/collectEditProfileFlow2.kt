package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Suspended function to collect the photo URI flow and update the user photo view
 * in the EditProfileFragment with each non-null URI.
 *
 * @param flow The photo URI flow to collect.
 * @param fragmentBase The base fragment for lifecycle observation.
 * @param fragment The EditProfileFragment instance.
 */
suspend fun <T> collectEditProfileFlow2(flow: Flow<T>, fragmentBase: FragmentBaseMVVM<*, *>, fragment: EditProfileFragment) {
    // Collection pauses below STARTED and re-collects the flow on each restart, so a flow that
    // replays its latest value sets the photo again.
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
        .collect(EditProfileCollectFlow2Collector(fragment))
}
