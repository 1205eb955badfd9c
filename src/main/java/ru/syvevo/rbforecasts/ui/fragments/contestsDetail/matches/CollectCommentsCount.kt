/*
 * Keeps the fragment's comments-count label in step with a flow of counts, collecting only while
 * the view lifecycle is at least STARTED and skipping null values.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.databinding.FragmentContestMatchesBinding

/**
 * Collects [commentsCount] and updates the comments-count label on [fragment].
 */
internal suspend fun FragmentBaseMVVM<ContestMatchesViewModel, FragmentContestMatchesBinding>.collectCommentsCount(
    commentsCount: Flow<Number?>,
    fragment: ContestMatchesFragment,
) {
    // Suspends until the flow completes or the caller's coroutine is cancelled; toInt truncates,
    // so a count of 3.7 shows as 3.
    commentsCount
        .flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect { count ->
            count?.toInt()?.let { fragment.binding.commentsCountTv.text = it.toString() }
        }
}
