/*
 * Forwards each non-null list unchanged to setBookmakers, and ignores nulls.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class BookmakerListCollector<T>(private val fragment: ProfileFragment): FlowCollector<T> { // коллектор списка букмекеров
    override suspend fun emit(value: T) {
        value ?: return
        // Elements stay untyped, because the cast only checks that the value is a List.
        value as List<*>
        fragment.setBookmakers(value)
    }
}
