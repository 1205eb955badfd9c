package ru.syvevo.rbforecasts.appbase.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A paging adapter for submitData; items are compared by equals and placeholders bind nothing.
 */
abstract class BasePagingAdapter<VB : ViewBinding, M : Any, VH : BaseViewHolder<M, VB>> :
    PagingDataAdapter<M, VH>(EqualsDiffCallback()) {

    override fun onBindViewHolder(holder: VH, position: Int) {
        getItem(position)?.let { holder.bindWithClick(it) }
    }

    /**
     * Reports the refresh state while lifecycleOwner is started: LOADING, ERROR with its cause, or
     * LOADED.
     */
    fun observeLoadState(
        lifecycleOwner: LifecycleOwner,
        callback: (state: LoadingState, error: Throwable?) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            loadStateFlow.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest {
                when (val refresh = it.refresh) {
                    is LoadState.Loading -> callback(LoadingState.LOADING, null)
                    is LoadState.Error -> callback(LoadingState.ERROR, refresh.error)
                    is LoadState.NotLoading -> callback(LoadingState.LOADED, null)
                }
            }
        }
    }
}
