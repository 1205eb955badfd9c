/*
 * Fetches the raw contest detail response for a slug from serviceNew, with no mapping or error
 * handling.
 */
package ru.syvevo.data.repository

import ru.syvevo.entities.response.contests.newApi.contests.ContestDetailResponseNew

internal suspend fun ContestsRepositoryImpl.fetchContestDetail(slug: String): ContestDetailResponseNew =
    serviceNew.getContestDetail(slug)
