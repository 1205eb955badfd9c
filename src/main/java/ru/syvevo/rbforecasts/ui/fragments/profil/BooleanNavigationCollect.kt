/*
 * Watches a Boolean flow and, through BooleanNavigationCollector, asks ProfileViewModel to
 * navigate to MyRB on each true value while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class BooleanNavigationCollect(private val flow: Flow<Boolean>,
                               private val mvvm: FragmentBaseMVVM<*, *>,
                               private val model: ProfileViewModel) { // обертка для обработки булевого значения во флоу для навигации
    /**
     * The lifecycle comes from mvvm, while the navigation call goes to model.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(BooleanNavigationCollector(model))
    }
}
