package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Suspended function to collect surname input error events in the EditProfileFragment.
 *
 * @param flow The Flow to be collected.
 * @param fragmentBase The base fragment for lifecycle observation.
 * @param fragment The EditProfileFragment instance.
 */
suspend fun <T> collectEditProfileFlow5(flow: Flow<T>, fragmentBase: FragmentBaseMVVM<*, *>, fragment: EditProfileFragment) {
    // Collection pauses below STARTED and restarts with a new collection, so a replayed event
    // shows the surname error again.
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
        .collect(EditProfileCollectFlow5Collector(fragment))
}
