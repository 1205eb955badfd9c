/*
 * Builds the contests intro for the screen: it loads the contest list once, then decides whether
 * the first contest still carries a "new" mark. That mark is kept across runs through the data
 * store, which holds one record of contest id, start, end, save time and flag. The flow emits
 * exactly one UIContestsIntro with the list, its size and the flag.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestsIntro
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall
import ru.syvevo.entities.response.contests.ContestNewSharedData

@Factory
class GetContestsIntroUseCaseImpl(
    private val repository: ContestsRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetContestsIntroUseCase {

    override fun invoke(repeatCount: Long): Flow<UIContestsIntro> = flow {

        // The fetch runs on the io dispatcher. If the source fails after retryCall, catch turns
        // the failure into an empty list, so first() still gets a value and the use case never
        // throws for network errors.
        val list = withContext(dispatcher.io) {
            repository.getContestsAmp(null).retryCall(repeatCount, false).catch {
                emit(listOf())
            }.first()
        }

        var mNew = false

        // Only the first contest is checked. With an empty list this block is skipped and mNew
        // stays false.
        list.firstOrNull()?.let {

            val contestNewData = dataStoreRepository.getContestNewData()
            // Both values are milliseconds, because the save below multiplies the contest's
            // second-based times by 1000.
            val timePassed = System.currentTimeMillis() - contestNewData.dateSave

            // A different id, or a save time not before now, counts as a fresh sighting. It
            // restarts the three-day window with isNew true.
            if (timePassed > 0 && contestNewData.id == it.id) {

                // the "new" mark lasts three days, but not past the contest end
                var dateEnd = contestNewData.dateSave + (3 * 24 * 60 * 60 * 1000)

                // For example, if the contest ends one day after the save, dateEnd drops to
                // dateSave + 86,400,000.
                if (contestNewData.dateEnd - dateEnd < 0) dateEnd = contestNewData.dateEnd

                // Once the clamped end has passed (at most three days, 259,200,000 ms, after the
                // save), the same contest is stored as no longer new.
                if (System.currentTimeMillis() > dateEnd) {
                    mNew = false
                    // The copy keeps id, end and save time, so later calls still match this id and
                    // keep reporting false.
                    dataStoreRepository.saveContestNewData(
                        contestNewData.copy(dateStart = it.dateStart * 1000, isNew = false)
                    )
                } else {
                    // The stored flag is reported as is inside the window. It stays true until the
                    // window closes.
                    mNew = contestNewData.isNew
                }
            } else {
                mNew = true
                dataStoreRepository.saveContestNewData(
                    ContestNewSharedData(
                        it.id,
                        it.dateStart * 1000,
                        it.dateEnd * 1000,
                        System.currentTimeMillis(),
                        true
                    )
                )
            }

        }


        // The count is list.size, so it is 0 when the fetch failed or returned nothing.
        emit(UIContestsIntro(list, list.size, mNew))
    }
}
