/*
 * Loads a banner by slug from BannersService, turns it into a UIBannerModel with BannerMapper and
 * exposes it as a Flow through emitFlow.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BannersService
import ru.syvevo.data.mapper.banner.BannerMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.domain.repository.BannersRepository

@Single
class BannersRepositoryImpl(
    private val bannersService: BannersService,
    private val bannerMapper: BannerMapper
) : BannersRepository {

    /**
     * Whatever the mapper returns is emitted unchanged.
     */
    override suspend fun getBanner(slugId: String): Flow<UIBannerModel> = emitFlow {
        // The service call runs inside the emitFlow block, and mapping follows it.
        bannerMapper.transform(bannersService.getBanner(slugId))
    }
}
