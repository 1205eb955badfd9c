/*
 * Contract for streaming bonus lists, chosen by string filter pairs and a fields string.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusModel

interface GetBonusesUseCase {
    fun getBonuses(filters: Map<String, String>, fields: String): Flow<List<UIBonusModel>>
}
