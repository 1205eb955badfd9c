/*
 * Contract for loading one banner by type. It suspends, requires analyticId and defaults
 * repeatCount to zero.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.banners.UIBannerModel

interface GetBannerUseCase {
    suspend operator fun invoke(
        slugId: BannerType,
        analyticId: String,
        repeatCount: Long = 0L,
    ): Flow<UIBannerModel>
}
