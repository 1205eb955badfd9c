/*
 * Persists the user's session and profile data. invoke copies the domain UIUserSharedData, tokens
 * included, into the entities-layer UserSharedData and hands that object to
 * DataStoreRepository.saveUserData.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.entities.response.user.UserSharedData

@Factory
class SaveUserDataUseCaseImp(
    private val dataStoreRepository: DataStoreRepository,
) : SaveUserDataUseCase {

    override fun invoke(data: UIUserSharedData) {
        // Every field maps one to one by name except phoneNumber, which becomes phone. A field
        // added to both classes must also be added to this mapping.
        dataStoreRepository.saveUserData(
            UserSharedData(
                id                  = data.id,
                accessToken         = data.accessToken,
                refreshToken        = data.refreshToken,
                firstName           = data.firstName,
                lastName            = data.lastName,
                slug                = data.slug,
                phone               = data.phoneNumber,
                email               = data.email,
                subscriptions       = data.subscriptions,
                subscriptionsBonus  = data.subscriptionsBonus,
                authedWithPhone     = data.authedWithPhone
            )
        )
    }
}
