/*
 * Declares two bookmaker reads as Flows: info for one Int id, and a list of login-rule entries.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.bonus.UIBookmaker

interface BookmakerInfoRepository {
    fun getInfo(id: Int): Flow<UIBookmaker>

    fun getBookmakersLoginRules(): Flow<List<UIBookmaker>>
}
