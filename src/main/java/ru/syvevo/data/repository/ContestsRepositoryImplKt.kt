/*
 * Converts one leaderboard DTO into the UI model, resolving the avatar URL, building fallback
 * initials and flagging the current user.
 */
package ru.syvevo.data.repository

import ru.syvevo.data.mapper.contest.toAdvantagesCompetitions
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.entities.response.contests.newApi.contests.ContestLeaderboardItemDto

internal fun ContestLeaderboardItemDto.toUiUserCompetitions(
    contestSlug: String,
    type: Int,
    tour: Long?,
    total: Int?,
    currentUserId: Long?
): UiUserCompetitions {
    // Blank avatar strings become null here, so the first branch below covers both missing and
    // blank values.
    val avatar = this.user?.avatar?.takeIf { it.isNotBlank() }
    // Relative avatar paths are resolved against the site host
    val avatarUrl = if (avatar.isNullOrBlank()) {
        null
    } else if (avatar.contains("http")) {
        // Any value containing "http" is kept as an absolute URL, and values without a leading
        // slash pass through unchanged.
        avatar
    } else if (avatar.startsWith("/")) {
        "https://contests.example$avatar"
    } else {
        avatar
    }
    val userId = this.userId
    // Without a userId, the row id falls back to the DTO's hashCode. Initials fall back to the
    // first letters of the first and last names, so "Ann" and "Lee" give "AL". isCurrentUser needs
    // a non-null currentUserId equal to userId.
    return UiUserCompetitions(
        id = userId?.toInt() ?: hashCode(),
        idUserCompetitions = userId?.toString(),
        firstName = this.user?.firstName,
        lastName = this.user?.lastName,
        thumbnailUri = avatarUrl,
        initials = this.user?.initials?.takeIf { it.isNotBlank() }
            ?: ((this.user?.firstName?.take(1).orEmpty() + (this.user?.lastName?.take(1)
                ?: "").orEmpty())),
        label = this.user?.label,
        integrationId = "",
        isHandicapper = true,
        userId = userId?.toString(),
        sumBets = this.sumBets,
        sumPoints = this.sumPoints,
        competitionId = contestSlug,
        tournamentId = tour,
        createdAtcreatedAt = null,
        isCurrentUser = currentUserId != null && currentUserId == userId,
        position = this.position,
        total = total,
        contestType = type,
        haveDoublePoints = this.hasDoublePoints == true,
        false,
        false,
        false,
        false,
        haveOneCorrectPrediction = this.hasOnlyCorrect == true,
        haveAllDrawsPredicted = this.bonusAllDraws == true,
        haveAdvantages = this.advantages?.map { it.toAdvantagesCompetitions() }
    )
}
