/*
 * Collects a flow only while the base fragment's view lifecycle is at least STARTED, and passes
 * each value to an ExactScoreCollector bound to the matches fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class ExactScoreFlow(
    private val flow: Flow<Any?>,
    private val mvvm: FragmentBaseMVVM<*, *>,
    private val fragment: ContestMatchesFragment
) {
    suspend fun collect() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(ExactScoreCollector(fragment))
    }
}
