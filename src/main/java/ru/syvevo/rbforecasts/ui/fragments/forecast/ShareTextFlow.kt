/*
 * Collects the share-text flow only while the view lifecycle is at least STARTED and passes each
 * value to a ShareTextCollector, which opens the chooser.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ShareTextFlow(
    private val flow: Flow<String?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastFragment
) {
    suspend fun collect() {
        flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(ShareTextCollector<String?>(fragment))
    }
}
