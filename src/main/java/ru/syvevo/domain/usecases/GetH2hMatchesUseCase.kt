package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UITeamsMeeting

/**
 * Получение статистики личных встреч по id матча
 */
interface GetH2hMatchesUseCase {
    /**
     * The defaults request the first page of five meetings, and league may be null.
     */
    operator fun invoke(
        matchId: Int,
        sport: String,
        league: String?,
        page: Int = 1,
        perPage: Int = 5
    ): Flow<UITeamsMeeting>
}
