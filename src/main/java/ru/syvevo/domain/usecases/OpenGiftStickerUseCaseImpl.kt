/*
 * invoke resets the gift sticker close count in DataStoreRepository to 0. It reads nothing and
 * returns nothing.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class OpenGiftStickerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : OpenGiftStickerUseCase {
    override fun invoke() {
        dataStoreRepository.setGiftStickerCountClose(0)
    }
}
