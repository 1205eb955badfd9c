/*
 * Draws each non-null comments state on the forecast screen by submitting the list to the
 * fragment's comments adapter, showing the empty placeholder when the list is empty, and using the
 * fragment's sendClick flag to scroll to the newest comment.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.databinding.FragmentForecastBinding

class CommentsCollector<T>(
    private val fragment: ForecastFragment,
    private val binding: FragmentForecastBinding
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null emissions are skipped, so the list already on screen stays.
        if (value == null) return

        (value as StateData<List<Item>>).let {
            fragment.commentsAdapter.submitList(it.data)
            binding.emptyComments.isVisible = it.data.isEmpty()
            // After the user sent a comment, jump to the end of the list once
            if (fragment.sendClick) {
                fragment.binding.commentsRv.scrollToPosition(it.data.size - 1)
                fragment.sendClick = false
            }
        }
    }
}
