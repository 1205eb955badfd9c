/*
 * Flow collector that stores each non-null emission as the fragment's uiEventModel and then calls
 * setUpBasicInfoView.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIEventModel

class UiEventModelCollector<T>(
    private val fragment : PreviewTabFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped and leave the previous model and view untouched.
        value?.let {
            // Values must be UIEventModel; any other type throws ClassCastException.
            fragment.uiEventModel = value as UIEventModel
            fragment.setUpBasicInfoView()
        }
    }

}
