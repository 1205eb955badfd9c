/*
 * Contract for saving a reminder timestamp supplied by the caller.
 */
package ru.syvevo.domain.usecases

interface SetReminderTimerForAppUpdateUseCase {
    operator fun invoke(currentTime: Long)
}
