/*
 * Stores each non-null comment list from the flow in the fragment's shared view model; null
 * emissions leave the current list unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector

class CommentListCollector<T>(private val fragment: ContestDetailFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            @Suppress("UNCHECKED_CAST") val list = value as List<CommentItem>
            fragment.sharedViewModel.dataCommentList = list
        }
    }
}
