/*
 * Supplies the extra rows Paging shows while a page loads or after a load fails. getStateViewType
 * maps the state to a view type, onCreateViewHolder picks the holder class from that same state,
 * and onBindViewHolder passes the state on to the holder's bind. Holders are built through
 * companion invoke operators, so callers can write ProgressViewHolder(inflater, parent).
 */
package ru.syvevo.rbforecasts.ui.fragments.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.syvevo.rbforecasts.databinding.ItemProgressPagingBinding

class NewsLoaderStateAdapter : LoadStateAdapter<NewsLoaderStateAdapter.ItemViewHolder>() {

    /**
     * This shared base lets onBindViewHolder call bind without knowing which concrete holder it
     * received.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(loadState: LoadState)
    }

    class ProgressViewHolder(private val binding: ItemProgressPagingBinding) : ItemViewHolder(binding.root) {

        override fun bind(loadState: LoadState) {
            // The binding's rbAnimation is started on every bind, so a recycled row starts it
            // again.
            binding.rbAnimation.playAnimation()
        }

        companion object {
            operator fun invoke(
                layoutInflater: LayoutInflater,
                parent: ViewGroup? = null,
                attachToRoot: Boolean = false
            ): ProgressViewHolder {
                // attachToRoot defaults to false because RecyclerView attaches the returned view
                // itself.
                val binding = ItemProgressPagingBinding.inflate(layoutInflater, parent, attachToRoot)
                return ProgressViewHolder(binding)
            }
        }
    }

    class ErrorViewHolder(binding: ItemProgressPagingBinding) : ItemViewHolder(binding.root) {

        override fun bind(loadState: LoadState) {
        }

        companion object {
            operator fun invoke(
                layoutInflater: LayoutInflater,
                parent: ViewGroup? = null,
                attachToRoot: Boolean = false
            ): ErrorViewHolder {
                val binding = ItemProgressPagingBinding.inflate(layoutInflater, parent, attachToRoot)
                return ErrorViewHolder(binding)
            }
        }
    }

    companion object {
        private const val PROGRESS = 0
        private const val ERROR = 1
    }

    /**
     * Under LoadStateAdapter's default displayLoadStateAsItem, only Loading and Error become rows;
     * NotLoading throws here.
     */
    override fun getStateViewType(loadState: LoadState): Int {
        return when (loadState) {
            is LoadState.NotLoading -> throw IllegalStateException("Not supported")
            LoadState.Loading -> PROGRESS
            is LoadState.Error -> ERROR
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ItemViewHolder {
        // The holder is chosen from the load state, not from a view type; for example, Loading
        // gives a ProgressViewHolder inflated into parent.
        return when (loadState) {
            LoadState.Loading -> ProgressViewHolder.invoke(LayoutInflater.from(parent.context), parent)
            is LoadState.Error -> ErrorViewHolder.invoke(LayoutInflater.from(parent.context), parent)
            is LoadState.NotLoading -> throw IllegalStateException("Not supported")
        }
    }
}
