/*
 * Shows or hides the pros block from each emitted flag and swaps the expand arrow icon to match,
 * so the block and its arrow always change together.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class ProsVisibilityCollector(
    private val fragment: AppDetailFragment
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // true makes the block VISIBLE with the less icon, false makes it GONE with the more icon,
        // and null leaves both unchanged.
        value?.let {
            fragment.binding.proscons.prosBlock.visibility = if (!it) View.GONE else View.VISIBLE
            fragment.binding.proscons.prosExpand.setImageResource(
                if (!it) {
                    R.drawable.ic_expand_more
                } else {
                    R.drawable.ic_expand_less
                }
            )
        }
    }
}
