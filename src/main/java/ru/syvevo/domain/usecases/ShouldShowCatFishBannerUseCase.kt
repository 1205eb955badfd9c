/*
 * Contract for a synchronous yes-or-no decision on showing the CatFish banner.
 */
package ru.syvevo.domain.usecases

interface ShouldShowCatFishBannerUseCase {
    operator fun invoke(): Boolean
}
