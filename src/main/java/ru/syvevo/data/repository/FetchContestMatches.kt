package ru.syvevo.data.repository

import android.util.Log
import java.util.concurrent.CancellationException
import ru.syvevo.entities.response.contests.newApi.contests.ContestMatchesResponseNew

// Matches are optional for the detail screen, so failures are logged and yield null
internal suspend fun ContestsRepositoryImpl.fetchContestMatches(slug: String): ContestMatchesResponseNew? {
    return try {
        serviceNew.getContestMatches(slug)
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of continuing with
        // null.
        if (e is CancellationException) throw e
        Log.e("ContestsRepositoryImpl", "getContestMatches error: ${e.localizedMessage}", e)
        null
    }
}
