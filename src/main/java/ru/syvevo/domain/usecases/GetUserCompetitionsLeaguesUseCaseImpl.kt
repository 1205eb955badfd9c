/*
 * Merges two ContestsRepository flows, the current user's competition entry for a session and one
 * page of that session's leagues, into a pair of the page list and the entry. combine emits once
 * both flows have produced a value, and again whenever either one emits. The transform runs on the
 * io dispatcher through flowOn. The entry is inserted into the list only when it matches an item
 * already on the page.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class GetUserCompetitionsLeaguesUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserCompetitionsLeaguesUseCase {
    override fun invoke(
        page: Int,
        sessionId: Int,
        repeatCount: Long,
    ): Flow<Pair<List<UiUserCompetitions>, UiUserCompetitions?>> = combine(
        flow = repository.getCurrentUserCompetitionsLeagues(sessionId),
        flow2 = repository.getUserCompetitionsLeagues(page, sessionId),
        transform = { uiUserCompetitions, listCompetitions ->
            val mutableCompetitions = listCompetitions.toMutableList()
            // The current user's entry is inserted at the position of its first match in the page
            var index = listCompetitions.withIndex().find {
                // An entry with no userId never matches. In that case index stays null, becomes
                // ITEM_NOT_FOUND, and the page is returned unchanged, while the entry is still
                // returned as the pair's second value.
                if (uiUserCompetitions?.userId == null) {
                    return@find false
                }
                it.value.id == uiUserCompetitions.id
            }?.index
            if (index == null) {
                index = ITEM_NOT_FOUND
            }
            if (index != ITEM_NOT_FOUND && uiUserCompetitions != null) {
                // Inserting before the first matching element shifts that element right. For
                // example, page ids 5, 7, 9 with current id 7 give index 1 and the list 5,
                // current, 7, 9, so id 7 then appears twice.
                mutableCompetitions.add(index, uiUserCompetitions)
            }
            return@combine mutableCompetitions to uiUserCompetitions
        },
    ).flowOn(dispatcher.io)

    companion object {
        // Marks a missing match, and it is never used as an insert position.
        private const val ITEM_NOT_FOUND = -1
    }
}
