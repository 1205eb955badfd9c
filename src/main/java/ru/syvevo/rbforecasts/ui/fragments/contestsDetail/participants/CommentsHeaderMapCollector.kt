/*
 * Forwards one Boolean to the wrapped collector for each incoming key list.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlinx.coroutines.flow.FlowCollector

internal class CommentsHeaderMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        // An empty list gives false, and ["header", "comment-7"] gives true.
        val hasComments = value.any { key ->
            key == "comments-header" || key.startsWith("comment-")
        }
        collector.emit(hasComments)
    }
}
