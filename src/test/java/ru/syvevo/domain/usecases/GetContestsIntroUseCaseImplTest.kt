/*
 * Tests when GetContestsIntroUseCaseImpl marks the first AMP contest as new. The repository
 * returns one contest parsed from JSON, and the store keeps the saved mark in memory across calls.
 * Both dispatchers are Unconfined, so each call runs to its first emission inside runBlocking.
 * Every other repository method is delegated to unused() and throws.
 */
package ru.syvevo.domain.usecases

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.entities.response.contests.ContestNewSharedData

class GetContestsIntroUseCaseImplTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Read once per test instance. Every date below is an offset from it, for example now − 4 ×
     * day.
     */
    private val now = System.currentTimeMillis()

    // Only the "new" mark is stored; any other call fails the test.
    private class FakeStore(var saved: ContestNewSharedData) : DataStoreRepository by unused() {
        override fun getContestNewData() = saved
        override fun saveContestNewData(data: ContestNewSharedData) {
            saved = data
        }
    }

    /**
     * Ignores its argument and always returns the one contest.
     */
    private class FakeContests(val first: UIContestsModel) : ContestsRepository by unused() {
        override fun getContestsAmp(iexludeId: Long?) = flowOf(listOf(first))
    }

    private object Direct : CoroutineDispatcherProvider {
        override val io = Dispatchers.Unconfined
        override val main = Dispatchers.Unconfined
    }

    // the first contest, its dates in seconds as the API gives them
    private fun contest(endMs: Long) = Gson().fromJson(
        """{"id":7,"dateStart":${(now - 10 * day) / 1000},"dateEnd":${endMs / 1000}}""", UIContestsModel::class.java
    )

    /**
     * Builds a new use case on each call but reuses the given store, so a later call sees what an
     * earlier call saved. It passes 0 and reads isNew from the first emission only.
     */
    private fun isNew(store: FakeStore, endMs: Long) =
        runBlocking { GetContestsIntroUseCaseImpl(FakeContests(contest(endMs)), store, Direct)(0).first().isNew }

    @Test
    fun `the mark ends after three days, or with the contest, and does not start again`() {
        val farEnd = now + 30 * day
        // Contest 7 was marked four days ago and runs 30 more days. The mark is older than three
        // days, so the contest is not new.
        val markedFourDaysAgo = FakeStore(ContestNewSharedData(7, now - 10 * day, farEnd, now - 4 * day, true))
        assertFalse(isNew(markedFourDaysAgo, farEnd))
        // A second call with the same store must still return false: the mark does not start
        // again.
        assertFalse(isNew(markedFourDaysAgo, farEnd))

        // One hour before now: day / 24 is 3,600,000 ms.
        val endedAnHourAgo = now - day / 24
        val markedYesterday = FakeStore(ContestNewSharedData(7, now - 10 * day, endedAnHourAgo, now - day, true))
        // The mark is only a day old, but the contest has already ended, so it is not new.
        assertFalse(isNew(markedYesterday, endedAnHourAgo))
    }
}
