package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class BooleanNavigationCollector<T>(private val model: ProfileViewModel): FlowCollector<T> { // коллектор булевого значения для навигации в MyRB
    override suspend fun emit(value: T) {
        // Null emissions are skipped; only true navigates, false does nothing.
        value ?: return
        value as Boolean
        if (value) model.navigateToMyRB()
    }
}
