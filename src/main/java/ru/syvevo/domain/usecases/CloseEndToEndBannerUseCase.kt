/*
 * Declares the action of closing the end-to-end banner, which takes no arguments.
 */
package ru.syvevo.domain.usecases

interface CloseEndToEndBannerUseCase {
        operator fun invoke()
}
