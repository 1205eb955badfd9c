/*
 * Contract for a synchronous yes-or-no decision on showing the gift sticker.
 */
package ru.syvevo.domain.usecases

interface ShouldShowGiftStickerUseCase {
    operator fun invoke(): Boolean
}
