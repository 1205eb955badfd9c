/*
 * Finds the signed-in user's row in a contest leaderboard and maps it with the leaderboard total.
 * Null is returned for a blank or "-1" slug, when there is no stored token or user id, or when the
 * user is not listed.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UiUserCompetitions

internal suspend fun ContestsRepositoryImpl.getCurrentUserCompetitions(
    contestSlug: String,
    tour: Long?,
    type: Int
): UiUserCompetitions? {
    if (contestSlug.isBlank() || contestSlug == "-1") return null
    val userData = dataStoreService.getUserData()
    if (userData.accessToken.isEmpty() || userData.id == 0L) return null

    // Only the first page of up to 100 rows is searched, and a tour that is not positive is sent
    // as null.
    val leaderboard = serviceNew.getContestLeaderboard(
        slug = contestSlug,
        page = 1,
        pageSize = 100,
        tourId = tour?.takeIf { it > 0 }
    )

    val userItem = leaderboard.items
        ?.firstOrNull { it.userId != null && it.userId == userData.id }
        ?: return null

    return userItem.toUiUserCompetitions(
        contestSlug = contestSlug,
        type = type,
        tour = tour,
        total = leaderboard.pagination?.total,
        currentUserId = userData.id
    )
}
