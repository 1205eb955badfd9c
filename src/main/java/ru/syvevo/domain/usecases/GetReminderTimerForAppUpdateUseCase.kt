/*
 * Declares an invokable contract that returns the stored reminder time.
 */
package ru.syvevo.domain.usecases

interface GetReminderTimerForAppUpdateUseCase {

    operator fun invoke(): Long
}
