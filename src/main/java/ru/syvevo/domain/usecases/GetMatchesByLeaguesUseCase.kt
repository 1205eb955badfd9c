package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues

/**
 * Получения событий по нескольким лигам и дате
 */
interface GetMatchesByLeaguesUseCase {
    /**
     * repeatCount defaults to 0, and the date range is given as two strings.
     */
    operator fun invoke(sport: Int, dateFrom: String, dateTo: String, repeatCount: Long = 0L): Flow<UIMatchesByLeagues>
}
