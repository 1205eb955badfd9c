/*
 * Passes every Boolean it receives straight to the callback, so repeated equal values trigger it
 * again.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import kotlinx.coroutines.flow.FlowCollector

internal class CommentsVisibilityCollector(
    private val onCommentsVisibilityChanged: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onCommentsVisibilityChanged(value)
    }
}
