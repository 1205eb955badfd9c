/*
 * Loads one page of a contest leaderboard from the API and maps each entry to a UI row, marking
 * the signed-in user and attaching the pagination total.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UiUserCompetitions

internal suspend fun ContestsRepositoryImpl.getUserCompetitions(
    contestSlug: String,
    tour: Long?,
    page: Int,
    type: Int
): List<UiUserCompetitions> {
    val emptyCompetitions = emptyList<UiUserCompetitions>()
    // A blank slug or "-1" returns an empty list without any network call.
    if (contestSlug.isBlank() || contestSlug == "-1") {
        return emptyCompetitions
    }
    // A zero or negative tour is sent as no tour filter, but the mapper still gets the original
    // value.
    val realTour = if (tour == null || tour <= 0) null else tour
    val response = serviceNew.getContestLeaderboard(
        slug = contestSlug,
        page = page,
        pageSize = 15,
        tourId = realTour
    )
    val competitions = response.items ?: emptyList()
    if (competitions.isEmpty()) {
        return emptyCompetitions
    }
    // A stored id of 0 becomes null, so no row is marked as the current user.
    val currentUserId = dataStoreService.getUserData().id.takeIf { it != 0L }
    val total = response.pagination?.total
    return competitions.map { response ->
        response.toUiUserCompetitions(
            contestSlug = contestSlug,
            type = type,
            tour = tour,
            total = total,
            currentUserId = currentUserId
        )
    }
}
