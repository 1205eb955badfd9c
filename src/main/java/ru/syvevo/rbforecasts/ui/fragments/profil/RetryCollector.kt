/*
 * Calls retry on the fragment's forecastsAdapter once for each non-null emission, and the Unit
 * value itself carries nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class RetryCollector<T>(private val fragment: ProfileFragment): FlowCollector<T> { // коллектор обновления адаптера прогнозов
    override suspend fun emit(value: T) {
        value ?: return
        value as Unit
        fragment.forecastsAdapter.retry()
    }
}
