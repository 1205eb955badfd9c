/*
 * Replaces the fragment's listBookmakers with each non-null emitted list.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class BookmakersCollector<T>(private val fragment: ProfileFragment): FlowCollector<T> { // коллектор букмекеров
    override suspend fun emit(value: T) {
        value ?: return
        value as List<*>
        // toMutableList builds a new list, so later edits to listBookmakers do not touch the
        // emitted one.
        fragment.listBookmakers = value.toMutableList()
    }
}
