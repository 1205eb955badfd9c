/*
 * Collects the Unit events flow only while the view lifecycle is at least STARTED, passing each
 * event to EditProfileCollectFlow7Collector for the receiver.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow7(receiver: EditProfileFragment, flow: Flow<Unit?>, mvvm: FragmentBaseMVVM<*, *>): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(EditProfileCollectFlow7Collector(receiver))
