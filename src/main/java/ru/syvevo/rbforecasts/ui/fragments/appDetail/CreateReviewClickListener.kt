package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.view.View
import ru.syvevo.domain.model.apps.UIAppsModel

class CreateReviewClickListener(
    private val fragment: AppDetailFragment,
    private val model: UIAppsModel
) : View.OnClickListener {

    /**
     * Uses the model id captured when this listener was created.
     */
    override fun onClick(v: View?) {
        fragment.viewModel.toCreateReview(model.id)
    }
}
