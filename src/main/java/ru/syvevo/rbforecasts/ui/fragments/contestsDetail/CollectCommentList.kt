/*
 * Gathers comment lists from the flow while the view lifecycle is at least STARTED, restarting
 * collection when it returns there, and hands each one to CommentListCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectCommentList(
    sourceFlow: Flow<List<CommentItem>?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestDetailFragment
) {
    sourceFlow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
        .collect(CommentListCollector(fragment))
}
