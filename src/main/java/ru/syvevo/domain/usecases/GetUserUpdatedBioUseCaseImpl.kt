/*
 * Delegates bio writes and reads to the bio repository. invoke hands the content list over for
 * saving, and getUpdatedBio returns the repository's bio flow wrapped in retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.repository.UpdateUserBioRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetUserUpdatedBioUseCaseImpl(
    private val updateUserBioRepository: UpdateUserBioRepository,
) : GetUserUpdatedBioUseCase {

    override suspend operator fun invoke(content: List<UIContent>) {
        return updateUserBioRepository.updateUserBio(content = content)
    }

    /**
     * No flowOn is applied, so the flow runs on the collector's dispatcher.
     */
    override fun getUpdatedBio(repeatCount: Long): Flow<List<UIContent>> {
        return updateUserBioRepository.userUpdatedBio().retryCall(repeatCount)
    }
}
