/*
 * Collects retry signals only while the view lifecycle is at least STARTED and passes each one to
 * BonusesRetryCollector. The call suspends until the flow ends or the view is destroyed.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Unit?>.collectBonusesRetry(mvvm: FragmentBaseMVVM<*, *>, fragment: AppDetailFragment) =
    flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(BonusesRetryCollector(fragment))
