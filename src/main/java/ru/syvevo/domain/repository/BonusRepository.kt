/*
 * Declares bonus reads as Flows: a list narrowed by a filter map and a fields string, the
 * bookmaker for a bonus id, and a post id as an Int.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel

interface BonusRepository {
    /**
     * Filters and fields are optional.
     */
    fun getBonuses(filters: Map<String, String>, fields: String): Flow<List<UIBonusModel>>
    fun getBonusBookmaker(id: Long): Flow<UIBookmakerModel>
    fun getBonusPostId(id: Long): Flow<Int>
}
