/*
 * Turns an item-based span function into the index-based form that lazy grids use, passing the
 * span scope through unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class ItemSpanLookup(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Items are typed Any?, so span must handle null entries.
        return span.invoke(scope, items[index])
    }
}
