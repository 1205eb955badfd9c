/*
 * Returns the reminder time held by the data store repository, read on the caller's thread with no
 * dispatcher switch.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
internal class GetReminderTimerForAppUpdateUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : GetReminderTimerForAppUpdateUseCase {

    override fun invoke(): Long {
        return dataStoreRepository.getReminderTime()
    }
}
