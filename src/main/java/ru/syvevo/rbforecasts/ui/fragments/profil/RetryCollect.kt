/*
 * Triggers a retry of the forecasts adapter for each non-null Unit from the flow, via
 * RetryCollector, while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class RetryCollect(private val flow: Flow<Unit?>,
                   private val mvvm: FragmentBaseMVVM<*, *>,
                   private val fragment: ProfileFragment) { // обертка для обработки обновления адаптера во флоу
    /**
     * Suspends until the flow completes or the coroutine is cancelled.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(RetryCollector(fragment))
    }
}
