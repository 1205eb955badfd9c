/*
 * Copies each non-null user-data value into the fragment's userData property.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.auth.UIUserSharedData

class UserDataCollector(private val fragment: AddForecastFragment): FlowCollector<UIUserSharedData?> {

    override suspend fun emit(value: UIUserSharedData?) {
        // Null is skipped, so userData keeps the last non-null value that was emitted.
        value?: return
        fragment.userData = value
    }
}
