/*
 * Loads a banner by its type's id and appends tracking query parameters to its url before emitting
 * it.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.domain.repository.BannersRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetBannerUseCaseImpl(
    private val bannersRepository: BannersRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetBannerUseCase {
    /**
     * The user id and click id are read once per invoke, not per collection. Every emission and
     * every retry of the returned flow therefore shares the same click_id.
     */
    override suspend fun invoke(slugId: BannerType, analyticId: String, repeatCount: Long): Flow<UIBannerModel> {
        val resultFlow = bannersRepository.getBanner(slugId.id)
        val user = dataStoreRepository.getUserId()
        // A stored user id of 0 leaves the user_id parameter out entirely.
        val userId = if (user != 0L) {"&user_id=$user"} else ""
        val clickId = "&click_id=" + System.currentTimeMillis().toString()
        val googleAnalyticApi = "&_ga=$analyticId"
        // The order is _ga, then user_id, then click_id. For example, url "x", analyticId "a",
        // user 7 and time 1000 give "x&_ga=a&user_id=7&click_id=1000".
        return resultFlow.map { item -> item.copy(url = item.url + googleAnalyticApi + userId + clickId) }
            .retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
