/*
 * Feeds the flow to the user-data collector only while the view lifecycle is at least STARTED,
 * restarting collection when it returns there.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun <T> collectEditProfileFlow1(flow: Flow<T>, fragmentBase: FragmentBaseMVVM<*, *>, fragment: EditProfileFragment) {
    flow.flowWithLifecycle(fragmentBase.viewLifecycleOwner.lifecycle)
        .collect(EditProfileCollectFlow1Collector(fragment))
}
