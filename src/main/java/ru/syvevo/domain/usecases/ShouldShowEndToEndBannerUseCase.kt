/*
 * Contract for a synchronous yes-or-no decision on showing the EndToEnd banner.
 */
package ru.syvevo.domain.usecases

interface ShouldShowEndToEndBannerUseCase {
    operator fun invoke(): Boolean
}
