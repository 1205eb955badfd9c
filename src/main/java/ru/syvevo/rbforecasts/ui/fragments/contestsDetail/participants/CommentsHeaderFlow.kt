/*
 * Turns each list of string keys from the wrapped flow into one Boolean by passing it through
 * CommentsHeaderMapCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CommentsHeaderFlow(
    private val flow: Flow<List<String>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(CommentsHeaderMapCollector(collector))
    }
}
