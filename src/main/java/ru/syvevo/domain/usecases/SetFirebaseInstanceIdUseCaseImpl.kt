/*
 * Stores the given Firebase instance id by handing it unchanged to the data store repository, as a
 * direct call with no flow or dispatcher switch.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class SetFirebaseInstanceIdUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : SetFirebaseInstanceIdUseCase{
    override fun invoke(id: String){
        dataStoreRepository.setFirebaseInstanceId(id)
    }
}
