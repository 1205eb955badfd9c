/*
 * Contract for recording that the gift sticker was closed, with no arguments or result.
 */
package ru.syvevo.domain.usecases

interface CloseGiftStickerUseCase {
    operator fun invoke()
}
