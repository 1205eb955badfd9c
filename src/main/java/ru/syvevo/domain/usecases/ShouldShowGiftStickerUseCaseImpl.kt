/*
 * Reads the gift-sticker timestamp but never writes it, and a stored 0 shows the sticker at once.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class ShouldShowGiftStickerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : ShouldShowGiftStickerUseCase {

    override operator fun invoke(): Boolean {
        val giftStickerFirstOpen = dataStoreRepository.getGiftStickerFirstOpen()

        // Any negative stored value hides the sticker before the other checks run.
        if(giftStickerFirstOpen < 0) return false

        if(giftStickerFirstOpen == 0L) {
            return true
        }

        // The threshold is 43,200,000 ms (12 h), so a stamp stored at 1,000 shows the sticker
        // again from 43,201,000 on.
        if(System.currentTimeMillis() - dataStoreRepository.getGiftStickerFirstOpen() >=
            12 * 60 * 60 * 1000
        ) {
            return true
        }

        return false
    }

}
