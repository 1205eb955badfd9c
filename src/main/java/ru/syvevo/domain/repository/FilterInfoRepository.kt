/*
 * Supplies two filter option lists, bookmakers and types, each as a Flow of UIFilterItem.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIFilterItem

interface FilterInfoRepository {
    fun getBookmakers(): Flow<List<UIFilterItem>>
    fun getTypes(): Flow<List<UIFilterItem>>
}
