/*
 * Binds each non-null value from a flow to the fragment's app-info views by passing it to
 * bindInfoApp as a UIAppsModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.apps.UIAppsModel

class AppInfoCollector<T>(
    private val fragment: BookmakerDetailFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null emissions are skipped, so the bound views keep their previous state; any other
        // value must be a UIAppsModel.
        value ?: return
        fragment.bindInfoApp(value as UIAppsModel)
    }
}
