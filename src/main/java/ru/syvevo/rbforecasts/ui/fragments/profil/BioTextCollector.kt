/*
 * Passes non-null bio strings to ProfileFragment.setUserBioText.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class BioTextCollector<T>(private val fragment: ProfileFragment): FlowCollector<T> { // коллектор текста БИО
    override suspend fun emit(value: T) {
        // Null emissions are skipped without calling the fragment.
        value ?: return
        // The cast throws ClassCastException if a non-String value arrives.
        value as String
        fragment.setUserBioText(value)
    }
}
