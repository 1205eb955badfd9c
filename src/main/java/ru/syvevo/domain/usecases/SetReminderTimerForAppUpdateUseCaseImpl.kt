/*
 * Stores the caller's currentTime as the reminder time in the data store, so the caller, not this
 * class, reads the clock.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class SetReminderTimerForAppUpdateUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : SetReminderTimerForAppUpdateUseCase {
    override fun invoke(currentTime: Long) {
        dataStoreRepository.saveReminderTime(time = currentTime)
    }
}
