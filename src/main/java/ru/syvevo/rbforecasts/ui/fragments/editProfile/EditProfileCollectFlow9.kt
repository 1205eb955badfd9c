/*
 * Collects the list flow only while the view lifecycle is at least STARTED, passing each list to
 * EditProfileCollectFlow9Collector for the receiver.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow9(receiver: EditProfileFragment, flow: Flow<List<*>?>, mvvm: FragmentBaseMVVM<*, *>): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(EditProfileCollectFlow9Collector(receiver))
