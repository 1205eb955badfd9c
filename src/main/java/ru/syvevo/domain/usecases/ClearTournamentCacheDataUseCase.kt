/*
 * Contract whose shown implementation clears the events repository's tournament table.
 */
package ru.syvevo.domain.usecases

interface ClearTournamentCacheDataUseCase {
    operator fun invoke()
}
