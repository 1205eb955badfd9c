/*
 * Re-emits every item of a bonus paging flow into the given collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.syvevo.domain.model.bonus.UIBonusModel

class PagingDataBestFlatMapLatest {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?
    ) {
        // Only the Flow type is checked at runtime, and a value that is not a Flow throws
        // ClassCastException.
        collector.emitAll(value as Flow<PagingData<UIBonusModel>>)
    }
}
