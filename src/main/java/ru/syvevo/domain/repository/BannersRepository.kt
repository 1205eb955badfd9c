/*
 * Declares one banner lookup by slug. It is a suspend call that itself returns a Flow.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.banners.UIBannerModel

interface BannersRepository {
    suspend fun getBanner(slugId: String): Flow<UIBannerModel>
}
