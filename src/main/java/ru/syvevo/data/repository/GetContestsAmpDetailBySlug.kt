/*
 * Rejects a blank slug with IllegalArgumentException, then delegates to getContestDetailCombined.
 */
package ru.syvevo.data.repository

import ru.syvevo.domain.model.contests.UIContestDetailModel

internal suspend fun ContestsRepositoryImpl.getContestsAmpDetailBySlug(slug: String): UIContestDetailModel {
    require(slug.isNotBlank()) { "Contest slug cannot be blank" }
    return getContestDetailCombined(slug)
}
