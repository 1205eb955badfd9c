/*
 * Instead of removing a key, each invoke overwrites the stored user data with a
 * default-constructed UserSharedData through DataStoreRepository.saveUserData.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.entities.response.user.UserSharedData

@Factory
class DeleteTokenUseCaseImpl (
    private val dataStoreRepository: DataStoreRepository
): DeleteTokenUseCase {
    override fun invoke() {
        dataStoreRepository.saveUserData(UserSharedData())
    }
}
