/*
 * Contract for all matches grouped as UIMatchesByLeagues; filter and sort may be null, fields is
 * required and repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues

interface GetEventsAllUseCase {

    fun execute(
        filter: String?,
        fields: String,
        sort: String?,
        repeatCount: Long = 0,
    ): Flow<UIMatchesByLeagues>
}
