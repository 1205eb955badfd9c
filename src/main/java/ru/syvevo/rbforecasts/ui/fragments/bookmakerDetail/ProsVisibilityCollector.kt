/*
 * Turns each non-null Boolean from a flow into the expanded or collapsed state of the pros block:
 * true shows the block with the expand-less icon, false hides it with GONE and shows the
 * expand-more icon.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class ProsVisibilityCollector<T>(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null leaves the block and icon unchanged; any other value must be a Boolean.
        value ?: return
        // The cast in the visibility line smart-casts value to Boolean, so the icon choice can
        // test it directly.
        with(fragment.binding.proscons) {
            // Показать или скрыть блок с преимуществами
            prosBlock.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            // Иконка раскрытия блока с преимуществами
            prosExpand.setImageResource(
                if (value) R.drawable.ic_expand_less else R.drawable.ic_expand_more
            )
        }
    }
}
