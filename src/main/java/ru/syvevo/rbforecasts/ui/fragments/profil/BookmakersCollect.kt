/*
 * Stores bookmakers from a nullable list flow into ProfileFragment.listBookmakers through
 * BookmakersCollector, collecting only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BookmakersCollect(private val flow: Flow<List<*>?>,
                        private val mvvm: FragmentBaseMVVM<*, *>,
                        private val fragment: ProfileFragment) { // обертка для обработки букмекеров во флоу
    /**
     * Returns only when the flow completes or collection is cancelled.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(BookmakersCollector(fragment))
    }
}
