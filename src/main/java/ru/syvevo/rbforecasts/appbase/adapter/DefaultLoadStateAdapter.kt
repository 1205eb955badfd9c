/*
 * Shows a Paging list footer that reflects the current LoadState. Paging calls onCreateViewHolder
 * and onBindViewHolder; each Holder inflates the footer layout and keeps the retry lambda from the
 * adapter. Holder.bind shows the error message and retry button only on Error, and shows loading
 * either through a SwipeRefreshLayout or through the footer progress bar. The adapter never passes
 * a SwipeRefreshLayout, so its holders use the progress bar.
 */
package ru.syvevo.rbforecasts.appbase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syvevo.rbforecasts.databinding.DefaultLoadStateBinding

/**
 * Default progress bar (load state) in recycler view list footer
 *
 * @param tryAgainAction passed here your paging source retry action to load data once again on error
 */
class DefaultLoadStateAdapter(private val tryAgainAction: () -> Unit) :
    LoadStateAdapter<DefaultLoadStateAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): Holder =
        Holder(
            binding = DefaultLoadStateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            tryAgainAction = tryAgainAction
        )

    class Holder(
        private val binding: DefaultLoadStateBinding,
        private val swipeRefreshLayout: SwipeRefreshLayout? = null,
        private val tryAgainAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once at creation because the holder is reused across binds and
            // the retry action never changes.
            binding.tryAgainButton.setOnClickListener { tryAgainAction() }
        }

        // A non-null callback replaces all view updates and gets true only for Error, leaving the
        // views unchanged; NotLoading with no callback hides all of them.
        fun bind(loadState: LoadState, callback: ((isError: Boolean) -> Unit)? = null) {
            binding.apply {
                if (callback != null) callback(loadState is LoadState.Error)
                else {
                    messageTextView.isVisible = loadState is LoadState.Error
                    tryAgainButton.isVisible = loadState is LoadState.Error

                    // With a swipe layout present, its spinner shows loading and the footer
                    // progress bar stays hidden, so only one indicator appears.
                    swipeRefreshLayout?.let {
                        it.isRefreshing = loadState is LoadState.Loading
                        progressBar.isVisible = false
                    } ?: run { progressBar.isVisible = (loadState is LoadState.Loading) }
                }
            }
        }
    }

}
