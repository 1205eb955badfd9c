package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class UpdateUserBonusCashUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository,
) : UpdateUserBonusCashUseCase {

    override fun invoke(bonusesInterestedIn: List<Long>) {
        // Read, copy, save: only subscriptionsBonus differs from the data that was read.
        val userData = dataStoreRepository.getUserData()
            .copy(subscriptionsBonus = bonusesInterestedIn)
        dataStoreRepository.saveUserData(userData)
    }

}
