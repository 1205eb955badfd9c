/*
 * Collects a nullable comment-error flow on the fragment's view lifecycle and passes every value
 * to a CommentErrorCollector, which handles the UI reaction.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

suspend fun FragmentBaseMVVM<*, *>.collectCommentErrors(
    flow: Flow<StateData<UiError>?>,
    fragment: NewsDetailFragment,
    viewModel: NewsDetailViewModel
) {
    // Collection pauses when the view lifecycle drops below STARTED and resumes when it returns.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
        .collect(CommentErrorCollector(fragment, viewModel))
}
