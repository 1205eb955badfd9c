package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UILastMatches

/**
 * Получение статистики нескольких последних событий для команды
 */
interface GetLastMatchesUseCase {
    /**
     * The defaults ask for page 1, with teamId and sportId set to 0.
     */
    operator fun invoke(slug: String, page: Int = 1, teamId: Int = 0, sportId: Int = 0): Flow<UILastMatches>
}
