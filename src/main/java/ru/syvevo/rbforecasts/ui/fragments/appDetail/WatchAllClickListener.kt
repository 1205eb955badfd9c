package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.view.View
import ru.syvevo.domain.model.apps.UIAppsModel

class WatchAllClickListener(
    private val fragment: AppDetailFragment,
    private val model: UIAppsModel
) : View.OnClickListener {

    /**
     * Logs the analytics event before handing off the model's id and feedback count.
     */
    override fun onClick(v: View?) {
        fragment.viewModel.logEvent(
            "watch_all",
            mapOf(
                "screen_name" to "store.single",
                "bookmaker" to model.bookmaker.title
            )
        )
        fragment.viewModel.onDetailClicked(model.id, model.feedbacksCount)
    }
}
