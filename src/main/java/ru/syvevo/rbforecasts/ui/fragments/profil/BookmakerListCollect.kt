/*
 * Collects a nullable list flow into ProfileFragment.setBookmakers via BookmakerListCollector,
 * only while the view lifecycle of the given FragmentBaseMVVM is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BookmakerListCollect(private val flow: Flow<List<*>?>,
                           private val mvvm: FragmentBaseMVVM<*, *>,
                           private val fragment: ProfileFragment) { // обертка для обработки списка букмекеров во флоу
    /**
     * Upstream collection is restarted each time the view returns to STARTED.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(BookmakerListCollector(fragment))
    }
}
