/*
 * Counts gift sticker closes in the data store and rewrites the stored first-open timestamp on
 * every call. Each call reads the count, increments it, saves it, and then stores either the
 * current time or -1.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class CloseGiftStickerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
): CloseGiftStickerUseCase {
    override fun invoke() {

        var closeCount = dataStoreRepository.getGiftStickerCountClose()

        if (closeCount == 0) {
            val firstOpen = System.currentTimeMillis()
            dataStoreRepository.setGiftStickerFirstOpen(firstOpen)
        }

        closeCount++
        dataStoreRepository.setGiftStickerCountClose(closeCount)

        val firstOpen = System.currentTimeMillis()
        // Only the third close stores -1; for example, a stored count of 2 becomes 3 and saves -1.
        // Counts of 4 or more store the current time again.
        val date = if (closeCount == 3) -1L else firstOpen

        dataStoreRepository.setGiftStickerFirstOpen(date)

    }
}
