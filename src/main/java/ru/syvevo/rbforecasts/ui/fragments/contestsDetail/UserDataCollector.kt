/*
 * Stores each non-null emission on the fragment as the current user; the value must be a
 * UIUserSharedData, or the cast throws.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIUserSharedData

class UserDataCollector<T>(private val fragment: ContestDetailFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value?.let {
            fragment.user = value as UIUserSharedData
        }
    }
}
