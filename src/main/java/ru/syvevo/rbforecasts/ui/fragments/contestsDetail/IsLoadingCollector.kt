/*
 * Reflects each non-null loading flag in the comments area: the fragment receives the flag, the
 * progress indicator shows while loading, and the send container and send button show only when
 * loading is over.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class IsLoadingCollector<T>(
    private val fragment: ContestDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as Boolean?)?.let { isLoading ->
            fragment.passIsLoading(isLoading)
            fragment.binding.apply {
                progressComments.visibility = if (isLoading) View.VISIBLE else View.GONE
                sentContainer.visibility = if (!isLoading) View.VISIBLE else View.GONE
                sentLayout.sendBtn.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }
    }
}
