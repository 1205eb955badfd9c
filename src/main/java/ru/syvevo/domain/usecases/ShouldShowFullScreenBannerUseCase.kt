/*
 * Contract for a synchronous yes-or-no decision on showing the full-screen banner.
 */
package ru.syvevo.domain.usecases

interface ShouldShowFullScreenBannerUseCase {
    operator fun invoke(): Boolean
}
