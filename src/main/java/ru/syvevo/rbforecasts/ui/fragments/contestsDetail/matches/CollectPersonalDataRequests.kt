/*
 * Collects personal-data requests while the fragment view is at least STARTED;
 * PersonalDataDialogCollector forwards each non-null value to the parent FragmentManager.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

/**
 * Сбор потока запросов перехода к персональным данным.
 */
internal suspend fun Flow<Boolean?>.collectPersonalDataRequests(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(
            PersonalDataDialogCollector(fragment)
        )
}
