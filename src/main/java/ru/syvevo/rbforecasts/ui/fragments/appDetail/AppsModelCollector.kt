package ru.syvevo.rbforecasts.ui.fragments.appDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.apps.UIAppsModel

/**
 * Binds each non-null app model to AppDetailFragment; a null emission leaves the screen as it was.
 */
class AppsModelCollector(
    private val fragment: AppDetailFragment
) : FlowCollector<UIAppsModel?> {

    override suspend fun emit(value: UIAppsModel?) {
        value?.let {
            // Stored before binding so the fragment already holds the model that bindInfo renders.
            fragment.app = it
            fragment.bindInfo(it)
            // Listeners are rebuilt on every emission so the clicks always act on the latest
            // model.
            fragment.binding.feedbacks.sendFeedbackBtn.setOnClickListener(
                CreateReviewClickListener(fragment, it)
            )
            fragment.binding.feedbacks.allOpenBtn.setOnClickListener(
                WatchAllClickListener(fragment, it)
            )
        }
    }
}
