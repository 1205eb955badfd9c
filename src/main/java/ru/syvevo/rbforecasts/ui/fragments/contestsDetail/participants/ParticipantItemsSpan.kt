/*
 * Adapts a per-item span function into the index-based form that a lazy grid asks for when it
 * sizes each cell.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

class ParticipantItemsSpan(
    private val span: (LazyGridItemSpanScope, item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : Lambda<GridItemSpan>(
    2
), (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope, index: Int,
    ): GridItemSpan {
        // The scope is handed through unchanged, so the span function can read grid details such
        // as the line span, and the index must be valid for the items list.
        return span(scope, items[index])
    }
}
