/*
 * Pushes each non-null emission, cast to a list of 1x2 contest models, into the fragment's 1x2
 * list adapter. Null emissions are ignored.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.UI1x2ContestModel

class Matches1x2Collector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            val models = (value as List<UI1x2ContestModel>)
            fragment.contestMatch1x2ListAdapter.submitList(models)
        }
    }

}
