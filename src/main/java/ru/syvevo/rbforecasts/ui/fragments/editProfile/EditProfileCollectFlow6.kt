/*
 * Collects the given flow only while the fragment's view lifecycle is at least STARTED, passing
 * each value to EditProfileCollectFlow6Collector bound to the receiver.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow6(receiver: EditProfileFragment, flow: Flow<Any?>, mvvm: FragmentBaseMVVM<*, *>): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(EditProfileCollectFlow6Collector(receiver))
