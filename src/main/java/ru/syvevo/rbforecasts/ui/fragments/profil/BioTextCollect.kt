/*
 * Feeds bio text from a flow into ProfileFragment through BioTextCollector, tied to the view
 * lifecycle of the given FragmentBaseMVVM.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BioTextCollect(private val flow: Flow<String?>,
                     private val mvvm: FragmentBaseMVVM<*, *>,
                     private val fragment: ProfileFragment) { // обертка для обработки текста БИО во флоу
    /**
     * Suspends until the flow ends or the caller's coroutine is cancelled, and collection runs
     * only while the view is at least STARTED.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(BioTextCollector(fragment))
    }
}
