/*
 * Suspending contract for setting a user agent; repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

interface SetUserAgentUseCase {
    suspend operator fun invoke(
        id: String,
        repeatCount: Long = 0
    )
}
