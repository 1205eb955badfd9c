/*
 * Maps the user record read from the data-store repository into a UIUserSharedData, copying each
 * field one for one and renaming phone to phoneNumber. The suspend getData and the plain invoke
 * run the same mapping, so a field added to the model must be mapped in both bodies.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class GetUserDataUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository,
) : GetUserDataUseCase {

    /**
     * Contains no suspending call itself, so it returns the same result as invoke.
     */
    override suspend fun getData(): UIUserSharedData {
        val userData = dataStoreRepository.getUserData()
        return UIUserSharedData(
            id = userData.id,
            accessToken = userData.accessToken,
            refreshToken = userData.refreshToken,
            firstName = userData.firstName,
            lastName = userData.lastName,
            slug = userData.slug,
            subscriptions = userData.subscriptions,
            subscriptionsBonus = userData.subscriptionsBonus,
            phoneNumber = userData.phone,
            email = userData.email,
            authedWithPhone = userData.authedWithPhone
        )
    }

    /**
     * Reads the store on the caller's thread, because no dispatcher is applied here.
     */
    override operator fun invoke(): UIUserSharedData {
        val userData = dataStoreRepository.getUserData()
        return UIUserSharedData(
            id = userData.id,
            accessToken = userData.accessToken,
            refreshToken = userData.refreshToken,
            firstName = userData.firstName,
            lastName = userData.lastName,
            slug = userData.slug,
            subscriptions = userData.subscriptions,
            subscriptionsBonus = userData.subscriptionsBonus,
            phoneNumber = userData.phone,
            email = userData.email,
            authedWithPhone = userData.authedWithPhone
        )
    }
}
