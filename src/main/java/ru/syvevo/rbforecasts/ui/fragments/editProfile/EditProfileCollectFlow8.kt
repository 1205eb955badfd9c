/*
 * Collects the Boolean flow only while the view lifecycle is at least STARTED, passing each value
 * to EditProfileCollectFlow8Collector for the receiver.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

internal suspend fun collectFlow8(receiver: EditProfileFragment, flow: Flow<Boolean?>, mvvm: FragmentBaseMVVM<*, *>): Unit = flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(EditProfileCollectFlow8Collector(receiver))
