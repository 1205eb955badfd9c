/*
 * Contract for a non-suspending invoke that takes no arguments and returns nothing.
 */
package ru.syvevo.domain.usecases

interface OpenGiftStickerUseCase {
    operator fun invoke()
}
