/*
 * Collects the signed-in user's shared data while the fragment's view lifecycle is at least
 * STARTED and passes each emission to UserDataCollector for storing on the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectUserData(
    sourceFlow: Flow<UIUserSharedData?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) = sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
    .collect(UserDataCollector(fragment))
